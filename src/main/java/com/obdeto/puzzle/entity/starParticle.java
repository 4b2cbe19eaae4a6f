package com.obdeto.puzzle.entity;

import android.content.Context;

import com.obdeto.engine.activity.SingleScreenActivity;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.modifier.IModifier;

/**
 * A trail of stars: while registered on a scene, it leaves a fading star every SPAWN_TIME at a
 * point that runs from (x1, y1) to (x2, y2) in PATH_TIME.
 */
public class starParticle implements IUpdateHandler {
	private static final float SPAWN_TIME = 0.05f;
	private static final float PATH_TIME = 0.5f;
	private static final float FADE_TIME = 0.5f;

	Context context;
	Scene scene;
	TextureRegion region;
	float x1, x2, y1, y2;
	float time, spawnTime;
	boolean isStop;
	ArrayList<Sprite> stars = new ArrayList<Sprite>();

	public starParticle(Context context) {
		this.context = context;
	}

	public void myParticle(float pX, float pY, Scene scene, TextureRegion region) {
		this.scene = scene;
		this.region = region;
		// Until setSpeed is called the stars stay at the start.
		setSpeed(pX, pX, pY, pY);
	}

	public void setSpeed(float x1, float x2, float y1, float y2) {
		this.x1 = x1;
		this.x2 = x2;
		this.y1 = y1;
		this.y2 = y2;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (isStop) {
			return;
		}
		time += pSecondsElapsed;
		spawnTime += pSecondsElapsed;
		if (spawnTime < SPAWN_TIME) {
			return;
		}
		spawnTime = 0;
		float t = Math.min(time / PATH_TIME, 1);
		final Sprite star = new Sprite(x1 + (x2 - x1) * t, y1 + (y2 - y1) * t, region);
		star.registerEntityModifier(new AlphaModifier(FADE_TIME, 1, 0,
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
						detach(star);
					}
				}));
		scene.attachChild(star);
		stars.add(star);
	}

	/** Stops the trail and takes away every star it left. */
	public void stop() {
		isStop = true;
		for (Sprite star : new ArrayList<Sprite>(stars)) {
			detach(star);
		}
	}

	// The scene may be walking its children now, so the star leaves on the next update.
	private void detach(final Sprite star) {
		((SingleScreenActivity) context).runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				scene.detachChild(star);
				stars.remove(star);
			}
		});
	}

	@Override
	public void reset() {
		time = 0;
		spawnTime = 0;
	}
}
