/*
 * Shows a dialog listing eight gift packs, where only the next unbought pack can be tapped to
 * start a purchase. The stored count of bought packs is read when the scene opens. That count
 * picks which row's button gets its alternate tile and which click goes on to Buy. A successful
 * purchase stores the new count, adds that pack's gold to the saved total and closes the dialog. A
 * failed purchase re-applies the same highlight. Every path reads and writes through Share, so the
 * progress persists between visits.
 */
package com.obdeto.puzzle.scene;

import android.util.Log;
import android.view.KeyEvent;

import com.obdeto.engine.entity.scene.DialogScene;
import com.obdeto.engine.entity.scene.tool.SceneBundle;
import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.entity.view.widget.ButtonEntity;
import com.obdeto.puzzle.data.Share;
import com.obdeto.puzzle.mm.MMSDK;

import org.anddev.andengine.entity.primitive.Rectangle;

public class LiBaoScene extends DialogScene{
	
	/**
	 * Order matters here: scene and libaoNum must be set before anything else, and initLayout must
	 * create the eight buttons before libaoTrue dereferences them.
	 */
	public void onCreate(SceneBundle bundle) {
		super.onCreate(bundle);
		// The purchase callback reaches the activity through this field, so a payment result
		// arriving before onCreate would find it null.
		this.scene=this;
		
		// This is the number of packs already bought, so 0 means the first pack is next. The same
		// value also serves as the zero-based index of the row that can be bought.
		libaoNum = Share.getLiBao(getActivity());
		
		PackerSprite bg = new PackerSprite(0, 0, "libao_bg");
		bg.setCentrePosition(getCentreX(), getCentreY());
		
		// The rectangle spans from the origin to the scene's right and bottom edges at 60% black.
		// It is attached before bg so that it draws behind the panel and dims the screen.
		Rectangle rectangle = new Rectangle(0, 0, this.getRightX(), this.getBottomY());
		rectangle.setColor(0, 0, 0);
		rectangle.setAlpha(0.6f);
		this.attachChild(rectangle);
		this.attachChild(bg);
		
		// The header sprite sits 75 units above the top of bg and is centred horizontally.
		PackerSprite toastBg = new PackerSprite(0, bg.getY()-75, "libao_login_word");
		toastBg.setCentrePositionX(getCentreX());
		this.attachChild(toastBg);
		
		back =new ButtonEntity(40,getBottomY()-130, "game_tongguan_bt_cxks");
		back.setOnClickListener(onClickListener);
		this.attachChild(back);
		
		initLayout();
		libaoTrue(libaoNum);
	}
	/**
	 * This is set to this in onCreate so the anonymous callback can call getActivity on the scene.
	 */
	LiBaoScene scene;
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		}
		return super.onKeyUp(keyCode, event);
	}
	
	ButtonEntity libao_btn1;
	ButtonEntity libao_btn2;
	ButtonEntity libao_btn3;
	ButtonEntity libao_btn4;
	ButtonEntity libao_btn5;
	ButtonEntity libao_btn6;
	ButtonEntity libao_btn7;
	ButtonEntity libao_btn8;
	
	/**
	 * Switches exactly one button to tile index 1, at zero-based index libaoNum. For example,
	 * libaoNum 2 marks libao_btn3. Values outside 0..7, such as 8 once every pack is bought, leave
	 * all buttons unchanged.
	 */
	private void libaoTrue(int libaoNum) {
		if (libaoNum == 0) {
			libao_btn1.setCurrentTileIndex(1);
		} else if (libaoNum == 1) {
			libao_btn2.setCurrentTileIndex(1);
		} else if (libaoNum == 2) {
			libao_btn3.setCurrentTileIndex(1);
		} else if (libaoNum == 3) {
			libao_btn4.setCurrentTileIndex(1);
		} else if (libaoNum == 4) {
			libao_btn5.setCurrentTileIndex(1);
		} else if (libaoNum == 5) {
			libao_btn6.setCurrentTileIndex(1);
		} else if (libaoNum == 6) {
			libao_btn7.setCurrentTileIndex(1);
		} else if (libaoNum == 7) {
			libao_btn8.setCurrentTileIndex(1);
		}
	}
	
	/**
	 * Builds eight rows spaced 65 apart, each with a label, a gold sprite, a buy button and a
	 * price sprite. Row n, counted from 0, has its label at y = 150 + 65n. For example, row 7 sits
	 * at 150 + 455 = 605.
	 */
	private void initLayout() {
		
		float x = 50;
		float y = 150;
		float y2=146;
		float height = 65;
		float startX =100;
		float startX2 = 30;
		PackerSprite libao1 = new PackerSprite(x, y + height * 0, "libao_1word");
		this.attachChild(libao1);
		PackerSprite libao2 = new PackerSprite(x, y + height * 1, "libao_2word");
		this.attachChild(libao2);
		PackerSprite libao3 = new PackerSprite(x, y + height * 2, "libao_3word");
		this.attachChild(libao3);
		PackerSprite libao4 = new PackerSprite(x, y + height * 3, "libao_4word");
		this.attachChild(libao4);
		PackerSprite libao5 = new PackerSprite(x, y + height * 4, "libao_5word");
		this.attachChild(libao5);
		PackerSprite libao6 = new PackerSprite(x, y + height * 5, "libao_6word");
		this.attachChild(libao6);
		PackerSprite libao7 = new PackerSprite(x, y + height * 6, "libao_7word");
		this.attachChild(libao7);
		PackerSprite libao8 = new PackerSprite(x, y + height * 7, "libao_8word");
		this.attachChild(libao8);
		
		// Gold sprites are shifted right by startX (100) from the labels, so they sit at x = 150
		// for every row.
		PackerSprite libao_gold1 = new PackerSprite(x+startX, y + height * 0, "libao_10jb");
		this.attachChild(libao_gold1);
		PackerSprite libao_gold2 = new PackerSprite(x+startX, y + height * 1, "libao_20jb");
		this.attachChild(libao_gold2);
		PackerSprite libao_gold3 = new PackerSprite(x+startX, y + height * 2, "libao_30jb");
		this.attachChild(libao_gold3);
		PackerSprite libao_gold4 = new PackerSprite(x+startX, y + height * 3, "libao_40jb");
		this.attachChild(libao_gold4);
		PackerSprite libao_gold5 = new PackerSprite(x+startX, y + height * 4, "libao_400jb");
		this.attachChild(libao_gold5);
		PackerSprite libao_gold6 = new PackerSprite(x+startX, y + height * 5, "libao_450jb");
		this.attachChild(libao_gold6);
		PackerSprite libao_gold7 = new PackerSprite(x+startX, y + height * 6, "libao_500jb");
		this.attachChild(libao_gold7);
		PackerSprite libao_gold8 = new PackerSprite(x+startX, y + height * 7, "libao_550jb");
		this.attachChild(libao_gold8);
		
		// Every button's x comes from the first gold sprite's right edge plus 30, so the column
		// lines up even if gold sprites differ in width. The y uses y2 (146), which puts each
		// button 4 units above its row's label.
		libao_btn1 = new ButtonEntity(libao_gold1.getRightX()+startX2 , y2+ height * 0,"libao_btn");
		libao_btn1.setOnClickListener(onClickListener);
		this.attachChild(libao_btn1);
		libao_btn2 = new ButtonEntity(libao_gold1.getRightX()+startX2 , y2+ height * 1,"libao_btn");
		libao_btn2.setOnClickListener(onClickListener);
		this.attachChild(libao_btn2);
		libao_btn3 = new ButtonEntity(libao_gold1.getRightX()+startX2 , y2+ height * 2,"libao_btn");
		libao_btn3.setOnClickListener(onClickListener);
		this.attachChild(libao_btn3);
		libao_btn4 = new ButtonEntity(libao_gold1.getRightX()+startX2 , y2+ height * 3,"libao_btn");
		libao_btn4.setOnClickListener(onClickListener);
		this.attachChild(libao_btn4);
		libao_btn5 = new ButtonEntity(libao_gold1.getRightX()+startX2 , y2+ height * 4,"libao_btn");
		libao_btn5.setOnClickListener(onClickListener);
		this.attachChild(libao_btn5);
		libao_btn6 = new ButtonEntity(libao_gold1.getRightX()+startX2 , y2+ height * 5,"libao_btn");
		libao_btn6.setOnClickListener(onClickListener);
		this.attachChild(libao_btn6);
		libao_btn7 = new ButtonEntity(libao_gold1.getRightX()+startX2 , y2+ height * 6,"libao_btn");
		libao_btn7.setOnClickListener(onClickListener);
		this.attachChild(libao_btn7);
		libao_btn8 = new ButtonEntity(libao_gold1.getRightX()+startX2 , y2+ height * 7,"libao_btn");
		libao_btn8.setOnClickListener(onClickListener);
		this.attachChild(libao_btn8);
		
		// Each price sprite is centred on its button. Rows 1 to 4 share one asset and rows 5 to 8
		// share another.
		PackerSprite libao_001yuan1 = new PackerSprite(0,0, "font_001yuans");
		libao_001yuan1.setCentrePosition(libao_btn1.getCentreX(), libao_btn1.getCentreY());
		this.attachChild(libao_001yuan1);
		PackerSprite libao_001yuan2 = new PackerSprite(0,0, "font_001yuans");
		libao_001yuan2.setCentrePosition(libao_btn2.getCentreX(), libao_btn2.getCentreY());
		this.attachChild(libao_001yuan2);
		PackerSprite libao_001yuan3 = new PackerSprite(0,0, "font_001yuans");
		libao_001yuan3.setCentrePosition(libao_btn3.getCentreX(), libao_btn3.getCentreY());
		this.attachChild(libao_001yuan3);
		PackerSprite libao_001yuan4 = new PackerSprite(0,0, "font_001yuans");
		libao_001yuan4.setCentrePosition(libao_btn4.getCentreX(), libao_btn4.getCentreY());
		this.attachChild(libao_001yuan4);
		PackerSprite libao_001yuan5 = new PackerSprite(0,0, "font_01yuans");
		libao_001yuan5.setCentrePosition(libao_btn5.getCentreX(), libao_btn5.getCentreY());
		this.attachChild(libao_001yuan5);
		PackerSprite libao_001yuan6 = new PackerSprite(0,0, "font_01yuans");
		libao_001yuan6.setCentrePosition(libao_btn6.getCentreX(), libao_btn6.getCentreY());
		this.attachChild(libao_001yuan6);
		PackerSprite libao_001yuan7 = new PackerSprite(0,0, "font_01yuans");
		libao_001yuan7.setCentrePosition(libao_btn7.getCentreX(), libao_btn7.getCentreY());
		this.attachChild(libao_001yuan7);
		PackerSprite libao_001yuan8 = new PackerSprite(0,0, "font_01yuans");
		libao_001yuan8.setCentrePosition(libao_btn8.getCentreX(), libao_btn8.getCentreY());
		this.attachChild(libao_001yuan8);
	}
	
	ButtonEntity back;
	/**
	 * Back always closes the dialog. A row button starts a purchase only when its index equals
	 * libaoNum. For example, with libaoNum 3 only libao_btn4 responds, and it calls Buy(4); taps
	 * on any other row do nothing.
	 */
	private ButtonEntity.OnClickListener onClickListener = new ButtonEntity.OnClickListener() {
		@Override
		public void onClick(ButtonEntity pButtonEntity, float pTouchAreaLocalX,
				float pTouchAreaLocalY) {
			if (pButtonEntity == back) {
				finish();
			} else if (pButtonEntity == libao_btn1 && libaoNum == 0) {
				Buy(1);
			} else if (pButtonEntity == libao_btn2 && libaoNum == 1) {
				Buy(2);
			} else if (pButtonEntity == libao_btn3 && libaoNum == 2) {
				Buy(3);
			} else if (pButtonEntity == libao_btn4 && libaoNum == 3) {
			    Buy(4);
			} else if (pButtonEntity == libao_btn5 && libaoNum == 4) {
				Buy(5);
			} else if (pButtonEntity == libao_btn6 && libaoNum == 5) {
				Buy(6);
			} else if (pButtonEntity == libao_btn7 && libaoNum == 6) {
				Buy(7);
			} else if (pButtonEntity == libao_btn8 && libaoNum == 7) {
				Buy(8);
			}
		}
	};
	
	/**
	 * This default is overwritten from Share in onCreate before any listener can fire.
	 */
	int libaoNum = 0;
	
	/**
	 * Maps the one-based pack number i to LiBao_CODE[i - 1] and hands it to MMSDK with mmsdkBack
	 * as the result callback. Values outside 1..8 do nothing.
	 */
	protected void Buy(int i) {
		if (i == 1) {
			// Only pack 1 is logged before the purchase call.
			Log.d("TAG", "type: "+ i + "  MMSDK.LiBao_CODE[0]: " + MMSDK.LiBao_CODE[0]);
			MMSDK.getInstance().buy(MMSDK.LiBao_CODE[0], mmsdkBack);
		} else if (i == 2) {
			MMSDK.getInstance().buy(MMSDK.LiBao_CODE[1], mmsdkBack);
		} else if (i == 3) {
			MMSDK.getInstance().buy(MMSDK.LiBao_CODE[2], mmsdkBack);
		} else if (i == 4) {
			MMSDK.getInstance().buy(MMSDK.LiBao_CODE[3], mmsdkBack);
		} else if (i == 5) {
			MMSDK.getInstance().buy(MMSDK.LiBao_CODE[4], mmsdkBack);
		} else if (i == 6) {
			MMSDK.getInstance().buy(MMSDK.LiBao_CODE[5], mmsdkBack);
		} else if (i == 7) {
			MMSDK.getInstance().buy(MMSDK.LiBao_CODE[6], mmsdkBack);
		} else if (i == 8) {
			MMSDK.getInstance().buy(MMSDK.LiBao_CODE[7], mmsdkBack);
		}
	}
	
	/**
	 * Receives MMSDK's purchase result. Success updates the saved state and closes the dialog;
	 * failure keeps the dialog open.
	 */
	private MMSDK.MMSDKCallBack mmsdkBack = new MMSDK.MMSDKCallBack() {

		@Override
		public void paySuccess(String payCode) {
			// The matched code index k stores k + 1 as the new bought count and adds a fixed
			// amount to the saved gold. The amounts are 10, 20, 30 and 40 for the first four packs
			// and 400, 450, 500 and 550 for the rest. For example, LiBao_CODE[4] stores 5 and adds
			// 400.
			if (payCode.equals(MMSDK.LiBao_CODE[0])) {
				Share.setLiBao(scene.getActivity(), 1);
				Share.setGold(scene.getActivity(), Share.getGold(scene.getActivity()) + 10);
			} else if (payCode.equals(MMSDK.LiBao_CODE[1])) {
				Share.setLiBao(scene.getActivity(), 2);
				Share.setGold(scene.getActivity(), Share.getGold(scene.getActivity()) + 20);
			} else if (payCode.equals(MMSDK.LiBao_CODE[2])) {
				Share.setLiBao(scene.getActivity(), 3);
				Share.setGold(scene.getActivity(), Share.getGold(scene.getActivity()) + 30);
			} else if (payCode.equals(MMSDK.LiBao_CODE[3])) {
				Share.setLiBao(scene.getActivity(), 4);
				Share.setGold(scene.getActivity(), Share.getGold(scene.getActivity()) + 40);
			} else if (payCode.equals(MMSDK.LiBao_CODE[4])) {
				Share.setLiBao(scene.getActivity(), 5);
				Share.setGold(scene.getActivity(), Share.getGold(scene.getActivity()) + 400);
			} else if (payCode.equals(MMSDK.LiBao_CODE[5])) {
				Share.setLiBao(scene.getActivity(), 6);
				Share.setGold(scene.getActivity(), Share.getGold(scene.getActivity()) + 450);
			} else if (payCode.equals(MMSDK.LiBao_CODE[6])) {
				Share.setLiBao(scene.getActivity(), 7);
				Share.setGold(scene.getActivity(), Share.getGold(scene.getActivity()) + 500);
			} else if (payCode.equals(MMSDK.LiBao_CODE[7])) {
				Share.setLiBao(scene.getActivity(), 8);
				Share.setGold(scene.getActivity(), Share.getGold(scene.getActivity()) + 550);
			}
			// The dialog closes after any success callback, even when payCode matches none of the
			// eight codes. In that case nothing is saved.
			finish();
		}

		@Override
		public void payFailed(String errorInfo) {
			// The stored count is left untouched, so the same row stays highlighted and stays the
			// only one that can be bought.
			libaoTrue(libaoNum);
		}
	};
}
