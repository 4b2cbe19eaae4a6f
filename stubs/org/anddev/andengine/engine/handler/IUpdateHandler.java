/* Stand-in for AndEngine GLES1 (a whole engine and renderer, not rebuilt): no OpenGL, nothing is drawn. */
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
