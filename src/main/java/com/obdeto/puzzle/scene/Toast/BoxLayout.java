package com.obdeto.puzzle.scene.Toast;

import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.entity.view.ViewGroupEntity;
import com.obdeto.puzzle.scene.BaseScene;

/**
 * Treasure box panel: its text and the gold balance handed in at creation. Unlike MallLayout,
 * everything is attached to this group, so it moves with it.
 */
public class BoxLayout extends ViewGroupEntity {

	public BoxLayout(float pX, float pY, BaseScene scene, int gold) {
		super(pX, pY);
		init(gold);
	}

	private void init(int gold) {
		PackerSprite bg = new PackerSprite(0, 0, "GAME_BG_XY");
		attachChild(bg);

		PackerSprite font = new PackerSprite(0, 40, "boxfont_a");
		font.setCentrePositionX(bg.getCentreX());
		attachChild(font);

		PackerSprite jinbi = new PackerSprite(0, font.getBottomY() + 30, "jinbi");
		jinbi.setRightPositionX(bg.getCentreX() - 10);
		attachChild(jinbi);

		NumLayout goldNum = new NumLayout(bg.getCentreX() + 10, jinbi.getY(), gold, false,
				"font_white2_num");
		attachChild(goldNum);
	}
}
