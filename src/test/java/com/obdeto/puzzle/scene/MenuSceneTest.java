/*
 * Checks that each menu button opens its scene and that back or a tap returns to the menu. Also
 * checks that the sound choice is kept in Share and shown again by a freshly built activity.
 */
package com.obdeto.puzzle.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.obdeto.puzzle.data.Share;
import com.obdeto.puzzle.scene.Toast.NumLayout;
import com.obdeto.puzzle_mm_shjj.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MenuSceneTest extends SceneTestBase {
	@Test
	public void menuButtonsOpenTheirScenesAndComeBack() {
		MenuScene menu = menu();
		tap(menu.about);
		assertTrue(top() instanceof AbutScene);
		back();
		assertSame(menu, top());
		tap(menu.help);
		assertTrue(top() instanceof HelpScene);
		back();
		assertSame(menu, top());
		tap(menu.box);
		// The box shows the gold, 400 at the start. The tap at 240, 200 then closes it, as the
		// next assert shows.
		assertEquals("400", digits(child(((BoxScene) top()).layout, NumLayout.class, 0)));
		tap(240, 200);
		assertSame(menu, top());
		tap(menu.mall);
		assertTrue(top() instanceof MallScene);
	}

	@Test
	public void soundChoiceSurvivesARestart() {
		tap(menu().audio);
		assertFalse(Share.getIsSound(activity));
		// A freshly built activity reads the sound setting from Share again: tile 1 on the audio
		// button stands for sound off and tile 0 for sound on.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle(100);
		MenuScene menu = menu();
		assertEquals(1, menu.audio.getCurrentTileIndex());
		tap(menu.audio);
		assertTrue(Share.getIsSound(activity));
		assertEquals(0, menu.audio.getCurrentTileIndex());
	}
}
