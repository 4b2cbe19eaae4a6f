/*
 * Checks the result scene for a won and a lost round: its picture, its stars and numbers, and
 * where its next, reset and menu buttons lead. result ends a game by hand with fixed values (level
 * 3, score 1250, 7 shots), so the panel's digits can be compared directly.
 */
package com.obdeto.puzzle.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.obdeto.engine.entity.scene.tool.SceneBundle;
import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.entity.view.widget.ButtonEntity;
import com.obdeto.engine.resources.texture.TextureResources;
import com.obdeto.puzzle.scene.Toast.NumLayout;
import com.obdeto.puzzle.scene.Toast.WinLayout;
import com.obdeto.puzzle.scene.Toast.winButtonLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class WinSceneTest extends SceneTestBase {
	/** Ends the game as GameControl does, with these results. */
	private WinScene result(GameScene game, int isWin, int star) {
		// Level 3 here becomes index 3 for next and 2 for reset, so the bundle counts levels from
		// 1 and GameScene.level counts from 0.
		SceneBundle bundle = new SceneBundle();
		bundle.putIntExtra("level", 3);
		bundle.putIntExtra("iswin", isWin);
		bundle.putIntExtra("star", star);
		bundle.putIntExtra("score", 1250);
		bundle.putIntExtra("shootCount", 7);
		// The result scene is started over the game, then the game is finished beneath it, leaving
		// the menu and the result scene on the stack.
		game.startScene(new WinScene(game), bundle);
		game.finish();
		return (WinScene) top();
	}

	private ButtonEntity button(WinScene win, String name) throws Exception {
		// Reads the named button by reflection from the result scene's first winButtonLayout.
		return field(child(win, winButtonLayout.class, 0), name);
	}

	@Test
	public void winShowsItsNumbersAndNextStartsTheNextLevel() throws Exception {
		WinScene win = result(openGame(), 1, 2);
		WinLayout panel = child(win, WinLayout.class, 0);
		// A win shows the game_tongguan_good region as the panel's first PackerSprite; a loss
		// shows the lost region.
		assertSame(TextureResources.getRegion("game_tongguan_good"),
				child(panel, PackerSprite.class, 0).getTextureRegion());
		for (int i = 0; i < 3; i++) {
			// The three stars follow the picture, and tile 1 marks a lit star: with star 2, the
			// first two show 1 and the third shows 0.
			assertEquals(i < 2 ? 1 : 0, child(panel, PackerSprite.class, 1 + i).getCurrentTileIndex());
		}
		assertEquals("3", digits(child(panel, NumLayout.class, 0)));
		assertEquals("1250", digits(child(panel, NumLayout.class, 1)));
		assertEquals("7", digits(child(panel, NumLayout.class, 2)));
		tap(button(win, "nextButton"));
		assertTrue(top() instanceof GameScene);
		assertEquals(3, GameScene.level);
		assertEquals(2, activity.getScenes().size());
	}

	@Test
	public void lostRoundReplaysOrGoesToTheLevels() throws Exception {
		WinScene lost = result(openGame(), 0, 0);
		assertSame(TextureResources.getRegion("lost"),
				child(child(lost, WinLayout.class, 0), PackerSprite.class, 0).getTextureRegion());
		tap(button(lost, "nextButton"));
		// A lost round refuses next with a toast and keeps the result scene on top.
		assertEquals("请重新闯关！", ShadowToast.getTextOfLatestToast());
		assertSame(lost, top());
		tap(button(lost, "resetButton"));
		assertEquals(2, GameScene.level);
		// A second result over the replayed game checks that menu leads to the level chooser,
		// above the menu.
		tap(button(result((GameScene) top(), 0, 0), "menuButton"));
		assertTrue(top() instanceof LevelScene);
		assertEquals(2, activity.getScenes().size());
	}
}
