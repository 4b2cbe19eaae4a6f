/* Stand-in for AndEngine GLES1 (a whole engine and renderer, not rebuilt): no OpenGL, nothing is drawn. */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/** A sprite of one tile of its region; animate steps through the tiles as time passes. */
public class AnimatedSprite extends Sprite {
	private volatile int mCurrentTileIndex;
	private volatile boolean mAnimationRunning;
	private volatile long mFrameDurationMillis;
	private volatile boolean mLoop;
	private float mAnimationSeconds;

	public AnimatedSprite(float pX, float pY, TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight(),
				pTiledTextureRegion);
	}

	public TiledTextureRegion getTextureRegion() {
		return (TiledTextureRegion) super.getTextureRegion();
	}

	public int getTileCount() {
		return getTextureRegion().getTileCount();
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	public void setCurrentTileIndex(int pTileIndex) {
		mCurrentTileIndex = pTileIndex;
	}

	/** Only sets the animation's state, so it may be called from any thread. */
	public void animate(long pFrameDurationMillis, boolean pLoop) {
		mFrameDurationMillis = pFrameDurationMillis;
		mLoop = pLoop;
		mAnimationSeconds = 0;
		mCurrentTileIndex = 0;
		mAnimationRunning = true;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (mAnimationRunning) {
			mAnimationSeconds += pSecondsElapsed;
			final int frame = (int) (mAnimationSeconds * 1000 / mFrameDurationMillis);
			if (frame < getTileCount()) {
				mCurrentTileIndex = frame;
			} else if (mLoop) {
				mCurrentTileIndex = frame % getTileCount();
			} else {
				mCurrentTileIndex = getTileCount() - 1;
				mAnimationRunning = false;
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
