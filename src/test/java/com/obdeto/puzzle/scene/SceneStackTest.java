/*
 * Walks the scene stack from the menu through the chooser and two games, then down to empty. It
 * checks which scenes remain, that a pause scene pauses the game beneath it, and that an empty
 * stack finishes the activity.
 */
package com.obdeto.puzzle.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.obdeto.puzzle.data.Share;

import org.junit.Test;

public class SceneStackTest extends SceneTestBase {
	@Test
	public void tapsWalkTheStackAndAnEmptyStackFinishesTheActivity() {
		// With 5 levels open, skip starts the next level instead of showing the locked-level
		// toast.
		Share.setOpenLevel(activity, 5);
		Share.setLevel(activity, 5);
		MenuScene menu = menu();
		tap(menu.start);
		LevelScene levels = (LevelScene) top();
		tap(levels.levels[0]);
		GameScene first = (GameScene) top();
		assertEquals(0, GameScene.level);
		// Starting a level closes the chooser, so the menu lies directly beneath the game.
		assertFalse(activity.getScenes().contains(levels));

		// nextLevel starts the new game, then finishes the old one from beneath it.
		tap(first.skipButton);
		GameScene second = (GameScene) top();
		assertEquals(1, GameScene.level);
		assertEquals(2, activity.getScenes().size());
		assertSame(menu, activity.getScenes().get(0));
		assertTrue(second != first && !second.isGamePause());

		tap(second.pauseButton);
		assertTrue(top() instanceof PauseScene && second.isGamePause());
		back();
		assertSame(second, top());
		assertFalse(second.isGamePause());

		// Finishing the game leaves only the menu; back there opens a dialog whose ok removes the
		// last scene.
		second.finish();
		back();
		ok();
		assertTrue(activity.getScenes().isEmpty());
		assertTrue(activity.isFinishing());
	}
}
