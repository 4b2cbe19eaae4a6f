/*
 * Plays the first level through one real shot. The grid is emptied and rebuilt with two balls of
 * colour 3 in the top row, and the next shot ball is set to 3. Touching down, moving and lifting
 * on the free cell beside them fires that ball, and the cleared top row leads to the win scene.
 */
package com.obdeto.puzzle.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.obdeto.engine.entity.scene.tool.SceneBundle;
import com.obdeto.puzzle.AppTestBase;
import com.obdeto.puzzle.entity.Ball;
import com.obdeto.puzzle.manage.GridManager;

import java.util.HashMap;

import org.junit.Test;

public class PlayLevelTest extends AppTestBase {

	@Test
	public void aShotThatClearsTheTopRowWinsTheLevel() {
		SceneBundle bundle = new SceneBundle();
		bundle.putIntExtra("level", 0);
		// Starts the game straight from the top scene with level 0, without the scene helpers,
		// then waits 2000 ms for it to load.
		top().startScene(new GameScene(), bundle);
		idle(2000);
		GameScene game = (GameScene) top();
		GridManager gm = game.getGameControl().getGridManager();
		for (HashMap<Integer, Ball> row : gm.mlist) {
			for (Ball ball : row.values()) {
				// Each ball is detached from the scene before the grid rows are cleared, so none
				// stays drawn.
				game.detachChild(ball);
			}
		}
		gm.mlist.clear();
		int[][] map = new int[9][8];
		map[0][0] = map[0][1] = 3;
		game.getGameControl().initMap(map, game);
		game.shootBallList.set(0, 3);

		// Aim at the free cell beside the two balls.
		float[] cell = gm.changeGridToXY(2, 0, Ball.r);
		// The touch point is the position of column 2, row 0 from changeGridToXY, moved by Ball.r
		// on each axis.
		float x = cell[0] + Ball.r, y = cell[1] + Ball.r;
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_MOVE, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		idle(1500);

		assertTrue(top() instanceof WinScene);
		WinScene win = (WinScene) top();
		// The results asserted here are a win, 3 stars, one shot, a score of 30, and mlevel 1 for
		// the played level 0.
		assertEquals(1, win.isWin);
		assertEquals(3, win.starNum);
		assertEquals(1, win.shootCount);
		assertEquals(30, win.score);
		assertEquals(1, win.mlevel);
	}
}
