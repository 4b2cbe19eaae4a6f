/*
 * Packs two asset images into one 256x256 atlas and keeps their regions in static fields for other
 * code to read. It then registers the atlas with the engine's texture manager.
 */
package com.obdeto.puzzle.res;

import com.obdeto.puzzle_mm_shjj.MainActivity;

import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class MyTexture {
    private static MyTexture myTexture;
    /**
     * This always returns the one shared instance; it loads textures only when loadTexture is
     * called.
     */
    public static MyTexture getTexture(){
        if(myTexture == null){
            myTexture = new MyTexture();
        }
        return myTexture;
    }

    public void loadTexture(MainActivity mainActivity) {
        region(mainActivity);
    }
    BitmapTextureAtlas mTexture;
    /**
     * blueBall and star stay null until loadTexture has run.
     */
    public static TextureRegion blueBall;
    public static TextureRegion star;
    private void region(MainActivity mainActivity) {
        // The base path is a static factory setting, so the file names below resolve under gfx/.
        // It stays set for any later createFromAsset call until something changes it.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        mTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

        blueBall = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTexture, mainActivity, "ball_xs_blue.png", 0, 0);
        // The star starts at x=31, so the ball image must be at most 31 pixels wide for the two
        // regions not to overlap. The star must also fit inside the 256-pixel width.
        star = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTexture, mainActivity, "star_eff.png", 31, 0);

        mainActivity.getEngine().getTextureManager().loadTexture(mTexture);
    }

    public static TextureRegion getBlueBall() {
        return blueBall;
    }

    public static TextureRegion getStar() {
        return star;
    }

}
