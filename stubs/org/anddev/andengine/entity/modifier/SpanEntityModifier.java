/* Stand-in for AndEngine GLES1 (a whole engine and renderer, not rebuilt): no OpenGL, nothing is drawn. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

/** Moves one or two values from their start to their end, linearly or by an ease function. */
public abstract class SpanEntityModifier extends EntityModifier {
	private final float mFromA;
	private final float mToA;
	private final float mFromB;
	private final float mToB;
	private final IEaseFunction mEaseFunction;

	protected SpanEntityModifier(float pDuration, float pFromA, float pToA, float pFromB, float pToB,
			IEntityModifierListener pListener, IEaseFunction pEaseFunction) {
		super(pDuration, pListener);
		mFromA = pFromA;
		mToA = pToA;
		mFromB = pFromB;
		mToB = pToB;
		mEaseFunction = pEaseFunction;
	}

	@Override
	protected void onSetValues(IEntity pItem, float pSecondsElapsed) {
		final float percentage = mDuration <= 0 ? 1
				: mEaseFunction == null ? pSecondsElapsed / mDuration
						: mEaseFunction.getPercentage(pSecondsElapsed, mDuration);
		onSetValues(pItem, mFromA + (mToA - mFromA) * percentage, mFromB + (mToB - mFromB) * percentage);
	}

	protected abstract void onSetValues(IEntity pItem, float pValueA, float pValueB);
}
