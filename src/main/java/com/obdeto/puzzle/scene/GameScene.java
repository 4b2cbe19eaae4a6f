/*
 * Runs one level of a ball-shooting game. onCreate reads the "level" extra and builds the layout
 * and a GameControl over Map, GridManager and ScoreSys, then gameStart loads the level and creates
 * a Clock. Touch moves aim the shooter, releases fire, and onTimeOver fires at the last stored aim
 * point. shootBallList queues the ready and preview colours, drawn from colours on the grid. The
 * change and skip buttons pause play and offer to spend 100 gold held in Share, falling back to a
 * purchase dialog.
 */
package com.obdeto.puzzle.scene;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.obdeto.engine.entity.scene.tool.SceneBundle;
import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.entity.view.widget.ButtonEntity;
import com.obdeto.puzzle.PullzeConstant;
import com.obdeto.puzzle.data.Map;
import com.obdeto.puzzle.data.Share;
import com.obdeto.puzzle.entity.Ball;
import com.obdeto.puzzle.entity.ShootBall;
import com.obdeto.puzzle.manage.Clock;
import com.obdeto.puzzle.manage.GameControl;
import com.obdeto.puzzle.manage.GridManager;
import com.obdeto.puzzle.manage.Interface.OnTimeOverListener;
import com.obdeto.puzzle.manage.ScoreSys;
import com.obdeto.puzzle.res.SoundManager;
import com.obdeto.puzzle.scene.game.BallLayout;
import com.obdeto.puzzle.scene.game.ShooterLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.input.touch.TouchEvent;

public class GameScene extends BaseScene implements OnTimeOverListener {
	/* 箭头位置 */
	public static float firstBall_X, firstBall_Y = 35;
	/**
	 * Static, so every GameScene instance shares one level; onCreate overwrites it from the
	 * bundle, and nextLevel, the skip checks and the pause bundles all read it.
	 */
	public static int level;
	GameScene gameScene;
	ShooterLayout shooterLayout;
	/* 界面分割线 */
	public PackerSprite cordon, board;
	GameControl gameControl;
	LoopEntityModifier leftLoopScaleModifier;
	private boolean GamePause;
	/* 倒计时 */
	Clock clock;

	public GameControl getGameControl() {
		return gameControl;
	}

	/**
	 * Colour queue: index 0 is the ball fired next, index 1 the preview; createBallList tops it up
	 * to two entries.
	 */
	List<Integer> shootBallList = new ArrayList<Integer>();
	List<Ball> sameColorList = new ArrayList<Ball>();
	Handler handler = new Handler();
	Random r = new Random();
	ButtonEntity skipButton, pauseButton, changeButton;
	BallLayout ballLayout;

	public boolean isGamePause() {
		return GamePause;
	}

	@Override
	public void onCreate(SceneBundle pBundle) {
		super.onCreate(pBundle);
		gameScene = this;
		// Centres a play area of width PullzeConstant.RightX; for example a right edge of 480 and
		// a RightX of 400 give 40.
		firstBall_X = (getRightX() - PullzeConstant.RightX) / 2;
		// Falls back to -1 when the bundle has no "level" extra, and that value is passed straight
		// to loadLevel.
		level = pBundle.getIntExtra("level", -1);
		// init must run first, because gameStart uses the GameControl that init assigns at its
		// end.
		init();
		gameStart(level);
	}

	private void init() {
		PackerSprite bg = new PackerSprite(0, 0, "game_bg");
		setBackground(bg);

		/* 射手球模块 */
		shooterLayout = new ShooterLayout(0, 0, this);
		shooterLayout.setCentrePositionX(getCentreX());
		shooterLayout.setBottomPositionY(getBottomY() + 40);
		attachChild(shooterLayout);

		/* 界面的分割线 */
		board = new PackerSprite(0, 0, "game_hengt");
		board
				.setPosition(
						(getRightX() - board.getWidth()) / 2,
						getY() + (-board.getHeight()) + firstBall_Y);
		attachChild(board);

		cordon = new PackerSprite(getX(), shooterLayout.getY(), "game_gx_blue");
		cordon.setPosition(firstBall_X - 60, shooterLayout.getY());
		attachChild(cordon);

		/* 红线区域碰撞边 */
		PackerSprite guard_left = new PackerSprite(getLeftX() - 60, 0,
				"game_bianyuan_z");
		// The left guard's right edge lands on getX() + firstBall_X and the right guard starts at
		// firstBall_X + RightX, so together they frame the play width.
		guard_left.setLeftPositionX(getX() - guard_left.getWidth()
				+ firstBall_X);
		attachChild(guard_left);
		PackerSprite guard_right = new PackerSprite(getRightX(), 0,
				"game_bianyuan_r");
		guard_right.setPosition(PullzeConstant.RightX + firstBall_X, 0);
		attachChild(guard_right);

		// Only posts a Runnable; its colour lookup reads gameControl, which is assigned at the end
		// of init.
		setToastBall();

		/* 暂停按钮 */
		pauseButton = new ButtonEntity(guard_left.getRightX() - 5, guard_left
				.getBottomY()
				- 210, "game__zanting");
		pauseButton.setOnClickListener(onClickListener);
		attachChild(pauseButton);

		/* 调换按钮 */
		changeButton = new ButtonEntity(0, 0, "game_bt_genghuan");
		changeButton.setPosition(guard_right.getX() - changeButton.getWidth(),
				getBottomY() - changeButton.getHeight() - 13);
		changeButton.setOnClickListener(onClickListener);
		attachChild(changeButton);

		/* 跳过按钮 */
		skipButton = new ButtonEntity(0, 0, "game_bt_tiaoguo");
		skipButton.setPosition(guard_right.getX() - skipButton.getWidth(),
				changeButton.getY() - skipButton.getHeight() - 20);
		skipButton.setOnClickListener(onClickListener);
		attachChild(skipButton);

		Map map = new Map();
		GridManager gridManager = new GridManager();
		ScoreSys scoreSys = new ScoreSys();
		gameControl = new GameControl(getActivity(), this, map, gridManager,
				scoreSys);
	}

	public void gameStart(int level) {
		gameControl.getGridManager().mlist.clear();
		gameControl.reset();
		int[][] data = gameControl.getMap().loadLevel(level, getActivity());
		gameControl.initMap(data, this);
		gameControl.startAnimation();
		clock = new Clock(this, this);
	}

	/* 初始化，设置预备球 */
	private void setToastBall() {
		handler.post(new Runnable() {

			@Override
			public void run() {
				int color = getBallColor(0);
				int nexttoastColor = getBallColor(1);
				shooterLayout.setReadyBall(Ball.BallRes(color));
				shooterLayout.setToastBall(Ball.BallRes(nexttoastColor));
			}
		});
	}

	/* 更换预备球 */
	private void changeBall() {
		handler.post(new Runnable() {

			@Override
			public void run() {
				// Swaps the two queued colours, so [red, blue] becomes [blue, red]; setToastBall
				// then redraws them and adds nothing, because the list already holds two.
				int color = shootBallList.get(0);
				int nexttoastColor = shootBallList.get(1);
				shootBallList.clear();
				shootBallList.add(nexttoastColor);
				shootBallList.add(color);
				setToastBall();
			}
		});
	}

	/* 行球的地方 */
	private void shootBall(final float pX, final float pY) {
		if (gameControl.isCanShoot() && gameControl.isGameStart()) {
			// canShoot is cleared at once, so later releases or a timer expiry do nothing until it
			// is set true again; the clock restarts for the new shot.
			gameControl.setCanShoot(false);
			clock.reset();
			handler.post(new Runnable() {

				@Override
				public void run() {
					// With [red, blue], red is fired and remove(0) leaves [blue]; the setToastBall
					// Runnable posted here runs afterwards, adds a random colour and shows blue as
					// the ready ball.
					initShootBall(getBallColor(0), pX, pY);
					setToastBall();
					shootBallList.remove(0);

				}

			});
		}
	}

	/* 发射球 */
	private void initShootBall(final int color, float pX, float pY) {
		// The ball starts at the horizontal centre minus 20, 110 px above the bottom, and gets the
		// aim point through setSpeed; each shot is counted in ScoreSys.
		ShootBall shootBall = new ShootBall(getRightX() / 2 - 20, getBottomY()
				- 110, color, Ball.BallRes(color), this);
		attachChild(shootBall);
		gameControl.getScoreSys().setShootCount();
		shootBall.setCanMove(true);
		shootBall.setSpeed(pX, pY);
		SoundManager.getSound().playerSound("shoot.gif");
	}

	/* 生成随机数，用于决定预备球 */
	private int randomNum(int count) {
		// Random.nextInt needs count > 0, so the grid must report at least one colour.
		return r.nextInt(count);
	}

	/* 获取出随机的颜色 */
	private int getBallColor(int num) {
		createBallList();
		return shootBallList.get(num);
	}

	/* 根据场景球颜色，为预备球决定颜色 */
	private void createBallList() {
		// Colours are drawn uniformly by index from the grid's current colour list, so queued
		// balls only use colours that list reports.
		int num = gameControl.getGridManager().getBallColorNum().size();
		// Two passes with a size check top the list up to exactly two: an empty list gets two
		// random colours, a list of one gets one.
		for (int k = 0; k < 2; k++) {
			if (shootBallList.size() < 2) {
				shootBallList.add(gameControl.getGridManager()
						.getBallColorNum().get(randomNum(num)));
			}
		}
	}

	@Override
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		super.onSceneTouchEvent(pSceneTouchEvent);
		switch (pSceneTouchEvent.getAction()) {
		case TouchEvent.ACTION_DOWN:
			break;
		case TouchEvent.ACTION_MOVE:
			if (getGameControl().isGameStart()) {
				// Aim is stored only for moves above y 665, so the timer fires at the last such
				// point, while the shooter graphic follows every move.
				if (pSceneTouchEvent.getY() < 665) {
					gameControl.aimX = pSceneTouchEvent.getX();
					gameControl.aimY = pSceneTouchEvent.getY();
				}
				shooterLayout.moveDirection(pSceneTouchEvent);
			}
			break;
		case TouchEvent.ACTION_UP:
			// A release fires only when it is more than 20 px above the shooter layout's top, even
			// if no move came before it.
			if (pSceneTouchEvent.getY() < shooterLayout.getY() - 20) {
				shootBall(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
			}
			break;
		}
		return true;
	}

	@Override
	public void onTimeOver() {
		shootBall(gameControl.aimX, gameControl.aimY);// 超时后自动发射
	}

	private void nextLevel() {
		SceneBundle pBundle = new SceneBundle();
		// The next scene is started with level + 1, the current level is saved through
		// Share.setLevel, and only then does this scene finish.
		pBundle.putIntExtra("level", level + 1);
		startScene(new GameScene(), pBundle);
		Share.setLevel(getActivity(), level);
		finish();
	}

	/* 转换对话框 */
	private void changeToast() {
		new AlertDialog.Builder(getActivity()).setTitle("提示").setMessage(
				"是否花费100金币使用交换此道具？").setPositiveButton("确定",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						changeButtonToast();
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				gameScene.startGameScene();
			}
		}).show();
	}

	/* 跳过关卡的对话框 */
	private void skipToast() {
		// Levels below the stored Share.getLevel value skip through without a dialog or a charge.
		if (level < Share.getLevel(getActivity())) {
			skipButton();
		} else {
			new AlertDialog.Builder(getActivity()).setTitle("提示").setMessage(
					"是否花费100金币使用跳过此道具？").setPositiveButton("确定",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							skipButton();
						}
					}).setNegativeButton("取消",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							gameScene.startGameScene();
						}
					}).show();
		}
	}

	/* 使用交换道具，金币不足则提示购买 */
	private void changeButtonToast() {
		// Charges 100 gold only if enough remains: 150 becomes 50 and the balls swap, while 80
		// opens the purchase dialog instead.
		if (Share.getGold(getActivity()) - 100 >= 0) {
			Share.setGold(getActivity(), Share.getGold(getActivity()) - 100);
			changeBall();
			gameScene.startGameScene();
		} else {
			payToast();
		}
	}

	/* 确定下一关 */
	private void skipButton() {
		Log.d("gamescene", "level : " + level + "  Share.getLevel(getActivity())): " + Share.getLevel(getActivity()));
		// The free-skip check is repeated because the confirm button also reaches here; otherwise
		// 100 gold is taken, as in changeButtonToast.
		if (level < Share.getLevel(getActivity())) {
			nextLevel();
		} else if (Share.getGold(getActivity()) - 100 >= 0) {
			Share.setGold(getActivity(), Share.getGold(getActivity()) - 100);
			nextLevel();
		} else {
			payToast();
		}

	}

	/*付费对话框*/
	private void payToast() {
		new AlertDialog.Builder(getActivity()).setTitle("提示").setMessage(
				"您的金币不足使用此道具，是否购买使用").setPositiveButton("确定",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Resumes play, then starts PauseScene and MallScene in that order, each
						// given the current level.
						gameScene.startGameScene();
						SceneBundle bundle=new SceneBundle();
						bundle.putIntExtra("level", level);
						startScene(new PauseScene(gameScene),bundle);
						startScene(new MallScene(), bundle);
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				gameScene.startGameScene();
			}
		}).show();
	}

	private ButtonEntity.OnClickListener onClickListener = new ButtonEntity.OnClickListener() {

		@Override
		public void onClick(ButtonEntity pButtonSprite, float pTouchAreaLocalX,
				float pTouchAreaLocalY) {
			// Change and skip call stopGameScene before their dialogs, and each cancel button
			// calls startGameScene again; skip is refused with a short toast unless level is below
			// Share.getOpenLevel.
			if (pButtonSprite == changeButton) {
				gameScene.stopGameScene();
				changeToast();
			} else if (pButtonSprite == skipButton) {
					if (level < Share.getOpenLevel(getActivity())) {
						gameScene.stopGameScene();
						skipToast();
					} else {
						Toast.makeText(getActivity(), "关卡还未开启", Toast.LENGTH_SHORT)
								.show();
					}
			} else if (pButtonSprite == pauseButton) {
				// 进入暂停画面
				SceneBundle pBundle = new SceneBundle();
				pBundle.putIntExtra("level", level);
				startScene(new PauseScene(gameScene), pBundle);
			}
			SoundManager.getSound().playerSound("change.gif");
		}
	};

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back returns false without finishing or calling BaseScene, so the key never leaves
			// the level.
			return false;
		}
		return super.onKeyUp(keyCode, event);
	}

	/* 游戏暂停 */
	@Override
	public void onPause() {
		GamePause = true;
		super.onPause();
	}

	/* 游戏开始继续 */
	@Override
	public void onResume() {
		GamePause = false;
		super.onResume();
	}
}
