package com.obdeto.puzzle.entity;

import com.obdeto.puzzle.PullzeConstant;
import com.obdeto.puzzle.manage.GameControl;
import com.obdeto.puzzle.manage.GridManager;
import com.obdeto.puzzle.scene.GameScene;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The shot: flies toward the aim point, bounces off the walls, settles in the nearest free cell
 * once it touches the grid or the top, and then applies the game's rules.
 */
public class ShootBall extends Ball {
	/** Flight speed in px/s. */
	public static final float SPEED = 900;
	private final GameScene gameScene;
	private boolean canMove;
	private float speedX, speedY;

	public ShootBall(float pX, float pY, int color, String pRegion,
			GameScene gameScene) {
		super(pX, pY, color, pRegion);
		this.gameScene = gameScene;
	}

	public void setCanMove(boolean canMove) {
		this.canMove = canMove;
	}

	/** Aims from the ball's centre at the scene point pX, pY. */
	public void setSpeed(float pX, float pY) {
		float dx = pX - (getX() + r);
		float dy = pY - (getY() + r);
		float d = (float) Math.sqrt(dx * dx + dy * dy);
		if (d == 0) {
			d = 1;
			dy = -1;
		}
		speedX = dx / d * SPEED;
		speedY = dy / d * SPEED;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		// Sub-steps of at most r/2, so the ball can't pass through a grid ball.
		int steps = (int) Math.ceil(SPEED * pSecondsElapsed / (r / 2));
		float left = GameScene.firstBall_X;
		float right = GameScene.firstBall_X + PullzeConstant.RightX - 2 * r;
		for (int i = 0; i < steps && canMove; i++) {
			float x = getX() + speedX * pSecondsElapsed / steps;
			float y = getY() + speedY * pSecondsElapsed / steps;
			if (x < left) {
				x = 2 * left - x;
				speedX = -speedX;
			} else if (x > right) {
				x = 2 * right - x;
				speedX = -speedX;
			}
			setPosition(x, y);
			if (y <= GameScene.firstBall_Y || isNear(2 * r * 0.9f, x, y)) {
				canMove = false;
				settle();
			}
		}
	}

	/** Whether a grid ball's top-left lies closer than distance to x, y. */
	private boolean isNear(float distance, float x, float y) {
		for (HashMap<Integer, Ball> line : gameScene.getGameControl()
				.getGridManager().mlist) {
			for (Ball ball : line.values()) {
				if (ball != null && ball != this
						&& Math.hypot(ball.getX() - x, ball.getY() - y) < distance)
					return true;
			}
		}
		return false;
	}

	private void settle() {
		GameControl gc = gameScene.getGameControl();
		GridManager gm = gc.getGridManager();
		float[] cell = null;
		double best = Double.MAX_VALUE;
		for (int i = 0; i < Math.min(13, gm.mlist.size()); i++) {
			for (int k = 0; k < (i % 2 == 0 ? 8 : 7); k++) {
				float[] xy = gm.changeGridToXY(k, i, r);
				double d = Math.hypot(xy[0] - getX(), xy[1] - getY());
				if (gm.mlist.get(i).get(k) == null && d < best
						&& (i == 0 || isNear(2 * r * 1.1f, xy[0], xy[1]))) {
					best = d;
					cell = xy;
					row = i;
					col = k;
				}
			}
		}
		if (cell == null) {
			// No free cell left next to the grid.
			gc.afterGameOver();
			return;
		}
		setPosition(cell[0], cell[1]);
		setIsSingleColumn(row % 2 == 0);
		gm.mlist.get(row).put(col, this);

		gc.resetCheck();
		setisChecked(true);
		ArrayList<Ball> sameList = new ArrayList<Ball>();
		gc.checkedSameColor(gm, sameList, this);
		sameList.add(this);
		if (sameList.size() >= 3) {
			for (Ball ball : sameList) {
				ball.setStatus(3);
			}
			ArrayList<Ball> dropped = gc.droppedBall(gm);
			ArrayList<Ball> delList = new ArrayList<Ball>(sameList);
			delList.addAll(dropped);
			gc.deleteBall(delList, gm, gameScene);
			if (gc.getScoreSys().addScore(sameList.size(), dropped.size()))
				gc.comboAnimation();
			if (!dropped.isEmpty())
				gc.coolAnimation(getX(), getY());
			gc.setHasWiped(true);
			gc.resetCheck();
		} else {
			gc.setHasWiped(false);
		}

		if (gc.isCanMoveDown())
			gc.moveDownAGrid();
		if (gc.isWin())
			gc.afterWin();
		else if (gc.isGameOver(this) || gc.isGameOver(null))
			gc.afterGameOver();
		else
			gc.setCanShoot(true);
	}
}
