package com.obdeto.puzzle.scene.Toast;

import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.entity.view.ViewGroupEntity;

/**
 * A number drawn with a font region of ten tiles (0 to 9), one tile per digit, side by side from
 * x 0. flag is unused: every caller passes false.
 */
public class NumLayout extends ViewGroupEntity {

	public NumLayout(float pX, float pY, int number, boolean flag, String fontRegion) {
		super(pX, pY);
		String digits = String.valueOf(number);
		float x = 0;
		for (int i = 0; i < digits.length(); i++) {
			PackerSprite digit = new PackerSprite(x, 0, fontRegion);
			digit.setCurrentTileIndex(digits.charAt(i) - '0');
			attachChild(digit);
			x = digit.getRightX();
		}
	}
}
