/*
 * Builds the row of three buttons shown on the win scene and routes their taps to go back to the
 * level list, replay, or move on to the next level. One shared listener compares the tapped entity
 * with the three button fields to pick a branch. Moving on checks the level against the
 * opened-level and saved-level values in Share. Past the opened range, from level 4 on, it opens a
 * gold purchase dialog that can lead to the mall scene. The menu and next paths finish both the
 * win scene and the base scene, while replay finishes only the win scene.
 */
package com.obdeto.puzzle.scene.Toast;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import com.obdeto.engine.entity.scene.tool.SceneBundle;
import com.obdeto.engine.entity.view.ViewGroupEntity;
import com.obdeto.engine.entity.view.widget.ButtonEntity;
import com.obdeto.puzzle.data.Share;
import com.obdeto.puzzle.scene.BaseScene;
import com.obdeto.puzzle.scene.GameScene;
import com.obdeto.puzzle.scene.LevelScene;
import com.obdeto.puzzle.scene.MallScene;
import com.obdeto.puzzle.scene.MenuScene;
import com.obdeto.puzzle.scene.WinScene;

public  class winButtonLayout  extends ViewGroupEntity{
	ButtonEntity	menuButton;
	ButtonEntity	resetButton;
	ButtonEntity	nextButton;
	WinScene toastScene;
	BaseScene baseScene;
	/**
	 * Passed unchanged to the next game and as level - 1 to a replay, so it sits one past the
	 * level being replayed.
	 */
	int level;
	/**
	 * Only the value 1 lets the next button advance; any other value shows a short retry toast
	 * instead.
	 */
	int iswin;
	public winButtonLayout(float pX, float pY,WinScene toastScene,BaseScene baseScene, int level, int win) {
		super(pX, pY);
		this.toastScene = toastScene;
		this.baseScene = baseScene;
		this.level = level;
		this.iswin = win;
		init(iswin);
	}
	/**
	 * Lays the buttons out left to right at y 0, each starting 20 units past the previous button's
	 * right edge, so later buttons shift when earlier textures are wider.
	 */
	private void init(int iswin) {
		
		menuButton = new ButtonEntity(0, 0, "game_tongguan_bt_zjm");
		menuButton.setOnClickListener(onClickListener);
		attachChild(menuButton);
		
		resetButton = new ButtonEntity(menuButton.getRightX()+20,0,"game_bt_fanhui");
		resetButton.setOnClickListener(onClickListener);
		attachChild(resetButton);
		nextButton = new ButtonEntity(resetButton.getRightX()+20, 0, "game_tongguan_bt_xyg");
		nextButton.setPosition(resetButton.getRightX()+20,resetButton.getY());
		nextButton.setOnClickListener(onClickListener);
		attachChild(nextButton);
	}
	/**
	 * One listener serves all three buttons and tells them apart by reference, so a click from any
	 * other entity falls through every branch and does nothing.
	 */
	private ButtonEntity.OnClickListener onClickListener = new ButtonEntity.OnClickListener() {
		
		
		@Override
		public void onClick(ButtonEntity pButtonEntity, float pTouchAreaLocalX, float pTouchAreaLocalY) {
			
			
			if(pButtonEntity == menuButton){
				MenuScene.isOpenBgMusic=true;
				toastScene.startScene(new LevelScene());
				baseScene.finish();
				toastScene.finish();
				
			}else if(pButtonEntity == nextButton){
				
				if (iswin==1) {
					Log.d("winbutton", "level:" + level + "Share.getLevel(toastScene.getActivity()): "
							+ Share.getLevel(toastScene.getActivity()));
					// Example with openLevel 20: level 12 advances only if the saved level is at
					// least 12, because 11 must be below it, while level 21 drops to the else
					// branch.
					if (level <= Share.getOpenLevel(toastScene.getActivity())) {
						if (level - 1 < Share.getLevel(toastScene.getActivity())) {
							intentGame();
						}
					} else {
						// Outside the opened range, levels below 4 still start freely, and level 4
						// or higher opens the purchase dialog.
						if (level < 4) {
							intentGame();
						} else {
							payToast1();
						}
					}
				}else{
					Toast.makeText(toastScene.getActivity(), "请重新闯关！", Toast.LENGTH_SHORT).show();
					
				}
			}else if(pButtonEntity == resetButton){
				// Replays the level before level, and unlike the other two buttons it leaves the
				// base scene running.
				SceneBundle bundle = new SceneBundle();
				bundle.putIntExtra("level", level - 1);
				toastScene.startScene(new GameScene(), bundle);
				toastScene.finish();
			}
			
		}
	};
	//购买20关游戏
	private void payToast1() {
		// Confirming spends 2000 gold when the balance covers it, raises the opened-level count by
		// 19 and saves level. A shortfall opens the second dialog instead. Example: gold 2500 and
		// openLevel 20 become gold 500 and openLevel 39. Cancel only closes the dialog.
		new AlertDialog.Builder(toastScene.getActivity())
				.setTitle("提示")
				.setMessage("是否使用2000金币购买20关游戏？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// A balance of exactly 2000 is enough, since the check allows a result of
						// 0.
						if (Share.getGold(toastScene.getActivity()) - 2000 >= 0) {
							Share.setOpenLevel(toastScene.getActivity(),
									Share.getOpenLevel(toastScene.getActivity()) + 19);
							Toast.makeText(toastScene.getActivity(), "购买成功！", Toast.LENGTH_SHORT).show();
							Share.setGold(toastScene.getActivity(), Share.getGold(toastScene.getActivity()) - 2000);
							Share.setLevel(toastScene.getActivity(), level);
						} else {
							payToast();
						}

					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				}).show();
	}

	/**
	 * Shown when gold is short. Confirming starts MallScene without finishing the win scene, and
	 * cancel just closes the dialog.
	 */
	private void payToast() {
		new AlertDialog.Builder(toastScene.getActivity())
				.setTitle("提示")
				.setMessage("您的金币额不足购买下20关游戏，是否去购买金币？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

						toastScene.startScene(new MallScene());
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				}).show();
	}
	/**
	 * Saves level before starting GameScene with it, then finishes both scenes so neither stays
	 * behind the new game.
	 */
	private void intentGame() {
		SceneBundle bundle = new SceneBundle();
		bundle.putIntExtra("level", level);
		Share.setLevel(toastScene.getActivity(), level);
		toastScene.startScene(new GameScene(), bundle);
		baseScene.finish();
		toastScene.finish();
	}
}
