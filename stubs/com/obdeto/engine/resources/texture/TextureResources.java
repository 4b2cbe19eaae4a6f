/* Working replacement for the maker's engine layer (com.obdeto.engine, which cannot be had), written from its callers. */
package com.obdeto.engine.resources.texture;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.anddev.andengine.opengl.texture.TextureManager;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Loads packer XMLs from the assets: each names one atlas image beside it and its regions (name,
 * x, y, width, height, columns, rows), which are registered by name.
 */
public class TextureResources {
	private static final HashMap<String, TiledTextureRegion> REGIONS = new HashMap<String, TiledTextureRegion>();

	public static void loadTexturesFromAssets(Context pContext, TextureManager pTextureManager, String[] pXmlPaths) {
		for (String xmlPath : pXmlPaths) {
			try (InputStream in = pContext.getAssets().open(xmlPath)) {
				final Element atlasElement = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
						.getDocumentElement();
				final String imagePath = xmlPath.substring(0, xmlPath.lastIndexOf('/') + 1)
						+ atlasElement.getAttribute("image");
				final BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				try (InputStream image = pContext.getAssets().open(imagePath)) {
					BitmapFactory.decodeStream(image, null, options);
				}
				final BitmapTextureAtlas atlas = new BitmapTextureAtlas(options.outWidth, options.outHeight,
						TextureOptions.BILINEAR_PREMULTIPLYALPHA);
				final NodeList regions = atlasElement.getElementsByTagName("region");
				for (int i = 0; i < regions.getLength(); i++) {
					final Element region = (Element) regions.item(i);
					final int x = intAttribute(region, "x");
					final int y = intAttribute(region, "y");
					final int width = intAttribute(region, "width");
					final int height = intAttribute(region, "height");
					if (x + width > atlas.getWidth() || y + height > atlas.getHeight()) {
						throw new IllegalArgumentException("Region outside " + imagePath + ": " + region.getAttribute("name"));
					}
					REGIONS.put(region.getAttribute("name"), new TiledTextureRegion(atlas, x, y, width, height,
							intAttribute(region, "columns"), intAttribute(region, "rows")));
				}
				pTextureManager.loadTexture(atlas);
			} catch (Exception e) {
				throw new IllegalArgumentException("Failed loading " + xmlPath, e);
			}
		}
	}

	private static int intAttribute(Element pElement, String pName) {
		return Integer.parseInt(pElement.getAttribute(pName));
	}

	/** An unknown name throws, naming it. */
	public static TiledTextureRegion getRegion(String pName) {
		final TiledTextureRegion region = REGIONS.get(pName);
		if (region == null) {
			throw new IllegalArgumentException("Unknown texture region: " + pName);
		}
		return region;
	}
}
