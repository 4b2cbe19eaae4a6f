/* Working replacement for the maker's engine layer (com.obdeto.engine, which cannot be had), written from its callers. */
package com.obdeto.engine.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;

import com.obdeto.engine.entity.scene.SceneEntity;
import com.obdeto.engine.entity.scene.tool.SceneBundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.texture.TextureManager;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * One activity that keeps a stack of scenes. The top scene is the engine's scene and alone gets
 * updates, touches and keys; an empty stack finishes the activity.
 */
public abstract class SingleScreenActivity extends BaseGameActivity {
	private final ArrayList<SceneEntity> mScenes = new ArrayList<SceneEntity>();

	protected abstract float getDesiredWidth();

	protected abstract float getDesiredHeight();

	/** 2 keeps the desired height and takes the width from the display's ratio. */
	protected abstract int getRatioMode();

	protected abstract EngineOptions.ScreenOrientation getScreenOrientation();

	protected abstract void onInit();

	protected EngineOptions onCreateEngineOptions() {
		float width = getDesiredWidth();
		final float height = getDesiredHeight();
		if (getRatioMode() == 2) {
			final DisplayMetrics metrics = getResources().getDisplayMetrics();
			width = height * metrics.widthPixels / metrics.heightPixels;
		}
		return new EngineOptions(true, getScreenOrientation(), new Camera(0, 0, width, height));
	}

	@Override
	public Engine onLoadEngine() {
		return new Engine(onCreateEngineOptions());
	}

	/** The scene stack sets the engine's scene. */
	@Override
	public Scene onLoadScene() {
		return null;
	}

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		onInit();
	}

	public TextureManager getTextureManager() {
		return mEngine.getTextureManager();
	}

	public float getScreenWidth() {
		return mEngine.getCamera().getWidth();
	}

	public float getScreenHeight() {
		return mEngine.getCamera().getHeight();
	}

	public SceneEntity getTopScene() {
		return mScenes.isEmpty() ? null : mScenes.get(mScenes.size() - 1);
	}

	/** The scenes on the stack, bottom first. */
	public List<SceneEntity> getScenes() {
		return Collections.unmodifiableList(mScenes);
	}

	public void startScene(SceneEntity pScene) {
		startScene(pScene, new SceneBundle());
	}

	/** The old top is paused; the new scene gets this activity and its bundle, then is the top. */
	public void startScene(SceneEntity pScene, SceneBundle pBundle) {
		final SceneEntity top = getTopScene();
		if (top != null) {
			top.onPause();
		}
		pScene.setActivity(this);
		pScene.onCreate(pBundle);
		mScenes.add(pScene);
		mEngine.setScene(pScene);
	}

	/** Removes the scene wherever it stands; a scene no longer on the stack is left alone. */
	public void finishScene(SceneEntity pScene) {
		final int index = mScenes.indexOf(pScene);
		if (index < 0) {
			return;
		}
		final boolean wasTop = index == mScenes.size() - 1;
		mScenes.remove(index);
		pScene.onDestroy();
		final SceneEntity top = getTopScene();
		mEngine.setScene(top);
		if (top == null) {
			finish();
		} else if (wasTop) {
			top.onResume();
		}
	}

	/** Keys go to the top scene and never fall through to the activity while a scene is open. */
	@Override
	public boolean onKeyUp(int pKeyCode, KeyEvent pEvent) {
		final SceneEntity top = getTopScene();
		if (top == null) {
			return super.onKeyUp(pKeyCode, pEvent);
		}
		top.onKeyUp(pKeyCode, pEvent);
		return true;
	}

	@Override
	protected void onResume() {
		final SceneEntity top = getTopScene();
		super.onResume();
		if (top != null) {
			top.onResume();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		final SceneEntity top = getTopScene();
		if (top != null) {
			top.onPause();
		}
	}
}
