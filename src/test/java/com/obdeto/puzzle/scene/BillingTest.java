/*
 * Drives purchases through the mall and the gift pack and checks the gold and the gift-pack record
 * kept in Share, with and without Purchase.payNextOrderForTest before the tap. Each test sees 400
 * gold after a fresh start, so a paid purchase is expected as 400 plus that pack's amount.
 */
package com.obdeto.puzzle.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obdeto.engine.entity.view.widget.ButtonEntity;
import com.obdeto.puzzle.data.Share;
import com.obdeto.puzzle.mm.MMSDK;

import mm.purchasesdk.Purchase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class BillingTest extends SceneTestBase {
	/**
	 * Closes the gift pack through menu(), opens the mall, reads the pack button by reflection
	 * from the mall layout's field named yuanField, taps it and then taps pay.
	 */
	private void openMallAndChoose(String yuanField) throws Exception {
		tap(menu().mall);
		MallScene mall = (MallScene) top();
		tap((ButtonEntity) field(mall.layout, yuanField));
		tap(mall.pay);
	}

	@Test
	public void unpaidMallOrderKeepsGoldAndShowsFailure() throws Exception {
		// No paid order is queued, so the purchase fails, the gold stays at 400 and the failure
		// toast is shown.
		openMallAndChoose("yuan2");
		assertEquals(400, Share.getGold(activity));
		assertEquals("购买失败！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void paidMallOrderAddsTheChosenPacksGold() throws Exception {
		Purchase.payNextOrderForTest();
		openMallAndChoose("yuan2");
		// yuan2 is checked against GOLD_CODE[1], so the second pack's gold is added once the order
		// is paid.
		assertEquals(400 + MMSDK.GOLD_CODE[1], Share.getGold(activity));
	}

	@Test
	public void giftPackAddsGoldAndRecordsThePackOnlyWhenPaid() {
		// The gift pack is on top right after start: the unpaid tap leaves it open with the record
		// at 0, and only the paid tap adds its gold, records it and closes it.
		LiBaoScene libao = (LiBaoScene) top();
		tap(libao.libao_btn1);
		assertEquals(400, Share.getGold(activity));
		assertEquals(0, Share.getLiBao(activity));
		assertTrue(activity.getScenes().contains(libao));

		Purchase.payNextOrderForTest();
		tap(libao.libao_btn1);
		assertEquals(400 + MMSDK.GOLD_LiBao[0], Share.getGold(activity));
		assertEquals(1, Share.getLiBao(activity));
		assertFalse(activity.getScenes().contains(libao));
	}
}
