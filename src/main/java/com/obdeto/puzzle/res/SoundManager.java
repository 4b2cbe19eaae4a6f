/*
 * A lazily created single instance that loads the effect sounds into a map keyed by file name,
 * along with one looping music track. playerSound and playerSoundLooping only act after loadSound
 * has run: before that the map is empty and music is null, so both do nothing. Playing checks
 * Share.getIsSound on the context stored by loadSound, while pausing the music does not.
 */
package com.obdeto.puzzle.res;

import android.content.Context;

import com.obdeto.puzzle.data.Share;

import java.io.IOException;
import java.util.HashMap;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;

/**
 * The game's effects and its looping music, from assets/sfx/. Nothing plays while
 * Share.getIsSound is false.
 */
public class SoundManager {
	private static final String[] SOUNDS = { "button.gif", "change.gif",
			"shoot.gif", "sink.gif", "bubble_clear.gif", "readygo.gif",
			"win.gif", "fail.gif" };
	private static final String MUSIC = "gamebg.gif";
	private static SoundManager soundManager;
	private final HashMap<String, Sound> sounds = new HashMap<String, Sound>();
	private Music music;
	private Context context;

	public static SoundManager getSound() {
		if (soundManager == null) {
			soundManager = new SoundManager();
		}
		return soundManager;
	}

	public void loadSound(Engine engine, Context context) {
		this.context = context;
		// Both factories resolve the names below relative to sfx/ under assets.
		SoundFactory.setAssetBasePath("sfx/");
		MusicFactory.setAssetBasePath("sfx/");
		try {
			for (String name : SOUNDS) {
				sounds.put(name, SoundFactory.createSoundFromAsset(engine
						.getSoundManager(), context, name));
			}
			music = MusicFactory.createMusicFromAsset(engine.getMusicManager(),
					context, MUSIC);
			music.setLooping(true);
		} catch (IOException e) {
			throw new IllegalStateException("can't load sounds", e);
		}
	}

	public void playerSound(String name) {
		Sound sound = sounds.get(name);
		if (sound != null && Share.getIsSound(context)) {
			sound.play();
		}
	}

	/** play 1 starts the looping music, 0 pauses it. */
	public void playerSoundLooping(String name, int play) {
		// Only the single music file name is accepted; any other name does nothing.
		if (music == null || !MUSIC.equals(name)) {
			return;
		}
		// Values of play other than 1 and 0 are ignored.
		if (play == 1) {
			if (Share.getIsSound(context)) {
				music.play();
			}
		} else if (play == 0) {
			music.pause();
		}
	}
}
