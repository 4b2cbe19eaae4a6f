/*
 * Shows a level-selection page of 20 buttons in a 5-by-4 grid, pages through them with
 * previous/next buttons, and lets the player unlock a page for 2000 gold. The page index count and
 * the saved progress from Share decide which cells show a number, which show a lock, and where the
 * purchase lock appears. Each redraw first detaches the old sprites, then builds new ones. Buying
 * a page updates the saved gold and levels, animates a coin flying to the lock, and redraws the
 * page.
 */
package com.obdeto.puzzle.scene;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import com.obdeto.engine.entity.scene.tool.SceneBundle;
import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.entity.view.widget.ButtonEntity;
import com.obdeto.puzzle.data.Share;
import com.obdeto.puzzle.entity.LevelButtonSprite;
import com.obdeto.puzzle.entity.starParticle;
import com.obdeto.puzzle.res.MyTexture;
import com.obdeto.puzzle.res.SoundManager;
import com.obdeto.puzzle.scene.Toast.NumLayout;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.modifier.IModifier;

public class LevelScene extends BaseScene {

	/**
	 * Cells are indexed k = 0..19 in row-major order; levels, lock and layout share that index.
	 */
	LevelButtonSprite levels[] = new LevelButtonSprite[20];

	PackerSprite lock[] = new PackerSprite[20];

	NumLayout layout[] = new NumLayout[20];

	PackerSprite goldFont;

	ButtonEntity back;

	ButtonEntity last, next;

	static ButtonEntity openLock;

	NumLayout levelNum, goldNum, priceNum;

	PackerSprite x, priceTexture, goldTexture1;

	/**
	 * Zero-based page index; the level a cell stands for is count * 20 + k.
	 */
	int count = 0;

	/**
	 * Highest unlocked zero-based level index, re-read in initNum so that a purchase shows at
	 * once.
	 */
	int mLevel;

	/**
	 * Cleared after a confirmed purchase so the lock cannot be bought twice; initPayLevel sets it
	 * again when it places a new lock.
	 */
	boolean canTouch = true;

	//星星粒子动画
	private starParticle particle;

	//星星纹理
	TextureRegion starTexture;

	private ButtonEntity.OnClickListener onClickListener = new ButtonEntity.OnClickListener() {

		@Override
		public void onClick(ButtonEntity pButtonEntity, float pTouchAreaLocalX,
				float pTouchAreaLocalY) {
			if (pButtonEntity == last) {
				if (count > 0) {
					count--;
					initNum();
				}
				initLevelNum();
			} else if (pButtonEntity == next) {
				// Combined with changeButton, which disables next once count reaches 49, this
				// keeps the page index bounded.
				if (count < 50) {
					count++;
					initNum();
				}
				initLevelNum();
			} else if (pButtonEntity == openLock) {
				if (canTouch) {
					// Example: level 19 gives (19 + 1) / 20 = 1, so pages 0 and 1 may be bought;
					// level 18 gives 0, so only page 0 may.
					int thisCount = (Share.getLevel(getActivity()) + 1) / 20;
					if (count <= thisCount) {
						payToast("是否使用2000金币购买20关游戏？", 1);
					} else {
						Toast.makeText(getActivity(), "请开启前一页关卡", Toast.LENGTH_SHORT).show();
					}
				}
			} else if (pButtonEntity == back) {
				finish();
			}
			// Plays for every button, back included.
			SoundManager.getSound().playerSound("button.gif");
		}
	};

	@Override
	public void onCreate(SceneBundle bundle) {
		super.onCreate(bundle);
		// init must run first because initLevelNum positions its label from last, which grid
		// creates.
		init();
		initLevelNum();
	}

	private void init() {
		PackerSprite bg = new PackerSprite(0, 0, "game_bg");
		setBackground(bg);

		starTexture = MyTexture.getStar();

		mLevel = Share.getLevel(getActivity());

		// grid has to come before initNum, which reads levels and lock.
		grid();

		initNum();

		back = new ButtonEntity(0, 0, "game_tongguan_bt_cxks");
		back.setPosition(getX() + 10, getY() + 20);
		back.setOnClickListener(onClickListener);
		attachChild(back);

		goldFont = new PackerSprite(getCentreX(), getY() + 50, "ydmm_jb");
		goldFont.setCentrePositionX(getCentreX() - 50);
		goldFont.setScale(1.2f);
		attachChild(goldFont);

		// Never attached; it only serves as a position anchor for goldNum.
		goldTexture1 = new PackerSprite(goldFont.getRightX(), goldFont.getY() - 5, "gold_a");
		goldTexture1.setScale(0.7f);

		initGoldNum();

	}

	private void initLevelNum() {
		// Removes the previous label before making a new one; on the first call levelNum is still
		// null.
		detachChild(levelNum);
		levelNum = new NumLayout(last.getRightX() + 40, last.getY() + 10, count + 1, false,
				"font_gold2_num");
		levelNum.setCentrePosition(last.getRightX() + 40, last.getY() + 10);
		attachChild(levelNum);
	}

	private void initGoldNum() {
		int goldCount = Share.getGold(getActivity());
		Log.d("levelScene", "goldCount:" + goldCount);
		detachChild(goldNum);
		goldNum = new NumLayout(0, 0, goldCount, false, "font_gold2_num");
		goldNum.setPosition(goldTexture1.getX() + 10, goldTexture1.getY() + 5);
		attachChild(goldNum);

	}

	private void grid() {
		// Centres a grid 384 px wide; columns are 106 px apart and rows 116 px apart, starting at
		// y = 120.
		float first_X = (getRightX() - 384) / 2;// 起始位置
		int k = 0;
		for (int i = 0; i < 5; i++) {
			for (int j = 0; j < 4; j++) {
				levels[k] = new LevelButtonSprite(first_X - 10 + j * (75 + 31), 120 + i * (75 + 41),
						k, "login_bt_GK") {

					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
						// Example: on page 1, cell 3 is level 23 and opens only if mLevel >= 23.
						// Returning false leaves the touch unconsumed.
						if (type + count * 20 <= mLevel) {
							goGameScene(type);
						}
						return false;
					}

				};
				attachChild(levels[k]);

				lock[k] = new PackerSprite(levels[k].getX() + 5, levels[k].getY() + 4,
						"login_bt_GK_suo");
				attachChild(lock[k]);
				k++;
			}
		}

		last = new ButtonEntity(first_X, getBottomY() - 100, "login_bt_syy");
		last.setOnClickListener(onClickListener);
		last.setFollowTextureRegionSize(false);
		attachChild(last);

		next = new ButtonEntity(getCentreX() + 50, getBottomY() - 100, "login_bt_xyy");
		next.setOnClickListener(onClickListener);
		next.setFollowTextureRegionSize(false);
		attachChild(next);

	}

	private void goGameScene(int type) {
		SceneBundle levelBundle = new SceneBundle();
		// The game receives the zero-based level index.
		levelBundle.putIntExtra("level", count * 20 + type);
		startScene(new GameScene(), levelBundle);
		SoundManager.getSound().playerSound("button.gif");
		finish();
	}

	private void exitToast() {
		new AlertDialog.Builder(getActivity()).setTitle("提示").setMessage("是否返回菜单？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				}).show();
	}

	private void initNum() {
		mLevel = Share.getLevel(getActivity());
		// Clears the previous page's lock, price and coin sprites before deciding whether this
		// page needs them.
		detachSprite();
		int k = 0;
		for (int i = 0; i < 5; i++) {
			for (int j = 0; j < 4; j++) {
				detachChild(layout[k]);
				// Only unlocked cells get a number; locked cells show the padlock instead.
				if (count * 20 + k <= mLevel) {
					layout[k] = new NumLayout(levels[k].getX(), levels[k].getY(), k + 1 + count * 20,
							false, "font_bule2_num");
					layout[k].setCentrePosition(levels[k].getCentreX(), levels[k].getCentreY());
					attachChild(layout[k]);
				}
				if (count * 20 + k <= mLevel) {
					lock[k].setVisible(false);
				} else {
					lock[k].setVisible(true);
				}

				//开启20关，画出具体的金币和钥匙
				if (count * 20 + k == 4 && count * 20 + k >= Share.getOpenLevel(getActivity())) {
					initPayLevel(k);
				} else if ((count * 20 + k) != 0 && (count * 20 + k) % 20 == 0
						&& count * 20 + k > Share.getOpenLevel(getActivity())) {
					initPayLevel(k);
				}
				k++;
			}
		}

		changeButton();

	}

	private void detachSprite() {
		detachChild(x);
		unregisterTouchArea(openLock);
		detachChild(openLock);
		detachChild(priceNum);
		detachChild(priceTexture);
	}

	private void initPayLevel(int k) {
		canTouch = true;

		// The old lock must be unregistered and detached before the reference is replaced, or a
		// stale touch area would remain.
		unregisterTouchArea(openLock);
		detachChild(openLock);
		openLock = new ButtonEntity(levels[k].getX(), levels[k].getY(), "lock2");
		openLock.setCentrePosition(levels[k].getCentreX(), levels[k].getCentreY());
		openLock.setOnClickListener(onClickListener);
		attachChild(openLock);

		priceTexture = new PackerSprite(levels[k].getX(), levels[k].getY(), "ydmm_jb");
		priceTexture.setPosition(levels[k].getX(), levels[k].getBottomY() - 10);
		priceTexture.setScale(0.7f);
		attachChild(priceTexture);

		x = new PackerSprite(priceTexture.getRightX(), priceTexture.getCentreY() - 5, "gold_x");
		attachChild(x);

		// The displayed price of 2000 matches the amount payToast deducts.
		priceNum = new NumLayout(levels[k].getX(), levels[k].getCentreY(), 2000, false,
				"font_gold2_num");
		// priceNum takes its position from x.
		priceNum.setPosition(x.getX(), x.getY());
		priceNum.setScale(0.7f);
		attachChild(priceNum);
	}

	private void changeButton() {
		// The previous button is disabled on page 0 and the next button from page 49 on.
		if (count > 0) {
			last.setEnabled(true);
		} else {
			last.setEnabled(false);
		}
		if (count < 49) {
			next.setEnabled(true);
		} else {
			next.setEnabled(false);
		}
	}

	private void starEff() {
		// A coin moves for 0.5 s from the gold counter to the lock while star particles follow the
		// same path.
		PackerSprite jinbi = new PackerSprite(goldNum.getX(), goldNum.getY(), "gold");
		MoveModifier modifier = new MoveModifier(0.5f, goldNum.getX(), openLock.getX(), goldNum
				.getY(), openLock.getCentreY(), new IEntityModifier.IEntityModifierListener() {

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				// When the move ends, the particles stop, the coin is removed and the purchase
				// sprites are cleared.
				unregisterUpdateHandler(particle);
				detachChild(pItem);
				particle.stop();
				detachSprite();
			}
		});
		jinbi.registerEntityModifier(modifier);
		attachChild(jinbi);

		particle = new starParticle(getActivity());
		particle.myParticle(goldNum.getX(), goldNum.getY(), this, starTexture);
		particle.setSpeed(goldNum.getX(), openLock.getX(), goldNum.getY(), openLock.getBottomY());
		registerUpdateHandler(particle);
	}

	/**
	 * type 1 asks to buy the current page; type 0 offers to open the mall.
	 */
	private void payToast(String message, final int type) {
		new AlertDialog.Builder(getActivity()).setTitle("提示").setMessage("" + message)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Requires at least 2000 gold; for example, 2500 leaves 500.
						if (type == 1 && Share.getGold(getActivity()) - 2000 >= 0) {
							canTouch = false;
							Share.setGold(getActivity(), Share.getGold(getActivity()) - 2000);
							Log.d("payToast", "Share.getOpenLevel(getActivity()): "
									+ Share.getOpenLevel(getActivity()));
							// The open level rises by 19, and the level is set to the last cell of
							// this page, so for count 1 it becomes 39.
							Share.setOpenLevel(getActivity(), Share.getOpenLevel(getActivity()) + 19);
							Share.setLevel(getActivity(), count * 20 + 19);

							Log.d("payToast22", "Share.getOpenLevel(getActivity()): "
									+ Share.getOpenLevel(getActivity()));

							// Refreshes goldNum first because starEff starts from its position,
							// and runs starEff before initNum so the coin aims at the lock before
							// it is replaced.
							initGoldNum();
							starEff();
							initNum();
						} else if (type == 0) {
							startScene(new MallScene());
							finish();
						} else {
							// With too little gold, asks again with type 0, whose confirm button
							// leads to the mall.
							payToast("您的金币不足购买20关，是否去商城充值？", 0);
						}

					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				}).show();
	}
}
