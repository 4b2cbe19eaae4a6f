/*
 * Base for Robolectric tests that run the real activity. Before each test it builds MainActivity
 * through its full start-up and idles the main looper. Subclasses then act through tap, back and
 * idle, and read the current scene with top(). Every input helper idles afterwards, so the engine
 * handles the event before the test checks anything.
 */
package com.obdeto.puzzle;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.obdeto.engine.entity.scene.SceneEntity;
import com.obdeto.engine.entity.view.widget.ButtonEntity;
import com.obdeto.puzzle_mm_shjj.MainActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Starts MainActivity as Android does and drives it as a user would: taps, BACK, time. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected MainActivity activity;

	@Before
	public void startApp() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle(100);
	}

	protected void idle(long millis) {
		ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
	}

	protected SceneEntity top() {
		return activity.getTopScene();
	}

	/** A touch at a camera point on the activity's view. */
	protected void touch(int action, float x, float y) {
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// Camera points are scaled to view pixels; when the view has no size yet, the scale falls
		// back to 1. For example, a 960-wide view over a screen width of 480 doubles x.
		float scaleX = view.getWidth() > 0 ? view.getWidth() / activity.getScreenWidth() : 1;
		float scaleY = view.getHeight() > 0 ? view.getHeight() / activity.getScreenHeight() : 1;
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x * scaleX, y * scaleY, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		idle(50);
	}

	/** Taps the middle of a button, wherever its parents put it. */
	protected void tap(ButtonEntity button) {
		// The scene origin expressed in the button's local coordinates gives its offset.
		// Subtracting it from the local middle yields that middle in scene coordinates.
		float[] local = button.convertSceneToLocalCoordinates(0, 0);
		tap(button.getWidth() / 2 - local[0], button.getHeight() / 2 - local[1]);
	}

	protected void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle(50);
	}
}
