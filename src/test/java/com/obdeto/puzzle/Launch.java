package com.obdeto.puzzle;

import com.obdeto.engine.entity.scene.SceneEntity;
import com.obdeto.puzzle_mm_shjj.MainActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: launches MainActivity as Android does, lets the engine run three seconds of looper
 * time and prints the scenes on the stack, bottom first. Run by name: mvn -B test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		for (SceneEntity scene : activity.getScenes()) {
			System.out.println(scene.getClass().getSimpleName());
		}
	}
}
