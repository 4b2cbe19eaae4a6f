/*
 * Provides the three buttons of a pause dialog and decides what each one does to the paused game
 * scene and to the pause scene. The buttons are attached to this group in a row, each 20 to the
 * right of the previous one. Leaving or restarting starts the next scene first and then finishes
 * both the paused scene and the pause scene. Resuming finishes only the pause scene and hands
 * control back through startGameScene.
 */
package com.obdeto.puzzle.scene.Toast;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.obdeto.engine.entity.scene.tool.SceneBundle;
import com.obdeto.engine.entity.view.ViewGroupEntity;
import com.obdeto.engine.entity.view.widget.ButtonEntity;
import com.obdeto.puzzle.scene.BaseScene;
import com.obdeto.puzzle.scene.GameScene;
import com.obdeto.puzzle.scene.LevelScene;
import com.obdeto.puzzle.scene.MenuScene;
import com.obdeto.puzzle.scene.PauseScene;

public class PauseLayout extends ViewGroupEntity{
	
	PauseScene scene;
	ButtonEntity menuButton;
	ButtonEntity resetButton;
	ButtonEntity backButton;
	BaseScene baseScene;
	int level;
	
	public PauseLayout(float pX, float pY,PauseScene scene,BaseScene baseScene,int level) {
		super(pX, pY);
		
		this.scene     = scene;
		this.baseScene = baseScene;
		this.level     = level;
		init();
	}
	
	private void init(){
		//选关
		menuButton = new ButtonEntity(0, 0, "game_tongguan_bt_zjm");
		menuButton.setOnClickListener(onClickListener);
		attachChild(menuButton);
		//重试
		resetButton = new ButtonEntity(menuButton.getRightX()+20, 0, "game_bt_fanhui");
		resetButton.setOnClickListener(onClickListener);
		attachChild(resetButton);
		//继续游戏
		backButton = new ButtonEntity(resetButton.getRightX()+20,0, "game_tongguan_bt_cxks");
		backButton.setOnClickListener(onClickListener);
		attachChild(backButton);
	}
	
	private ButtonEntity.OnClickListener onClickListener = new ButtonEntity.OnClickListener() {
		@Override
		public void onClick(ButtonEntity pButtonEntity, float pTouchAreaLocalX, float pTouchAreaLocalY) {
			if (pButtonEntity == menuButton) {
				// Lets the menu scene's onResume restart its music, which pressing Start had
				// switched off.
				MenuScene.isOpenBgMusic = true;
				scene.startScene(new LevelScene());
				baseScene.finish();
				scene.finish();
			}else if (pButtonEntity == resetButton) {
				SceneBundle bundle = new SceneBundle();
				// Passes the level given at construction, so the new GameScene gets the same level
				// while the paused one is finished.
				bundle.putIntExtra("level", level);
				scene.startScene(new GameScene(), bundle);
				baseScene.finish();
				scene.finish();
			}else if (pButtonEntity == backButton) {
				// Unlike the other branches, this one closes the pause scene before handing
				// control back to the game scene.
				scene.finish();
				baseScene.startGameScene();
			}
		}
	};
	private void exitToast(){
		new AlertDialog.Builder(scene.getActivity())
		.setTitle("提示").
		setMessage("是否返回菜单？").
		setPositiveButton("确定",new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				scene.finish();
			}
		}).
		setNegativeButton("取消", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		}).show();
	}

}
