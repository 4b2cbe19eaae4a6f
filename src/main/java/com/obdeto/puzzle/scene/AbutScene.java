/*
 * Shows a static page: a screen-sized background, a screen-sized overlay and a text image centred
 * on screen.
 */
package com.obdeto.puzzle.scene;

import android.view.KeyEvent;

import com.obdeto.engine.entity.scene.tool.SceneBundle;
import com.obdeto.engine.entity.sprite.PackerSprite;

public class AbutScene extends BaseScene {
	@Override
	public void onCreate(SceneBundle pBundle) {
		super.onCreate(pBundle);
		init();
	}

	private void init() {
		PackerSprite bg = new PackerSprite(0, 0, "game_bg");
		bg.setSize(getScreenWidth(), getScreenHeight());
		setBackground(bg);
		
		PackerSprite toastBg=new PackerSprite(0, 0, "game_tongyong");
		toastBg.setSize(getScreenWidth(), getScreenHeight());
		attachChild(toastBg);

		PackerSprite help = new PackerSprite(0, 0, "game_aboutFont");
		help.setCentrePosition(getCentreX(), getCentreY());
		attachChild(help);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Back finishes the scene and returns false without reaching BaseScene; every other key
		// goes to the superclass.
		case KeyEvent.KEYCODE_BACK:
			this.finish();
			return false;
		}
		return super.onKeyUp(keyCode, event);
	}
}
