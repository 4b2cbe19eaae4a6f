package com.obdeto.puzzle.manage;

import com.obdeto.puzzle.manage.Interface.OnTimeOverListener;
import com.obdeto.puzzle.scene.GameScene;

import org.anddev.andengine.engine.handler.IUpdateHandler;

/**
 * Auto-shot countdown: runs on the scene's updates, so it stands still while they do, and reports
 * each SECONDS without reset().
 */
public class Clock implements IUpdateHandler {
	public static final float SECONDS = 10;
	private final OnTimeOverListener listener;
	private float elapsed;

	public Clock(GameScene gameScene, OnTimeOverListener listener) {
		this.listener = listener;
		gameScene.registerUpdateHandler(this);
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		elapsed += pSecondsElapsed;
		if (elapsed >= SECONDS) {
			elapsed = 0;
			listener.onTimeOver();
		}
	}

	@Override
	public void reset() {
		elapsed = 0;
	}
}
