/* Working replacement for the maker's engine layer (com.obdeto.engine, which cannot be had), written from its callers. */
package com.obdeto.engine.entity.scene;

/** A scene shown over the scene beneath it; it otherwise behaves as any scene. */
public class DialogScene extends SceneEntity {
}
