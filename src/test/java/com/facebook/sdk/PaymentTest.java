/*
 * Checks pay, which has two paths. When the packagename pref is the app's own package it buys
 * through Play billing; otherwise it goes through the wallet app. Each path reports to the game
 * and to TalkingData. The billing service here is the stub bound by AppTestBase: purchase() acts
 * as the buyer, and owned() counts the purchases not yet consumed.
 */
package com.facebook.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboIntentSender;
import org.robolectric.shadows.ShadowActivity;

public class PaymentTest extends AppTestBase {
	/**
	 * Product 3 is bought as sku 20190203, or as product_fairytailii_3 when that sku is already
	 * owned.
	 */
	private static final String PAY = "{\"money\":5,\"productId\":3,\"order\":\"o1\",\"serverId\":\"s1\",\"discount\":0}";

	/** The buy intent started for result 1001, once a payment thread has started it. */
	private Intent buyIntent() throws InterruptedException {
		ShadowActivity shadow = shadowOf(activity);
		// The buy intent is started from another thread, so this waits up to 100 times 50 ms,
		// which is 5 s.
		for (int i = 0; i < 100 && shadow.getLastIntentSenderRequest() == null; i++) {
			Thread.sleep(50);
		}
		assertEquals(1001, shadow.getLastIntentSenderRequest().requestCode);
		return shadowOf(((RoboIntentSender) shadow.getLastIntentSenderRequest().intentSender).getPendingIntent()).getSavedIntent();
	}

	private int owned() {
		return billing.getPurchases(3, "", "inapp", null).getStringArrayList("INAPP_PURCHASE_DATA_LIST").size();
	}

	private static String paid(JSONObject purchase) throws Exception {
		// Type 41 carries as args the payload, the product id and the purchase token, in that
		// order.
		return "{\"type\":41,\"value\":1,\"PayChannel\":0,\"args\":[\"" + purchase.getString("developerPayload") + "\",\""
				+ purchase.getString("productId") + "\",\"" + purchase.getString("purchaseToken") + "\"]}";
	}

	@Test
	public void googlePlayPaymentReportsAndConsumes() throws Exception {
		setPref("packagename", activity.getPackageName());
		Sdk.pay(new JSONObject(PAY));
		Intent buy = buyIntent();
		assertEquals("20190203", buy.getStringExtra("sku"));
		assertEquals("o1", buy.getStringExtra("developerPayload"));
		JSONObject purchase = new JSONObject(billing.purchase("20190203", "o1"));
		shadowOf(activity).callOnActivityResult(1001, Activity.RESULT_OK,
				new Intent().putExtra("INAPP_PURCHASE_DATA", purchase.toString()));
		assertResponses(paid(purchase));
		// Consuming happens after the answer, so this waits up to 5 s for the owned list to empty.
		for (int i = 0; i < 100 && owned() > 0; i++) {
			Thread.sleep(50);
		}
		assertEquals(0, owned());
		// The order id is serverId#order, here s1#o1. It is followed by product 3, money 5.0 in
		// USD, 0.0 and the channel.
		assertEquals(Arrays.asList("onChargeRequest s1#o1 3 5.0 USD 0.0 GooglePlay", "onChargeSuccess s1#o1"),
				logged("TalkingData").subList(1, 3));
	}

	@Test
	public void ownedItemIsConsumedThenFallbackSkuBought() throws Exception {
		setPref("packagename", activity.getPackageName());
		// The sku is already owned, under payload o0. The test expects it to be consumed and
		// reported with its own payload, and the fallback sku to be bought.
		JSONObject purchase = new JSONObject(billing.purchase("20190203", "o0"));
		Sdk.pay(new JSONObject(PAY));
		assertEquals("product_fairytailii_3", buyIntent().getStringExtra("sku"));
		assertEquals(0, owned());
		assertResponses(paid(purchase));
	}

	@Test
	public void walletPaymentStartsWalletAndPassesItsResult() throws Exception {
		setPref("packagename", "other.game");
		install("qianbao.wallet.game");
		ShadowActivity shadow = shadowOf(activity);
		Sdk.pay(new JSONObject(PAY));
		ShadowActivity.IntentForResult wallet = shadow.getNextStartedActivityForResult();
		// The wallet is started with request code 1010 and receives the sku, the order and this
		// app's package.
		assertEquals(1010, wallet.requestCode);
		Intent intent = wallet.intent;
		assertEquals(new ComponentName("qianbao.wallet.game", "com.taihai.qianbao.MainActivity"), intent.getComponent());
		assertEquals("20190203", intent.getStringExtra("productId"));
		assertEquals("o1", intent.getStringExtra("order"));
		assertEquals(activity.getPackageName(), intent.getStringExtra("pkgName"));
		shadow.receiveResult(intent, Activity.RESULT_OK, new Intent().putExtra("result", "1"));
		shadow.receiveResult(intent, Activity.RESULT_OK, new Intent().putExtra("result", "{\"type\":41}"));
		// The result "1" sends nothing. A JSON result is passed to the game as it is, and
		// TalkingData records the charge.
		assertResponses("{\"type\":41}");
		assertEquals("onChargeSuccess s1#o1", logged("TalkingData").get(2));

		// qianbaopackagename names another wallet package to start.
		setPref("qianbaopackagename", "my.wallet");
		install("my.wallet");
		Sdk.pay(new JSONObject(PAY));
		assertEquals("my.wallet", shadow.getNextStartedActivityForResult().intent.getComponent().getPackageName());
	}

	@Test
	public void missingWalletOpensItsStorePage() throws Exception {
		setPref("packagename", "other.game");
		Sdk.pay(new JSONObject(PAY));
		// No wallet is installed, so its store page is opened instead.
		assertOpened("https://play.google.com/store/apps/details?id=qianbao.wallet.game");
	}

	@Test
	public void payWithKeyMissingStartsNothing() throws Exception {
		setPref("packagename", activity.getPackageName());
		// There is no order key, so no buy intent starts and TalkingData has only its init line.
		Sdk.pay(new JSONObject("{\"money\":5,\"productId\":3,\"serverId\":\"s1\",\"discount\":0}"));
		assertNull(shadowOf(activity).getLastIntentSenderRequest());
		assertEquals(1, logged("TalkingData").size());
	}

	@Test
	public void destroyUnbindsBilling() {
		controller.destroy();
		// Destroy unbinds the same connection Sdk bound with.
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().contains(Sdk.mServiceConn));
	}
}
