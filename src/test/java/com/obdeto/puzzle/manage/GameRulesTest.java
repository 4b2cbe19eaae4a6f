/*
 * Starts a GameScene on level 0, waits two seconds of looper time, and before each check swaps its
 * grid for hand-written rows. The tests then call GameControl's rule methods directly rather than
 * shooting. They cover neighbour lookup, same-colour search, dropping of hanging balls, winning,
 * losing, and the grid moving down after misses. Results shown by the final scene are read from
 * WinScene's fields by reflection.
 */
package com.obdeto.puzzle.manage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obdeto.engine.entity.scene.tool.SceneBundle;
import com.obdeto.puzzle.AppTestBase;
import com.obdeto.puzzle.entity.Ball;
import com.obdeto.puzzle.scene.GameScene;
import com.obdeto.puzzle.scene.WinScene;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

/** GameControl's rules on a real grid of a started GameScene. */
public class GameRulesTest extends AppTestBase {
	private GameScene game;
	private GameControl gc;
	private GridManager gm;

	@Before
	public void openGame() {
		SceneBundle bundle = new SceneBundle();
		bundle.putIntExtra("level", 0);
		top().startScene(new GameScene(), bundle);
		idle(2000);
		game = (GameScene) top();
		gc = game.getGameControl();
		gm = gc.getGridManager();
	}

	/** Replaces the grid with rows of digits (the map's first rows). */
	private void grid(String... rows) {
		// Each character is a cell colour, with 0 meaning empty; rows that are not given stay all
		// 0, filling out the map's 9 rows.
		int[][] map = new int[9][8];
		for (int i = 0; i < rows.length; i++) {
			for (int k = 0; k < 8; k++) {
				map[i][k] = rows[i].charAt(k) - '0';
			}
		}
		// The loaded level's rows are cleared before initMap builds the grid from the given map.
		gm.mlist.clear();
		gc.initMap(map, game);
		gc.resetCheck();
	}

	private Ball at(int row, int column) {
		return gm.mlist.get(row).get(column);
	}

	private static String[] cells(Ball[] balls) {
		String[] cells = new String[balls.length];
		for (int i = 0; i < balls.length; i++) {
			cells[i] = balls[i] == null ? "-" : balls[i].row + "," + balls[i].col;
		}
		return cells;
	}

	private int result(String name) throws Exception {
		java.lang.reflect.Field field = WinScene.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.getInt(top());
	}

	@Test
	public void neighboursFollowTheShiftOfOddRows() {
		grid("11111111", "11111110", "11111111", "11111110");
		// The six neighbours come in the order upper pair, left, right, lower pair. For a ball in
		// even row 2, column 3, the odd rows above and below are shifted right, so its neighbours
		// there are columns 2 and 3.
		assertArrayEquals(new String[] { "1,2", "1,3", "2,2", "2,4", "3,2", "3,3" },
				cells(gc.checkSixAroundBall(gm, at(2, 3))));
		assertArrayEquals(new String[] { "0,3", "0,4", "1,2", "1,4", "2,3", "2,4" },
				cells(gc.checkSixAroundBall(gm, at(1, 3))));
		// At the top-left corner, slots outside the grid come back null, shown as "-"; here that
		// covers both upper slots, the left slot and the lower-left slot.
		assertArrayEquals(new String[] { "-", "-", "-", "0,1", "-", "1,0" },
				cells(gc.checkSixAroundBall(gm, at(0, 0))));
	}

	@Test
	public void sameColourSearchFollowsOnlyConnectedBalls() {
		// Colour 2 sits at 0,0, at 1,0 and at 2,1, and separately at 0,3. The search starts from a
		// ball already marked checked, so it finds only the two connected others. Those get status
		// 3, while 0,3 keeps status 0.
		grid("20120000", "21000000", "02000000");
		at(0, 0).setisChecked(true);
		ArrayList<Ball> found = new ArrayList<Ball>();
		gc.checkedSameColor(gm, found, at(0, 0));
		assertEquals(Arrays.asList(at(1, 0), at(2, 1)), found);
		assertEquals(3, at(2, 1).getStatus());
		assertEquals(0, at(0, 3).getStatus());
	}

	@Test
	public void ballsHangingFromAClearedGroupDrop() {
		// The colour-2 pair in row 0 is the cleared group. The 1s below touch only that pair, so
		// they drop, while the 3s and the 1 at 1,4 stay hung from row 0 through 0,5.
		grid("22000300", "10001300", "11000000");
		at(0, 0).setisChecked(true);
		ArrayList<Ball> found = new ArrayList<Ball>();
		gc.checkedSameColor(gm, found, at(0, 0));
		at(0, 0).setStatus(3);
		assertEquals(Arrays.asList(at(1, 0), at(2, 0), at(2, 1)), gc.droppedBall(gm));
	}

	@Test
	public void anEmptyTopRowWins() {
		// An empty top row counts as a win even with a ball lower down, and shooting is then
		// expected to be off.
		grid("00000000", "01000000");
		assertTrue(gc.isWin());
		assertFalse(gc.isCanShoot());
		grid("00000001");
		assertFalse(gc.isWin());
	}

	@Test
	public void aBallBelowTheRedLineLoses() throws Exception {
		// The lowest ball starts in row 8. After four moves down the game is not yet over; a fifth
		// move ends it as a loss with no stars.
		grid("10000000", "00000000", "00000000", "00000000", "00000000",
				"00000000", "00000000", "00000000", "10000000");
		for (int i = 0; i < 4; i++) {
			gc.moveDownAGrid();
		}
		assertFalse(gc.isGameOver(null));
		gc.moveDownAGrid();
		assertTrue(gc.isGameOver(null));
		assertFalse(gc.isGameStart());
		gc.afterGameOver();
		assertTrue(top() instanceof WinScene);
		assertEquals(0, result("isWin"));
		assertEquals(0, result("starNum"));
	}

	@Test
	public void threeMissesMoveTheGridDownAndCostAStar() throws Exception {
		grid("10000000");
		// Two misses are not enough, but the third lets the grid move down by one row of 45, and
		// the cell positions move with it. After a wipe, moving down stops; winning after these
		// misses gives 2 stars.
		gc.setHasWiped(false);
		gc.setHasWiped(false);
		assertFalse(gc.isCanMoveDown());
		gc.setHasWiped(false);
		assertTrue(gc.isCanMoveDown());
		float y = at(0, 0).getY();
		gc.moveDownAGrid();
		assertEquals(y + 45, at(0, 0).getY(), 0.01);
		assertEquals(y + 45, gm.changeGridToXY(0, 0, Ball.r)[1], 0.01);
		gc.setHasWiped(true);
		assertFalse(gc.isCanMoveDown());
		// Emptying the only ball's cell leaves row 0 empty, which counts as a win.
		gm.mlist.get(0).put(0, null);
		assertTrue(gc.isWin());
		gc.afterWin();
		assertEquals(1, result("isWin"));
		assertEquals(2, result("starNum"));
	}
}
