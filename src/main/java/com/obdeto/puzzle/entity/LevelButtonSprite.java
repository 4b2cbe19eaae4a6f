/*
 * A ButtonEntity that carries an int type; only the four-argument constructor sets it, and the
 * other leaves it 0.
 */
package com.obdeto.puzzle.entity;

import com.obdeto.engine.entity.view.widget.ButtonEntity;

public class LevelButtonSprite extends ButtonEntity{
	public int type;


	public LevelButtonSprite(float pX, float pY,int type,String pPackerTiledTextureRegion) {
		this(pX, pY,pPackerTiledTextureRegion);
		this.type=type;
	}

	public LevelButtonSprite(float pX, float pY,
			String pPackerTiledTextureRegion) {
		super(pX, pY, pPackerTiledTextureRegion);
		
	}

}
