package com.obdeto.puzzle.manage;

import com.obdeto.puzzle.PullzeConstant;
import com.obdeto.puzzle.entity.Ball;
import com.obdeto.puzzle.scene.GameScene;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The grid: one HashMap (column to Ball) per row. Even rows sit against the left wall, odd rows
 * are shifted right by one radius.
 */
public class GridManager {
	public ArrayList<HashMap<Integer, Ball>> mlist = new ArrayList<HashMap<Integer, Ball>>();
	/** The colours still on the grid. */
	public ArrayList<Integer> ballColorNumList = new ArrayList<Integer>();

	public boolean isHave(int color) {
		return ballColorNumList.contains(color);
	}

	public ArrayList<Integer> getBallColorNum() {
		return ballColorNumList;
	}

	/** Top-left {x, y} of the cell at column, row. */
	public float[] changeGridToXY(int column, int row, float r) {
		float x = GameScene.firstBall_X + column * 2 * r + (row % 2 == 1 ? r : 0);
		float y = GameScene.firstBall_Y + row * PullzeConstant.moveYDistance;
		return new float[] { x, y };
	}
}
