/* Stand-in for AndEngine GLES1 (a whole engine and renderer, not rebuilt): no OpenGL, nothing is drawn. */
package org.anddev.andengine.engine.handler.timer;

public interface ITimerCallback {
	void onTimePassed(TimerHandler pTimerHandler);
}
