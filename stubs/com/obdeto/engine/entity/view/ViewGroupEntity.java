/* Working replacement for the maker's engine layer (com.obdeto.engine, which cannot be had), written from its callers. */
package com.obdeto.engine.entity.view;

import com.obdeto.engine.entity.IBounds;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;

/** Groups children; its size is the box from its origin to the far edges of its children. */
public class ViewGroupEntity extends Entity implements IBounds {
	public ViewGroupEntity(float pX, float pY) {
		super(pX, pY);
	}

	@Override
	public float getWidth() {
		float width = 0;
		for (int i = 0; i < getChildCount(); i++) {
			final IEntity child = getChild(i);
			if (child instanceof IBounds) {
				width = Math.max(width, ((IBounds) child).getRightX());
			}
		}
		return width;
	}

	@Override
	public float getHeight() {
		float height = 0;
		for (int i = 0; i < getChildCount(); i++) {
			final IEntity child = getChild(i);
			if (child instanceof IBounds) {
				height = Math.max(height, ((IBounds) child).getBottomY());
			}
		}
		return height;
	}
}
