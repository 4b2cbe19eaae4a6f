package com.obdeto.puzzle.entity;

import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.puzzle.res.regions.Regions;

/**
 * A ball of the grid, at row and col.
 */
public class Ball extends PackerSprite {
	/** Radius; the ball images are 2r wide. */
	public static float r = 26;
	private static final String[] RES = { Regions.BALL_BLUE,
			Regions.BALL_GREEN, Regions.BALL_ORANGE, Regions.BALL_BLACK,
			Regions.BALL_PURPLE, Regions.BALL_RED, Regions.BALL_YELLOW };

	public int row;
	public int col;
	private int color;
	private boolean isSingleColumn;
	private int status;
	private boolean isChecked;

	public Ball(float pX, float pY, int color, String pRegion) {
		super(pX, pY, pRegion);
		this.color = color;
	}

	/** Region of colour 1-7. */
	public static String BallRes(int color) {
		return RES[color - 1];
	}

	public int getColor() {
		return color;
	}

	public void setIsSingleColumn(boolean isSingleColumn) {
		this.isSingleColumn = isSingleColumn;
	}

	public boolean getIsSingleColumn() {
		return isSingleColumn;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getStatus() {
		return status;
	}

	public void setisChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public boolean isTop() {
		return row == 0;
	}

	/** In the last of the 13 grid rows. */
	public boolean isBottom() {
		return row == 12;
	}
}
