/* Stand-in for AndEngine GLES1 (a whole engine and renderer, not rebuilt): no OpenGL, nothing is drawn. */
package org.anddev.andengine.entity.modifier;

/** Only a field type in the project: it is never created. */
public abstract class LoopEntityModifier implements IEntityModifier {
}
