/*
 * Checks the buttons of a running first level: pause with its continue, restart and menu choices,
 * the ball change and the level skip. A change or a skip costs 100 gold after a confirming dialog.
 * A stack of 2 after a restart, skip or menu means the menu plus one other scene, so the old game
 * is gone.
 */
package com.obdeto.puzzle.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.obdeto.engine.entity.view.widget.ButtonEntity;
import com.obdeto.puzzle.data.Share;
import com.obdeto.puzzle.scene.Toast.PauseLayout;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class GameSceneTest extends SceneTestBase {
	/**
	 * Opens the pause scene, then reads the named button by reflection from its first PauseLayout
	 * child.
	 */
	private ButtonEntity pauseButton(GameScene game, String name) throws Exception {
		tap(game.pauseButton);
		return field(child(top(), PauseLayout.class, 0), name);
	}

	@Test
	public void pauseContinuesRestartsOrGoesToTheLevels() throws Exception {
		GameScene game = openGame();
		// The continue button closes the pause scene and puts the same game back on top.
		tap(pauseButton(game, "backButton"));
		assertSame(game, top());
		tap(pauseButton(game, "resetButton"));
		GameScene fresh = (GameScene) top();
		assertNotSame(game, fresh);
		assertEquals(0, GameScene.level);
		assertEquals(2, activity.getScenes().size());
		tap(pauseButton(fresh, "menuButton"));
		assertTrue(top() instanceof LevelScene);
		assertEquals(2, activity.getScenes().size());
	}

	@Test
	public void changeCostsHundredGoldOrOffersTheMall() {
		GameScene game = openGame();
		// The expected order after a change is the first two shot balls swapped.
		List<Integer> balls = Arrays.asList(game.shootBallList.get(1), game.shootBallList.get(0));
		tap(game.changeButton);
		// While the confirm dialog is open the game ignores updates, and answering it lets them
		// run again.
		assertTrue(game.isIgnoreUpdate());
		ok();
		assertFalse(game.isIgnoreUpdate());
		assertEquals(300, Share.getGold(activity));
		assertEquals(balls, game.shootBallList);

		// 99 gold is below the 100 a change costs, so the first ok answers the change dialog and
		// the second accepts the mall offer. The gold stays, and the mall opens over the pause
		// scene at stack index 2.
		Share.setGold(activity, 99);
		tap(game.changeButton);
		ok();
		ok();
		assertEquals(99, Share.getGold(activity));
		assertTrue(top() instanceof MallScene);
		assertTrue(activity.getScenes().get(2) instanceof PauseScene);
		assertFalse(game.isIgnoreUpdate());
	}

	@Test
	public void skipIsRefusedUntilOpenThenCostsHundredGold() {
		GameScene game = openGame();
		// The second level is not open yet, so skip only shows a toast: no dialog, no new scene
		// and no paused updates.
		tap(game.skipButton);
		assertEquals("关卡还未开启", ShadowToast.getTextOfLatestToast());
		assertSame(game, top());
		assertFalse(game.isIgnoreUpdate());

		// With open level 19 the skip asks first, then takes 100 of the 400 gold and starts a new
		// game at GameScene.level 1, the level after index 0.
		Share.setOpenLevel(activity, 19);
		tap(game.skipButton);
		ok();
		assertEquals(300, Share.getGold(activity));
		assertEquals(1, GameScene.level);
		assertNotSame(game, top());
		assertEquals(2, activity.getScenes().size());
	}
}
