/* Working replacement for the maker's engine layer (com.obdeto.engine, which cannot be had), written from its callers. */
package com.obdeto.engine.entity.scene;

import android.view.KeyEvent;

import com.obdeto.engine.activity.SingleScreenActivity;
import com.obdeto.engine.entity.IBounds;
import com.obdeto.engine.entity.scene.tool.SceneBundle;
import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.entity.view.ViewGroupEntity;
import com.obdeto.engine.entity.view.widget.ButtonEntity;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;

/**
 * The scene base: spans the camera and lives on its activity's scene stack, which calls the
 * onCreate, onPause, onResume and onDestroy hooks.
 */
public class SceneEntity extends Scene implements IBounds {
	private SingleScreenActivity mActivity;

	public void setActivity(SingleScreenActivity pActivity) {
		mActivity = pActivity;
	}

	public SingleScreenActivity getActivity() {
		return mActivity;
	}

	public void onCreate(SceneBundle pBundle) {
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void onDestroy() {
	}

	/** BACK finishes the scene. */
	public boolean onKeyUp(int pKeyCode, KeyEvent pEvent) {
		if (pKeyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return false;
	}

	public void startScene(SceneEntity pScene) {
		mActivity.startScene(pScene);
	}

	public void startScene(SceneEntity pScene, SceneBundle pBundle) {
		mActivity.startScene(pScene, pBundle);
	}

	public void finish() {
		mActivity.finishScene(this);
	}

	/** The background goes beneath every other child. */
	public void setBackground(PackerSprite pBackground) {
		pBackground.setZIndex(Integer.MIN_VALUE);
		attachChild(pBackground);
		sortChildren();
	}

	/** Registers the buttons in what it attaches, also inside view groups, as touch areas. */
	@Override
	public void attachChild(IEntity pEntity) {
		super.attachChild(pEntity);
		registerButtons(pEntity);
	}

	private void registerButtons(IEntity pEntity) {
		if (pEntity instanceof ButtonEntity) {
			registerTouchArea((ButtonEntity) pEntity);
		} else if (pEntity instanceof ViewGroupEntity) {
			for (int i = 0; i < pEntity.getChildCount(); i++) {
				registerButtons(pEntity.getChild(i));
			}
		}
	}

	public float getScreenWidth() {
		return mActivity.getScreenWidth();
	}

	public float getScreenHeight() {
		return mActivity.getScreenHeight();
	}

	@Override
	public float getWidth() {
		return getScreenWidth();
	}

	@Override
	public float getHeight() {
		return getScreenHeight();
	}

	/** The x of the bottom edge's left end. */
	public float getBottomX() {
		return getLeftX();
	}
}
