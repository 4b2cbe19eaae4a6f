/*
 * Keeps spawning small sprites around a point on a scene: a repeating timer adds one every
 * SPAWN_TIME seconds, and each sprite fades out while rising RISE pixels over LIFE_TIME. The move
 * modifier's finish listener then detaches the sprite. The timer is registered on the scene itself
 * and nothing in this class unregisters it, so the stream lasts for as long as the scene runs its
 * updates.
 */
package com.obdeto.puzzle.entity;

import android.content.Context;

import com.obdeto.engine.activity.SingleScreenActivity;

import java.util.Random;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveYModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.modifier.IModifier;

/**
 * Small balls that keep rising from a point of the menu and fade out on the way up.
 */
public class Particle {
	private static final float SPAWN_TIME = 0.3f;
	private static final float LIFE_TIME = 4;
	private static final int SPREAD = 300;
	private static final float RISE = 400;

	Context context;
	Random random = new Random();

	public Particle(Context context) {
		this.context = context;
	}

	public void myParticle(final float pX, final float pY, final Scene scene,
			final TextureRegion region) {
		scene.registerUpdateHandler(new TimerHandler(SPAWN_TIME, true, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				// x is pX minus 0 to SPREAD-1 pixels, so the balls spread only to the left of the
				// point; for example, nextInt giving 120 with pX 400 puts the ball at x 280.
				final Sprite ball = new Sprite(pX - random.nextInt(SPREAD), pY, region);
				ball.registerEntityModifier(new AlphaModifier(LIFE_TIME, 1, 0));
				// The fade and the rise both last LIFE_TIME, so a ball turns fully transparent
				// just as it reaches RISE pixels above pY, at which point it is detached.
				ball.registerEntityModifier(new MoveYModifier(LIFE_TIME, pY, pY - RISE,
						new IEntityModifier.IEntityModifierListener() {

							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
							}

							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
								// The scene may be walking its children now, so the ball leaves on
								// the next update.
								((SingleScreenActivity) context).runOnUpdateThread(new Runnable() {

									@Override
									public void run() {
										scene.detachChild(ball);
									}
								});
							}
						}));
				scene.attachChild(ball);
			}
		}));
	}
}
