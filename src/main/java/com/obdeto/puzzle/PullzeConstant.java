package com.obdeto.puzzle;

public class PullzeConstant {
	/** Width of the play area, between the two walls. */
	public static final float RightX = 420;
	/** Height of one grid row. */
	public static final float moveYDistance = 45;
}
