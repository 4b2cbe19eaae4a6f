/*
 * Builds the pause dialog in onCreate. It draws a 60% opaque black layer over the whole dialog,
 * the pause title 100 above the centre, and a PauseLayout 30 below the centre. That layout
 * receives this dialog, the paused scene and the level taken from the bundle.
 */
package com.obdeto.puzzle.scene;

import com.obdeto.engine.entity.scene.DialogScene;
import com.obdeto.engine.entity.scene.tool.SceneBundle;
import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.puzzle.scene.Toast.PauseLayout;

import org.anddev.andengine.entity.primitive.Rectangle;

/**
 * Pause dialog over the game. baseScene is the paused game, which the layout's buttons resume,
 * restart or leave.
 */
public class PauseScene extends DialogScene {
	BaseScene baseScene;
	int level;

	public PauseScene(BaseScene baseScene) {
		this.baseScene = baseScene;
	}

	@Override
	public void onCreate(SceneBundle bundle) {
		super.onCreate(bundle);
		// Without a level extra, -1 is passed on to the layout.
		level = bundle.getIntExtra("level", -1);

		Rectangle rectangle = new Rectangle(0, 0, getRightX(), getBottomY());
		rectangle.setColor(0, 0, 0);
		rectangle.setAlpha(0.6f);
		attachChild(rectangle);

		PackerSprite title = new PackerSprite(0, 0, "game_zanting_zt");
		title.setCentrePosition(getCentreX(), getCentreY() - 100);
		attachChild(title);

		PauseLayout layout = new PauseLayout(0, 0, this, baseScene, level);
		layout.setCentrePosition(getCentreX(), getCentreY() + 30);
		attachChild(layout);
	}
}
