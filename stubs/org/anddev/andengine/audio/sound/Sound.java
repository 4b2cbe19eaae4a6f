/* Stand-in for AndEngine GLES1 audio (a device, not rebuilt): opens the asset and plays nothing. */
package org.anddev.andengine.audio.sound;

public class Sound {
	public void play() {
	}
}
