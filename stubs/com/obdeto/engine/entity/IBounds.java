/* Working replacement for the maker's engine layer (com.obdeto.engine, which cannot be had), written from its callers. */
package com.obdeto.engine.entity;

/** Position helpers from the position and the unscaled size. */
public interface IBounds {
	float getX();

	float getY();

	float getWidth();

	float getHeight();

	void setPosition(float pX, float pY);

	default float getLeftX() {
		return getX();
	}

	default float getRightX() {
		return getX() + getWidth();
	}

	default float getBottomY() {
		return getY() + getHeight();
	}

	default float getCentreX() {
		return getX() + getWidth() / 2;
	}

	default float getCentreY() {
		return getY() + getHeight() / 2;
	}

	default void setCentrePosition(float pX, float pY) {
		setPosition(pX - getWidth() / 2, pY - getHeight() / 2);
	}

	default void setCentrePositionX(float pX) {
		setPosition(pX - getWidth() / 2, getY());
	}

	default void setCentrePositionY(float pY) {
		setPosition(getX(), pY - getHeight() / 2);
	}

	default void setLeftPositionX(float pX) {
		setPosition(pX, getY());
	}

	default void setRightPositionX(float pX) {
		setPosition(pX - getWidth(), getY());
	}

	default void setBottomPositionY(float pY) {
		setPosition(getX(), pY - getHeight());
	}
}
