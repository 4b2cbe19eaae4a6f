/* Stand-in for AndEngine GLES1 audio (a device, not rebuilt): opens the asset and plays nothing. */
package org.anddev.andengine.audio.sound;

public class Sound {
	private boolean mLooping;

	public void play() {
	}

	public void stop() {
	}

	public void setLooping(boolean pLooping) {
		mLooping = pLooping;
	}
}
