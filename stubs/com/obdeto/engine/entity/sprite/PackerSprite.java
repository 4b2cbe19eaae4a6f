/* Working replacement for the maker's engine layer (com.obdeto.engine, which cannot be had), written from its callers. */
package com.obdeto.engine.entity.sprite;

import com.obdeto.engine.entity.IBounds;
import com.obdeto.engine.resources.texture.TextureResources;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

/** An animated sprite of a region named in the loaded packer XMLs. */
public class PackerSprite extends AnimatedSprite implements IBounds {
	public PackerSprite(float pX, float pY, String pRegionName) {
		super(pX, pY, TextureResources.getRegion(pRegionName));
	}
}
