package com.obdeto.puzzle.scene;

import android.content.DialogInterface;

import com.obdeto.puzzle.AppTestBase;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.robolectric.shadows.ShadowAlertDialog;

/** Ways through the menu and readings of what a scene shows, for the scene tests. */
abstract class SceneTestBase extends AppTestBase {
	/** Closes the gift pack that opens over the menu. */
	MenuScene menu() {
		tap(((LiBaoScene) top()).back);
		return (MenuScene) top();
	}

	/** Menu, start, then the first level. */
	GameScene openGame() {
		tap(menu().start);
		tap(((LevelScene) top()).levels[0]);
		return (GameScene) top();
	}

	void ok() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(50);
	}

	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String name) throws Exception {
		java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(owner);
	}

	/** The nth child of the given class. */
	@SuppressWarnings("unchecked")
	static <T> T child(IEntity parent, Class<T> type, int nth) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			if (type.isInstance(parent.getChild(i)) && nth-- == 0) {
				return (T) parent.getChild(i);
			}
		}
		return null;
	}

	/** The number a NumLayout shows, read from its digit tiles. */
	static String digits(IEntity number) {
		StringBuilder digits = new StringBuilder();
		for (int i = 0; i < number.getChildCount(); i++) {
			digits.append(((AnimatedSprite) number.getChild(i)).getCurrentTileIndex());
		}
		return digits.toString();
	}
}
