package com.obdeto.puzzle.scene;

import com.obdeto.engine.entity.scene.SceneEntity;

/**
 * The project's full-screen scene. While one of the game's AlertDialogs is up, stopGameScene
 * freezes the scene's updates and startGameScene lets them run again.
 */
public class BaseScene extends SceneEntity {

	public void stopGameScene() {
		setIgnoreUpdate(true);
	}

	public void startGameScene() {
		setIgnoreUpdate(false);
	}
}
