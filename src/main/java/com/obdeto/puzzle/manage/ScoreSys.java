package com.obdeto.puzzle.manage;

public class ScoreSys {
	private int score;
	private int shootCount;
	private int lastWipeShot;

	public void reset() {
		score = 0;
		shootCount = 0;
		lastWipeShot = -1;
	}

	/** Counts one more shot. */
	public void setShootCount() {
		shootCount++;
	}

	public int getShootCount() {
		return shootCount;
	}

	/**
	 * Adds a wiping shot: 10 points per cleared ball, 20 per dropped one. Returns true for a combo,
	 * when the shot before this one wiped too.
	 */
	public boolean addScore(int cleared, int dropped) {
		score += cleared * 10 + dropped * 20;
		boolean combo = lastWipeShot == shootCount - 1;
		lastWipeShot = shootCount;
		return combo;
	}

	public int getFinalScore() {
		return score;
	}
}
