/*
 * Shows the end-of-level dialog over a full-screen backdrop, using the level, result, stars, score
 * and shot count passed in the bundle. A win on a level no higher than the stored open level is
 * saved through Share.setLevel. A result layout is centred on screen and a button row is placed
 * under it; both receive this scene, and the button row also receives the scene that launched it.
 * Back is swallowed.
 */
package com.obdeto.puzzle.scene;

import android.view.KeyEvent;

import com.obdeto.engine.entity.scene.DialogScene;
import com.obdeto.engine.entity.scene.tool.SceneBundle;
import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.puzzle.data.Share;
import com.obdeto.puzzle.scene.Toast.WinLayout;
import com.obdeto.puzzle.scene.Toast.winButtonLayout;

public class WinScene extends DialogScene{
	
	int mlevel;
	int isWin;
	int starNum;
	int score;
	int shootCount;
	BaseScene baseScene;
	
	public WinScene(BaseScene baseScene) {
		this.baseScene = baseScene;
	}
	
	
	@Override
	public void onCreate(SceneBundle bundle) {
		super.onCreate(bundle);
		
		// Any missing extra becomes -1, so a bundle without iswin counts as no win.
		mlevel    = bundle.getIntExtra("level", -1);
		isWin     = bundle.getIntExtra("iswin", -1);
		starNum   = bundle.getIntExtra("star", -1);
		score     = bundle.getIntExtra("score", -1);
		shootCount= bundle.getIntExtra("shootCount", -1);
		PackerSprite bg = new PackerSprite(0, 0, "game_bg");
		setBackground(bg);
		
		PackerSprite toastBg = new PackerSprite(0, 0, "game_tongyong");
		toastBg.setSize(getScreenWidth(), getScreenHeight());
		attachChild(toastBg);
		// For example, with an open level of 5, winning level 5 or level 3 is saved, but winning
		// level 7 is not.
		if (isWin==1&&mlevel<=Share.getOpenLevel(getActivity())) {
			Share.setLevel(getActivity(), mlevel);
		}
		
		initWinLayout();
	}
	
	private void initWinLayout() {
		WinLayout winLayout = new WinLayout(0,0,this,mlevel,isWin,starNum,shootCount,score);
		winLayout.setCentrePositionX(getCentreX()+20);
		winLayout.setCentrePositionY(getCentreY());
		attachChild(winLayout);
		
		
		winButtonLayout buttonLayout = new winButtonLayout(0, 0, this, baseScene, mlevel, isWin);
		
		// The buttons start 70 left of the result layout and 40 below its bottom, so the result
		// layout must be positioned first.
		buttonLayout.setPosition(winLayout.getLeftX()-70, winLayout.getBottomY()+40);
		attachChild(buttonLayout);
	}
	
	private int calGold(int num) {
		if (num==1) {
			return 1000;
		}else if (num==2) {
			return 500;
		}else if (num==3) {
			return 100;
		}else {
			return 0;
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Back returns false without calling super, so the base Back handling never runs here.
		return keyCode == KeyEvent.KEYCODE_BACK ? false : super.onKeyUp(keyCode, event);
	}
}
