/*
 * A ButtonEntity at pX, pY drawn from the named tiled region; it adds no behaviour of its own.
 */
package com.obdeto.puzzle.entity;

import com.obdeto.engine.entity.view.widget.ButtonEntity;

public class MyButton extends ButtonEntity {

	public MyButton(float pX, float pY, String pPackerTiledTextureRegion) {
		super(pX, pY, pPackerTiledTextureRegion);
	}
}
