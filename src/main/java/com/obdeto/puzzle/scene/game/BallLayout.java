/*
 * An empty view group at pX, pY; it adds no behaviour.
 */
package com.obdeto.puzzle.scene.game;

import com.obdeto.engine.entity.view.ViewGroupEntity;

public class BallLayout extends ViewGroupEntity {

	public BallLayout(float pX, float pY) {
		super(pX, pY);
	}
}
