package com.obdeto.puzzle.scene.Toast;

import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.entity.view.ViewGroupEntity;
import com.obdeto.puzzle.scene.WinScene;

/**
 * Result panel of the win scene: the title, three stars, the level number, the score and the
 * number of shots, laid out in a column about WIDTH wide.
 */
public class WinLayout extends ViewGroupEntity {
	private static final float WIDTH = 340;

	public WinLayout(float pX, float pY, WinScene scene, int level, int isWin, int star,
			int shootCount, int score) {
		super(pX, pY);
		init(level, isWin, star, shootCount, score);
	}

	private void init(int level, int isWin, int star, int shootCount, int score) {
		PackerSprite title = new PackerSprite(0, 0, isWin == 1 ? "game_tongguan_good" : "lost");
		title.setCentrePositionX(WIDTH / 2);
		attachChild(title);

		float y = title.getBottomY() + 20;
		for (int i = 0; i < 3; i++) {
			PackerSprite xx = new PackerSprite(0, y, "game_tongguan_xx");
			xx.setCentrePositionX(WIDTH / 2 + (i - 1) * (xx.getWidth() + 10));
			// Tile 1 is a lit star, tile 0 a dim one.
			xx.setCurrentTileIndex(i < star ? 1 : 0);
			attachChild(xx);
			if (i == 2) {
				y = xx.getBottomY() + 20;
			}
		}

		NumLayout levelNum = new NumLayout(0, y, level, false, "font_gold1_num");
		levelNum.setCentrePositionX(WIDTH / 2);
		attachChild(levelNum);

		PackerSprite jifen = new PackerSprite(20, levelNum.getBottomY() + 20, "game_tongguan_bt_jifen");
		attachChild(jifen);
		NumLayout scoreNum = new NumLayout(jifen.getRightX() + 20, jifen.getY(), score, false,
				"font_white_num");
		attachChild(scoreNum);

		PackerSprite jida = new PackerSprite(20, jifen.getBottomY() + 20, "game_tongguan_bt_jida");
		attachChild(jida);
		NumLayout shootNum = new NumLayout(jida.getRightX() + 20, jida.getY(), shootCount, false,
				"font_white2_num");
		attachChild(shootNum);
	}
}
