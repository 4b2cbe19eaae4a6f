/* Working replacement for the maker's engine layer (com.obdeto.engine, which cannot be had), written from its callers. */
package com.obdeto.engine.entity.scene.tool;

import java.util.HashMap;

/** The int extras handed to a scene's onCreate. */
public class SceneBundle {
	private final HashMap<String, Integer> mExtras = new HashMap<String, Integer>();

	public void putIntExtra(String pKey, int pValue) {
		mExtras.put(pKey, pValue);
	}

	public int getIntExtra(String pKey, int pDefaultValue) {
		final Integer value = mExtras.get(pKey);
		return value == null ? pDefaultValue : value;
	}
}
