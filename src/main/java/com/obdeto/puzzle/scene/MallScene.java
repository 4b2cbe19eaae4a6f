/*
 * Shows the gold shop screen, with a pack-selection layout, a back button, a buy button and a gold
 * counter. Pressing buy reads the pack selected in MallLayout's static type. It maps that value to
 * an MMSDK pay code and starts a purchase. A successful purchase adds the matching GOLD_CODE
 * amount to the saved gold and rebuilds the counter. A failure shows a toast.
 */
package com.obdeto.puzzle.scene;

import android.util.Log;
import android.widget.Toast;

import com.obdeto.engine.entity.scene.tool.SceneBundle;
import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.entity.view.widget.ButtonEntity;
import com.obdeto.puzzle.data.Share;
import com.obdeto.puzzle.mm.MMSDK;
import com.obdeto.puzzle.res.SoundManager;
import com.obdeto.puzzle.scene.Toast.MallLayout;
import com.obdeto.puzzle.scene.Toast.NumLayout;

public class MallScene extends BaseScene{
	
	@Override 
	public void onCreate(SceneBundle bundle) {
		super.onCreate(bundle);
		
		PackerSprite bg = new PackerSprite(0, 0, "game_bg");
		this.setBackground(bg);
		
		init();
		
	}
	
	/**
	 * layout must be created first, because initGoldNum positions the counter relative to it.
	 */
	private void init(){
		
		layout = new MallLayout(0, 0, this,Share.getGold(getActivity()));
		layout.setCentrePosition(this.getCentreX(), this.getCentreY());
		this.attachChild(layout);
		
		back =new ButtonEntity(0,0, "game_tongguan_bt_cxks");
		// The back button is placed 50 right of the scene's x and 30 above the bottom edge, using
		// its own height.
		back.setPosition(getX()+50, getBottomY()-back.getHeight()-30);
		back.setOnClickListener(onClickListener);
		this.attachChild(back);
		 		
		pay=new ButtonEntity(0,0, "goumai");
		// The buy button is flush with the right edge and 40 above the bottom.
		pay.setPosition(getRightX()-pay.getWidth(), getBottomY()-pay.getHeight()-40);
		pay.setOnClickListener(onClickListener);
		this.attachChild(pay);
		
		initGoldNum();
	}
	
	/**
	 * Rebuilds the counter from the saved gold on every call instead of updating it in place. On
	 * the first call numLayout is still null when it is detached.
	 */
	private void initGoldNum(){
		this.detachChild(numLayout);
		numLayout = new NumLayout(0, 0, Share.getGold(getActivity()), false, "font_gold1_num");
		numLayout.setPosition(layout.getCentreX()+20, layout.getY()-245);
		this.attachChild(numLayout);
	}
	
	ButtonEntity back;
	ButtonEntity pay;
	NumLayout numLayout;
	
	MallLayout layout;
	private ButtonEntity.OnClickListener onClickListener=new ButtonEntity.OnClickListener(){
		@Override
		public void onClick(ButtonEntity pButtonEntity, float pTouchAreaLocalX,
				float pTouchAreaLocalY) {
			if(pButtonEntity==back){
				exitToast();
			}else if(pButtonEntity==pay){
				// The selection is read from a static field on MallLayout, not from this scene's
				// layout instance. Types 1 to 7 map to APP_CODE[type - 1]; any other value starts
				// no purchase.
				int type =MallLayout.type;
				Log.d("pay", "layout.type :"+MallLayout.type);
				if(type==1){
					MMSDK.getInstance().buy(MMSDK.APP_CODE[0],mmsdkBack);
				}else if(type==2){
					MMSDK.getInstance().buy(MMSDK.APP_CODE[1],mmsdkBack);
				}else if(type==3){
					MMSDK.getInstance().buy(MMSDK.APP_CODE[2],mmsdkBack);
				}else if(type==4){
					MMSDK.getInstance().buy(MMSDK.APP_CODE[3],mmsdkBack);
				}else if(type==5){
					MMSDK.getInstance().buy(MMSDK.APP_CODE[4],mmsdkBack);
				}else if(type==6){
					MMSDK.getInstance().buy(MMSDK.APP_CODE[5],mmsdkBack);
				}else if(type==7){
					MMSDK.getInstance().buy(MMSDK.APP_CODE[6],mmsdkBack);
				}
			}
			// The button sound plays after every click, including back and a buy press with no
			// valid type.
			SoundManager.getSound().playerSound("button.gif");
		}
		
	};
	 //购买操作回调
	private MMSDK.MMSDKCallBack mmsdkBack = new MMSDK.MMSDKCallBack() {

		@Override
		public void paySuccess(String payCode) {// 购买成功
			// The pay code's index k in APP_CODE selects GOLD_CODE[k] as the gold to add. For
			// example, APP_CODE[2] adds GOLD_CODE[2].
			if (payCode.equals(MMSDK.APP_CODE[0])){
				Share.setGold(getActivity(), Share.getGold(getActivity())+MMSDK.GOLD_CODE[0]);
			}else if (payCode.equals(MMSDK.APP_CODE[1])){
				Share.setGold(getActivity(), Share.getGold(getActivity())+MMSDK.GOLD_CODE[1]);
			}else if(payCode.equals(MMSDK.APP_CODE[2])){
				Share.setGold(getActivity(), Share.getGold(getActivity())+MMSDK.GOLD_CODE[2]);
			}else if(payCode.equals(MMSDK.APP_CODE[3])){
				Share.setGold(getActivity(), Share.getGold(getActivity())+MMSDK.GOLD_CODE[3]);
			}else if(payCode.equals(MMSDK.APP_CODE[4])){
				Share.setGold(getActivity(), Share.getGold(getActivity())+MMSDK.GOLD_CODE[4]);
			}else if(payCode.equals(MMSDK.APP_CODE[5])){
				Share.setGold(getActivity(), Share.getGold(getActivity())+MMSDK.GOLD_CODE[5]);
			}else if(payCode.equals(MMSDK.APP_CODE[6])){
				Share.setGold(getActivity(), Share.getGold(getActivity())+MMSDK.GOLD_CODE[6]);
			}
			// The counter is rebuilt after every success callback, even if payCode matched no
			// entry.
			initGoldNum();
		}

		@Override
		
		public void payFailed(String errorInfo) {// 购买失败
			// Nothing is saved on failure. Only a short toast is shown.
			showToast("购买失败！");
		}
	};
	

	private void exitToast(){
        finish();
	}

	/**
	 * Shows a short toast. It is not part of the MMSDKCallBack overrides above.
	 */
	public void onUserOperCancel(String payCode) {// 用户取消按钮
	 showToast("用户取消购买");
   }
	
	private void showToast(String content) {
		Toast.makeText(getActivity(), content, Toast.LENGTH_SHORT).show();
	}
}
