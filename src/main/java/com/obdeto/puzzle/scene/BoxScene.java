/*
 * Shows a BoxLayout built with the gold amount stored through Share, plus a back button and a
 * logo. The scene closes on the back button or on any touch anywhere in it.
 */
package com.obdeto.puzzle.scene;

import com.obdeto.engine.entity.scene.tool.SceneBundle;
import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.entity.view.widget.ButtonEntity;
import com.obdeto.puzzle.data.Share;
import com.obdeto.puzzle.res.SoundManager;
import com.obdeto.puzzle.scene.Toast.BoxLayout;

import org.anddev.andengine.input.touch.TouchEvent;

public class BoxScene extends BaseScene {
	BoxLayout layout;
	ButtonEntity back, pay;

	@Override
	public void onCreate(SceneBundle pBundle) {
		super.onCreate(pBundle);
		PackerSprite bg = new PackerSprite(0, 0, "game_bg");
		setBackground(bg);
		init();
	}

	private void init() {
		layout = new BoxLayout(0, 0, this,Share.getGold(getActivity()));
		layout.setCentrePosition(getCentreX(), getCentreY() + 10);
		attachChild(layout);

		back = new ButtonEntity(0, 0, "game_tongguan_bt_cxks");
		// The back button sits 50 px in from the scene's left edge, with its bottom 20 px above
		// the scene's bottom.
		back.setPosition(getX() + 50, getBottomY() - back.getHeight() - 20);
		back.setOnClickListener(onClickListener);
		attachChild(back);

		PackerSprite logo = new PackerSprite(getX(), getY(), "game_logo2");
		logo.setPosition(getRightX() - logo.getWidth() - 45,
				getY() + 20);
		attachChild(logo);
	}

	@Override
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		// finish runs on every touch event, down and move included, before the superclass sees the
		// event, so the first contact anywhere closes the scene.
		finish();
		return super.onSceneTouchEvent(pSceneTouchEvent);
	}

	private ButtonEntity.OnClickListener onClickListener = new ButtonEntity.OnClickListener() {

		@Override
		public void onClick(ButtonEntity pButtonEntity,
				float pTouchAreaLocalX, float pTouchAreaLocalY) {
			if (pButtonEntity == back) {
				finish();
			}
			// The sound plays for every button, including back after finish has already been
			// called.
			SoundManager.getSound().playerSound("button.gif");
		}
	};
}
