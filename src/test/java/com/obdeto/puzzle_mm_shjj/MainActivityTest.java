/*
 * Checks the state right after start: the menu with the gift pack over it, a camera 480 wide,
 * regions from every texture XML, MyTexture's images, and the purchase setup done and logged.
 */
package com.obdeto.puzzle_mm_shjj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obdeto.engine.resources.texture.TextureResources;
import com.obdeto.puzzle.AppTestBase;
import com.obdeto.puzzle.mm.MMSDK;
import com.obdeto.puzzle.res.MyTexture;
import com.obdeto.puzzle.scene.LiBaoScene;
import com.obdeto.puzzle.scene.MenuScene;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class MainActivityTest extends AppTestBase {
	@Test
	public void startShowsMenuWithGiftPackOnTopAfterLoadingEverything() {
		assertEquals(2, activity.getScenes().size());
		assertTrue(activity.getScenes().get(0) instanceof MenuScene);
		assertTrue(top() instanceof LiBaoScene);
		assertEquals(480, activity.getScreenWidth(), 0);
		// One region of each of the nine XMLs of Regions.ALL_XML, and MyTexture's two images.
		for (String name : new String[] { "libao_bg", "ydmm_jb", "game_shop", "game_bg", "game_about",
				"ball_red", "main_2start", "login_bt_GK", "font_gold2_num" }) {
			// getRegion throws on an unknown name, so each lookup proves that its XML was loaded.
			TextureResources.getRegion(name);
		}
		assertEquals(24, MyTexture.getBlueBall().getWidth());
		assertTrue(MMSDK.purchase != null);
		// The first log under the IAPHandler tag must report that setup finished.
		assertTrue(ShadowLog.getLogsForTag("IAPHandler").get(0).msg.contains("init ok"));
	}
}
