/*
 * Sets up the game's single activity with an 800 by 800 design size, portrait orientation and an
 * engine capped at 55 frames per second. onLoadResources loads the custom textures, then the
 * sounds, then the region textures listed in Regions.ALL_XML. Once loading completes, MenuScene is
 * started and then LiBaoScene. The MMSDK singleton is initialised in onCreate after the superclass
 * setup.
 */
package com.obdeto.puzzle_mm_shjj;

import android.os.Bundle;

import com.obdeto.engine.activity.SingleScreenActivity;
import com.obdeto.engine.resources.texture.TextureResources;
import com.obdeto.puzzle.mm.MMSDK;
import com.obdeto.puzzle.res.MyTexture;
import com.obdeto.puzzle.res.SoundManager;
import com.obdeto.puzzle.res.regions.Regions;
import com.obdeto.puzzle.scene.LiBaoScene;
import com.obdeto.puzzle.scene.MenuScene;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.LimitedFPSEngine;
import org.anddev.andengine.engine.options.EngineOptions;

public class MainActivity extends SingleScreenActivity {

  
   

    @Override
    protected float getDesiredWidth() {
		return 800;
    }

    @Override
    protected float getDesiredHeight() {
        return 800;
    }

    @Override
    protected int getRatioMode() {
        return 2;
    }

    @Override
    protected EngineOptions.ScreenOrientation getScreenOrientation() {
        return EngineOptions.ScreenOrientation.PORTRAIT;
    }
    
    @Override
    protected void onInit() {

    }

    @Override
    public void onLoadComplete() {
    	// MenuScene is started first, so LiBaoScene is the latest scene started when loading ends.
    	startScene(new MenuScene());
    	startScene(new LiBaoScene());
	}
    @Override
    protected void onPause() {
        super.onPause();
        
    }


    @Override
    protected void onResume() {
        super.onResume();
    }
    
    @Override
	public void onLoadResources() {    	
		MyTexture.getTexture().loadTexture(this);
		// Sound loading is handed mEngine, so it relies on the engine field already being set when
		// this method runs.
		SoundManager.getSound().loadSound(mEngine, this);
		
		TextureResources.loadTexturesFromAssets(this, getTextureManager(), Regions.ALL_XML);
		
	}
    @Override
    protected void onCreate(Bundle pSavedInstanceState) {

        super.onCreate(pSavedInstanceState);

		// Runs after super.onCreate, so the activity is already set up when it is passed to
		// initSDK.
		MMSDK mmsdk = MMSDK.getInstance();
		mmsdk.initSDK(this);
        
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	
    }
	@Override
	public Engine onLoadEngine() {
		// Builds the engine from onCreateEngineOptions and limits it to 55 frames per second.
		return new LimitedFPSEngine(onCreateEngineOptions(), 55);
	}
}
