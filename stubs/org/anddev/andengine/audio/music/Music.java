/* Stand-in for AndEngine GLES1 audio (a device, not rebuilt): opens the asset and plays nothing. */
package org.anddev.andengine.audio.music;

/** Keeps whether it is playing. */
public class Music {
	private boolean mPlaying;

	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	/** Nothing plays, so looping changes nothing. */
	public void setLooping(boolean pLooping) {
	}
}
