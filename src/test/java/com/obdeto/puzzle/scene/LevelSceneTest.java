/*
 * Covers the level chooser: turning pages, starting only open levels, and buying a page's lock
 * with gold, with its coin animation. Page numbers and slot labels are read from the digit tiles
 * through digits.
 */
package com.obdeto.puzzle.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.obdeto.engine.resources.texture.TextureResources;
import com.obdeto.puzzle.data.Share;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;

public class LevelSceneTest extends SceneTestBase {
	@Test
	public void pagesTurnAndOnlyOpenLevelsStart() {
		tap(menu().start);
		LevelScene levels = (LevelScene) top();
		assertEquals("1", digits(levels.levelNum));
		tap(levels.next);
		tap(levels.next);
		assertEquals("3", digits(levels.levelNum));
		tap(levels.last);
		tap(levels.last);
		assertEquals("1", digits(levels.levelNum));
		// On page 1 the last button is disabled, so the page count cannot go below 1.
		assertFalse(levels.last.isEnabled());
		// Only the first level is open at the start, so levels[1] leaves the chooser on top, while
		// levels[0] starts a game at level 0.
		tap(levels.levels[1]);
		assertSame(levels, top());
		tap(levels.levels[0]);
		assertTrue(top() instanceof GameScene);
		assertEquals(0, GameScene.level);
	}

	@Test
	public void twentyLevelsAreBoughtWithGoldOrTheMallIsOffered() {
		MenuScene menu = menu();
		tap(menu.start);
		// 400 gold cannot pay the lock: the first ok answers the buy dialog, the second accepts
		// the mall offer, and the gold is unchanged.
		tap(LevelScene.openLock);
		ok();
		ok();
		assertEquals(400, Share.getGold(activity));
		tap(((MallScene) top()).back);

		// 2500 gold pays the lock: 2000 is taken, leaving 500. The saved level becomes 19, whose
		// lock is hidden and whose slot shows 20.
		Share.setGold(activity, 2500);
		tap(menu.start);
		LevelScene levels = (LevelScene) top();
		tap(LevelScene.openLock);
		ok();
		assertEquals(500, Share.getGold(activity));
		assertEquals(19, Share.getLevel(activity));
		assertFalse(levels.lock[19].isVisible());
		assertEquals("20", digits(levels.layout[19]));
		// The coin flies to the lock in half a second with a trail of stars, then all go.
		idle(300);
		assertTrue(flying(levels) > 1);
		idle(1000);
		assertEquals(0, flying(levels));
		// The next page's lock is gone on the way back, so its slot starts level 1 again.
		tap(levels.next);
		tap(levels.last);
		tap(levels.levels[0]);
		assertTrue(top() instanceof GameScene);
		// Starting from that slot takes no further gold.
		assertEquals(500, Share.getGold(activity));
	}

	/** The coin and the stars on the scene. */
	private static int flying(LevelScene levels) {
		int flying = 0;
		for (int i = 0; i < levels.getChildCount(); i++) {
			IEntity child = levels.getChild(i);
			// Counts plain Sprite children, the stars, and any Sprite drawn from the gold region,
			// the coin. Because && binds tighter than ||, the region check applies only to the
			// instanceof branch.
			flying += child.getClass() == Sprite.class || child instanceof Sprite
					&& ((Sprite) child).getTextureRegion() == TextureResources.getRegion("gold") ? 1 : 0;
		}
		return flying;
	}
}
