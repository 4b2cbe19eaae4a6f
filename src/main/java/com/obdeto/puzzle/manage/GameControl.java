/*
 * Runs one round of a hex-offset ball grid. initMap builds the row maps and attaches the balls.
 * checkedSameColor and droppedBall walk neighbours through checkSixAroundBall to find matching and
 * unsupported balls, and deleteBall clears them with timed effects. The walks share each ball's
 * status and checked flags, which resetCheck sets back to 0 and false. Misses counted through
 * setHasWiped decide when moveDownAGrid lowers the grid. isWin and isGameOver end the round, and
 * afterWin or afterGameOver hand the results to a WinScene.
 */
package com.obdeto.puzzle.manage;

import android.content.Context;

import com.obdeto.engine.entity.scene.tool.SceneBundle;
import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.puzzle.PullzeConstant;
import com.obdeto.puzzle.data.Map;
import com.obdeto.puzzle.entity.Ball;
import com.obdeto.puzzle.res.SoundManager;
import com.obdeto.puzzle.scene.GameScene;
import com.obdeto.puzzle.scene.WinScene;
import com.obdeto.puzzle_mm_shjj.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TimerTask;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.DelayModifier;
import org.anddev.andengine.entity.modifier.MoveYModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;

/**
 * Runs one round. gridManager.mlist holds one HashMap per grid row, keyed by column 0..7 and
 * mapping to a Ball or null.
 */
public class GameControl {

	private GridManager gridManager;
	private Map map;

	private ScoreSys scoreSys;
	public float aimX;
	public float aimY;
	GameScene gameScene;
	/**
	 * Number of moveDownAGrid calls since reset; setStarNum turns it into the star rating.
	 */
	private int moveCount = 0;

	/** 游戏是否开始 */
	private boolean isGameStart;
	/** 可否射击 */
	private boolean canShoot;

	@SuppressWarnings("unused")
	private final byte UnDownCount = 3;
	/**
	 * Shots left before the grid may move down. Each setHasWiped(false) takes one away, so three
	 * misses go 3, 2, 1, 0 and isCanMoveDown becomes true. Only setHasWiped(true) and reset bring
	 * it back to 3.
	 */
	private int unDownShootCount = 3;
	MainActivity context;

	public GameControl(Context context, GameScene gameScene, Map map,
			GridManager gridManager, ScoreSys scoreSys) {
		this.gameScene = gameScene;
		this.gridManager = gridManager;
		// The cast requires the caller to pass a MainActivity; any other Context throws
		// ClassCastException here.
		this.context = (MainActivity) context;
		this.scoreSys = scoreSys;
		this.map = map;
	}

	public Map getMap() {
		return map;
	}

	public GridManager getGridManager() {
		return this.gridManager;
	}

	public ScoreSys getScoreSys() {
		return scoreSys;
	}

	/** 可否射击判断 */
	public boolean isCanShoot() {
		return canShoot;
	}

	/** 设置是否可以射击 */
	public void setCanShoot(boolean pIsTrue) {
		canShoot = pIsTrue;
	}

	/** 游戏是否开始判断 */
	public boolean isGameStart() {
		return isGameStart;
	}

	public void setGameStart(boolean pIsTrue) {
		isGameStart = pIsTrue;
	}

	/** 初始化 */
	public void reset() {
		moveCount = 0;
		unDownShootCount = 3;
		GameScene.firstBall_Y = 35;
		// The aim starts at the scene centre.
		aimX = gameScene.getCentreX();
		aimY = gameScene.getCentreY();
		gameScene.board.setPosition(0, 0);
		// Centres the board horizontally between 0 and getRightX, and raises it so its bottom edge
		// sits firstBall_Y, that is 35, below the scene's top y.
		gameScene.board.setPosition(
				(gameScene.getRightX() - gameScene.board.getWidth()) / 2,
				gameScene.getY() - gameScene.board.getHeight() + GameScene.firstBall_Y);
		getScoreSys().reset();

	}

	public boolean isCanMoveDown() {
		return unDownShootCount <= 0;
	}

	public void setHasWiped(boolean hasWiped) {
		if (hasWiped) {
			unDownShootCount = 3;
		} else
			unDownShootCount--;
	}

	public int getMoveCount() {
		return moveCount;
	}

	/**
	 * Rows are appended to mlist, so grid row i matches map row i only if mlist starts empty. Even
	 * rows are flagged single column, which selects the neighbour offsets used in
	 * checkSixAroundBall.
	 */
	public void initMap(int[][] map, Scene scene) {
		for (int i = 0; i < map.length; i++) {
			boolean isSingleColumn;
			if (i % 2 == 0)
				isSingleColumn = true;
			else
				isSingleColumn = false;
			final HashMap<Integer, Ball> list = new HashMap<Integer, Ball>();
			float[] xy;
			for (int j = 0; j < map[i].length; j++) {
				// A value above 0 is a ball colour; anything else becomes an explicit null slot.
				if (map[i][j] > 0) {
					final int color = map[i][j];
					xy = gridManager.changeGridToXY(j, i, Ball.r);
					Ball ball = new Ball(xy[0], xy[1], color, Ball
							.BallRes(color));
					ball.row = i;
					ball.col = j;
					ball.setIsSingleColumn(isSingleColumn);
					list.put(j, ball);
					scene.attachChild(ball);
					// Builds the list of colours present, one entry per distinct colour.
					checkColor(color);

				} else {
					list.put(j, null);
				}
			}
			gridManager.mlist.add(list);
		}
		// 在地图下方追加空行
		int mCount = 4;
		for (int i = 0; i < mCount; i++) {
			gridManager.mlist.add(new HashMap<Integer, Ball>());
		}
	}

	/** 初始化游戏中颜色的数目 */
	private void checkColor(final int color) {
		// Adds the colour only when gridManager.isHave reports it absent, which keeps the list
		// free of duplicates.
		if (!gridManager.isHave(color)) {
			gridManager.ballColorNumList.add(color);
		}
	}

	/** 重新校验 */
	public void resetCheck() {
		gridManager.ballColorNumList = new ArrayList<Integer>();
		for (int i = 0; i < gridManager.mlist.size(); i++) {
			for (int k = 0; k < 8; k++) {
				if (gridManager.mlist.get(i).get(k) != null) {
					Ball ball = gridManager.mlist.get(i).get(k);
					checkColor(ball.getColor());
					ball.setStatus(0);
					ball.setisChecked(false);
				}
			}
		}
	}

	/**
	 * Only screen positions change; each ball keeps its row and col, so grid lookups are
	 * unaffected. The board moves the same distance so it stays aligned with the balls.
	 */
	public void moveDownAGrid() {
		// Y坐标增加
		updateFirstBall_Y();
		// Moves rows 0 to 12 only; mlist must hold at least 13 rows or get throws
		// IndexOutOfBoundsException.
		for (int i = 0; i < 13; i++) {
			for (int k = 0; k < 8; k++) {
				if (gridManager.mlist.get(i).get(k) != null) {
					Ball ball;
					ball = gridManager.mlist.get(i).get(k);
					ball.setPosition(ball.getX(), ball.getY()
							+ PullzeConstant.moveYDistance);

				}
			}
		}
		SoundManager.getSound().playerSound("sink.gif");
		gameScene.board.setPosition(gameScene.board.getX(), gameScene.board.getY()
				+ PullzeConstant.moveYDistance);
	}

	private void updateFirstBall_Y() {
		// firstBall_Y is static on GameScene, so this shift is seen by all code that reads it.
		GameScene.firstBall_Y += PullzeConstant.moveYDistance;
		moveCount++;
	}

	/**
	 * 递归调用--相同颜色球球检测
	 */
	public void checkedSameColor(final GridManager gm,
			final ArrayList<Ball> sameColorList, Ball Centerball) {
		// Depth-first flood fill. Every visited neighbour is marked checked whether or not it
		// matches, so each ball is examined at most once until resetCheck. Matches get status 3
		// and are appended in the order found. The starting ball is not marked here, so it is also
		// added when it is reached back through a neighbour, unless the caller already set it
		// checked. The recursion depth grows with the size of the connected group.
		final Ball[] ball = checkSixAroundBall(gm, Centerball);
		for (int i = 0; i < 6; i++) {
			if (ball[i] != null && !ball[i].isChecked()) {
				ball[i].setisChecked(true);
				if (ball[i].getColor() == Centerball.getColor()) {
					ball[i].setStatus(3);
					sameColorList.add(ball[i]);
					checkedSameColor(gm, sameColorList, ball[i]);
				}
			}
		}
	}

	/**
	 * 校验周围六个球
	 * 
	 */
	public Ball[] checkSixAroundBall(GridManager gm, Ball centerBall) {
		// Slots 0 and 1 hold the upper pair, 2 and 3 the left and right in the same row, and 4 and
		// 5 the lower pair; empty or missing neighbours stay null. A single-column row looks up at
		// col-1 and col, others at col and col+1: for row 2 col 3 the upper pair is (1,2) and
		// (1,3), and for row 3 col 3 it is (2,3) and (2,4).
		final Ball[] ball = new Ball[6];
		final int ballRow = centerBall.row;
		final int ballCol = centerBall.col;
		boolean isSingle = centerBall.getIsSingleColumn();
		final ArrayList<HashMap<Integer, Ball>> fixedList = gm.mlist;
		if (centerBall.isTop()) {// 顶排没有上方的球
		} else {
			if (isSingle) {
				ball[0] = fixedList.get(ballRow - 1).get(ballCol - 1);
				ball[1] = fixedList.get(ballRow - 1).get(ballCol);
			} else {
				ball[0] = fixedList.get(ballRow - 1).get(ballCol);
				ball[1] = fixedList.get(ballRow - 1).get(ballCol + 1);
			}
		}
		/** 同一排--左右两个检查 */
		ball[2] = fixedList.get(ballRow).get(ballCol - 1);
		ball[3] = fixedList.get(ballRow).get(ballCol + 1);
		Ball[] tmpBalls = checkUnderBall(gm, centerBall);
		ball[4] = tmpBalls[0];
		ball[5] = tmpBalls[1];
		return ball;
	}

	/**
	 * 校验下方两个球
	 * 
	 */
	public Ball[] checkUnderBall(GridManager gm, Ball centerBall) {
		// Uses the same offsets as the upper pair: col-1 and col for single-column rows, col and
		// col+1 otherwise.
		final Ball[] ball = new Ball[2];
		final int ballRow = centerBall.row;
		final int ballCol = centerBall.col;
		final ArrayList<HashMap<Integer, Ball>> fixedList = gm.mlist;
		if (centerBall.isBottom()) {// 底排没有下方的球
		} else {
			if (centerBall.getIsSingleColumn()) {
				ball[0] = fixedList.get(ballRow + 1).get(ballCol - 1);
				ball[1] = fixedList.get(ballRow + 1).get(ballCol);
			} else {
				ball[0] = fixedList.get(ballRow + 1).get(ballCol);
				ball[1] = fixedList.get(ballRow + 1).get(ballCol + 1);
			}
		}
		return ball;
	}

	public ArrayList<Ball> droppedBall(GridManager gridManager) {
		final ArrayList<HashMap<Integer, Ball>> orgBallList = gridManager.mlist;
		final ArrayList<Ball> fixedList = new ArrayList<Ball>();
		// Each ball in row 0 with status 0 seeds a walk; status 1 marks balls connected to the top
		// row.
		for (int i = 0; i < 8; i++) {
			Ball ball = orgBallList.get(0).get(i);
			if (ball != null && ball.getStatus() == 0) {
				ball.setStatus(1);
				checkFixed(ball, gridManager, fixedList);
			}
		}
		ArrayList<Ball> droppedBall = new ArrayList<Ball>();
		// Anything still at status 0 has no path to row 0 and is returned as falling. For example,
		// with a ball at row 0 col 2, one touching it in row 1 and a lone ball in row 3, only the
		// row 3 ball comes back. Balls at status 3 are neither walked through nor returned.
		for (int i = 0; i < orgBallList.size(); i++) {
			for (int k = 0; k < 8; k++) {
				Ball checkBall = orgBallList.get(i).get(k);
				if (checkBall != null && checkBall.getStatus() == 0)
					droppedBall.add(checkBall);
			}
		}
		return droppedBall;
	}

	/** 递归调用--检测周围六个球是否为固定球 */
	private void checkFixed(Ball checkBall, final GridManager gm,
			final ArrayList<Ball> list) {
		// Spreads status 1 only through balls still at 0, so a matched ball at status 3 does not
		// pass support on to the balls behind it.
		final Ball[] balls = checkSixAroundBall(gm, checkBall);
		for (int i = 0; i < balls.length; i++) {
			Ball ball = balls[i];
			if (ball != null && ball.getStatus() == 0) {
				ball.setStatus(1);
				list.add(ball);
				checkFixed(ball, gm, list);
			}
		}
	}

	/**
	 * 删除相同颜色的球和所有悬空的球，
	 */
	public void deleteBall(final ArrayList<Ball> delList,
			final GridManager gm, final GameScene scene) {
		for (int i = 0; i < delList.size(); i++) {
			final Ball delBall = delList.get(i);
			// The grid slot is cleared at once so later searches see it empty, while the sprite
			// stays on screen until the second timer.
			gm.mlist.get(delBall.row).put(delBall.col, null);
			// Each ball gets its own fade, as a modifier keeps its own elapsed time.
			delBall.registerEntityModifier(new AlphaModifier(2f, 1f, 0f));
			// Both effect sprites are attached as children below, so the centring offsets are
			// relative to the ball and replace the constructor position.
			PackerSprite asmall = new PackerSprite(delBall.getX(),
					delBall.getY(), "a");
			asmall.setPosition((delBall.getWidth() - asmall.getWidth()) / 2,
					(delBall.getHeight() - asmall.getHeight()) / 2);
			asmall.animate(80L, false);
			PackerSprite bsmall = new PackerSprite(delBall.getX(),
					delBall.getY(), "b");
			bsmall.setPosition((delBall.getWidth() - bsmall.getWidth()) / 2,
					(delBall.getHeight() - bsmall.getHeight()) / 2);
			bsmall.setVisible(false);
			delBall.attachChild(asmall);
			delBall.attachChild(bsmall);
		}
		// At 320 ms the first effect is swapped for the second, posted to the update thread. This
		// relies on "a" being the first child and "b" the last.
		new java.util.Timer().schedule(new TimerTask() {
			// Runs on a java.util.Timer thread; scene changes are posted to the engine's update
			// thread through runOnUpdateThread.
			@Override
			public void run() {
				scene.getActivity().runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						// delList is read again here and in the second timer, so its contents must
						// stay unchanged until both timers have run.
						for (int i = 0; i < delList.size(); i++) {
							final Ball delBall = delList.get(i);

							PackerSprite asmall = (PackerSprite) delBall
									.getFirstChild();
							asmall.setVisible(false);
							PackerSprite bsmall = (PackerSprite) delBall.getLastChild();
							bsmall.setVisible(true);
							bsmall.animate(80L, false);
						}
					}
				});
			}
		}, 320);

		// At 960 ms the effects, modifiers and ball are removed. The 2 s fade is only about 48
		// percent done by then, so alpha is near 0.52 when the ball disappears.
		new java.util.Timer().schedule(new TimerTask() {
			@Override
			public void run() {
				scene.getActivity().runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						for (int i = 0; i < delList.size(); i++) {
							final Ball delBall = delList.get(i);
							delBall.detachChildren();
							delBall.clearEntityModifiers();
							scene.detachChild(delBall);
						}
					}
				});
			}
		}, 960);
		SoundManager.getSound().playerSound("bubble_clear.gif");
	}

	/** 胜利判断 */
	public boolean isWin() {
		// Any null in row 0, whether stored or absent, counts as empty; a win needs all 8 slots
		// empty, and it also stops further shots.
		int tmpCount = 0;
		boolean result = false;
		for (int i = 0; i < 8; i++) {
			if (gridManager.mlist.get(0).get(i) == null) {
				tmpCount++;
			}
		}
		if (tmpCount == 8) {
			result = true;
			setCanShoot(false);
		}
		return result;
	}

	/** 失败判断 */
	public boolean isGameOver(Ball ball) {
		// Setting the start flag to false on a loss makes later calls return false, so a loss is
		// reported once.
		if (!isGameStart()) {
			return false;
		}
		if (ball != null) {
			if (ball.getBottomY() >= gameScene.cordon.getCentreY()) {
				setGameStart(false);
				return true;
			} else
				return false;
		} else {
			// Scans from row 12 upward and returns on the first ball found, so only the lowest
			// row's leftmost ball decides the result.
			for (int i = 12; i >= 0; i--) {
				for (int k = 0; k < 8; k++) {
					Ball bottomBall = gridManager.mlist.get(i).get(k);
					if (bottomBall != null) {
						if (bottomBall.getBottomY() >= gameScene.cordon
								.getCentreY()) {
							setGameStart(false);
							return true;
						} else
							return false;
					}
				}
			}
		}
		return false;
	}

	/** 游戏失败后进入的界面 */
	public void afterGameOver() {

		// A loss always reports zero stars and iswin 0, then replaces this scene with the result
		// scene.
		int starNum = 0;
		int IsWin = 0;
		SoundManager.getSound().playerSound("fail.gif");

		SceneBundle levelBundle = new SceneBundle();
		levelBundle.putIntExtra("level", (GameScene.level + 1));
		levelBundle.putIntExtra("iswin", IsWin);
		levelBundle.putIntExtra("star", starNum);
		levelBundle.putIntExtra("score", getScoreSys().getFinalScore());
		levelBundle.putIntExtra("shootCount", getScoreSys().getShootCount());
		gameScene.startScene(new WinScene(gameScene), levelBundle);
		gameScene.finish();

	}

	public void afterWin() {
		// Sends the same extras as afterGameOver, but with iswin 1 and the star count from
		// setStarNum.
		int starNum = this.setStarNum();
		int IsWin = 1;
		SoundManager.getSound().playerSound("win.gif");

		SceneBundle levelBundle = new SceneBundle();
		levelBundle.putIntExtra("level", GameScene.level + 1);
		levelBundle.putIntExtra("iswin", IsWin);
		levelBundle.putIntExtra("star", starNum);
		levelBundle.putIntExtra("score", getScoreSys().getFinalScore());
		levelBundle.putIntExtra("shootCount", getScoreSys().getShootCount());
		gameScene.startScene(new WinScene(gameScene), levelBundle);
		gameScene.finish();

	}

	private int setStarNum() {
		// No grid moves gives 3 stars, one or two give 2, and three or more give 1; for example,
		// moveCount 2 gives 2.
		final int moveCount = this.getMoveCount();
		int star_Num;
		if (moveCount < 1) {
			star_Num = 3;
		} else {
			if (moveCount < 3) {
				star_Num = 2;
			} else {
				star_Num = 1;
			}
		}

		return star_Num;

	}

	public void startAnimation() {
		final PackerSprite ready = new PackerSprite(-200f, -200f, "ready");
		final PackerSprite go = new PackerSprite(-200f, -200f, "go");
		ready.setPosition((gameScene.getScreenWidth() - ready.getWidth()) / 2,
				(gameScene.getScreenHeight() - ready.getHeight()) / 3);
		go.setPosition((gameScene.getScreenWidth() - go.getWidth()) / 2,
				(gameScene.getScreenHeight() - go.getHeight()) / 3);
		go.setVisible(false);
		gameScene.attachChild(ready);
		gameScene.attachChild(go);
		// Fires every 0.1 s. At count 0 it scales "ready" and plays the sound, at 12 (about 1.2 s)
		// it swaps to "go", and at 16 (about 1.6 s) it enables play and shooting, detaches both
		// sprites on the update thread and unregisters itself.
		TimerHandler time = new TimerHandler(0.1f, true,
				new ITimerCallback() {
					int count = 0;

					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						if (count == 0) {
							ready.registerEntityModifier(new ScaleModifier(
									1.1f, 1f, 0.5f));
							SoundManager.getSound().playerSound("readygo.gif");
						} else if (count == 12) {
							ready.setVisible(false);
							go.setVisible(true);
							go.registerEntityModifier(new ScaleModifier(0.3f,
									0.5f, 1.2f));
						} else if (count == 16) {
							setGameStart(true);
							setCanShoot(true);
							context.runOnUpdateThread(new Runnable() {

								@Override
								public void run() {
									ready.clearEntityModifiers();
									gameScene.detachChild(ready);
									go.clearEntityModifiers();
									gameScene.detachChild(go);
								}
							});
							gameScene.unregisterUpdateHandler(pTimerHandler);

						}
						count++;
					}
				});
		gameScene.registerUpdateHandler(time);
	}

	public void comboAnimation() {
		// The scale takes 0.25 s and the delay 0.35 s, so the 0.6 s sequence ends before the 1000
		// ms removal.
		SequenceEntityModifier sm = new SequenceEntityModifier(
				new ScaleModifier(0.25f, 0.7f, 1f), new DelayModifier(0.35f));
		final PackerSprite combo = new PackerSprite(-200f, -200f, "combo");
		combo.setCentrePositionX(gameScene.getScreenWidth() / 2);
		combo.setCentrePositionY(gameScene.getScreenHeight() / 3);
		combo.registerEntityModifier(sm);
		combo.setZIndex(2);
		gameScene.sortChildren();
		gameScene.attachChild(combo);
		new java.util.Timer().schedule(new TimerTask() {
			@Override
			public void run() {
				gameScene.getActivity().runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						combo.setVisible(false);
						combo.clearEntityModifiers();
						gameScene.detachChild(combo);

					}
				});
			}
		}, 1000);
	}

	public void coolAnimation(float pX, float pY) {
		// Shows the label 100 above pY unless that would be negative, then 100 below: pY 60 gives
		// y 160, and pY 300 gives y 200.
		float tmpPosition = pY - 100 < 0.0f ? 100f : -100f;
		final PackerSprite cool = new PackerSprite(pX, pY + tmpPosition, "cool");
		// A 0.4 s scale followed by a 0.6 s rise of 20 with a slight fade lasts 1.0 s, matching
		// the 1000 ms removal below.
		SequenceEntityModifier sm = new SequenceEntityModifier(
				new ScaleModifier(0.4f, 1.0f, 1.3f),
				new ParallelEntityModifier(new MoveYModifier(0.6f, cool.getY(),
						cool.getY() - 20), new AlphaModifier(0.6f, 1.0f, 0.8f)));
		cool.registerEntityModifier(sm);
		cool.setZIndex(3);
		gameScene.sortChildren();
		gameScene.attachChild(cool);
		new java.util.Timer().schedule(new TimerTask() {
			@Override
			public void run() {
				gameScene.getActivity().runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						cool.setVisible(false);
						cool.clearEntityModifiers();
						gameScene.detachChild(cool);

					}
				});
			}
		}, 1000);
	}
}
