// Stand-in for Google Play's billing service. It answers unpaid: nothing is owned until purchase() is called.
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppBillingService extends IInAppBillingService.Stub {
	private final Context context;
	private final Map<String, JSONObject> owned = new LinkedHashMap<String, JSONObject>();

	public InAppBillingService(Context context) {
		this.context = context;
	}

	/** The buyer pays for sku, which is owned from then on; gives the purchase data that Play returns. */
	public synchronized String purchase(String sku, String developerPayload) throws JSONException {
		JSONObject purchase = new JSONObject().put("productId", sku).put("purchaseToken", UUID.randomUUID().toString())
				.put("developerPayload", developerPayload);
		owned.put(sku, purchase);
		return purchase.toString();
	}

	@Override
	public synchronized Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
			String developerPayload) {
		Bundle bundle = new Bundle();
		bundle.putInt("RESPONSE_CODE", owned.containsKey(sku) ? 7 : 0);
		if (!owned.containsKey(sku)) {
			Intent intent = new Intent("com.android.vending.billing.PURCHASE").putExtra("sku", sku)
					.putExtra("developerPayload", developerPayload);
			bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));
		}
		return bundle;
	}

	@Override
	public synchronized Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
		ArrayList<String> data = new ArrayList<String>();
		for (JSONObject purchase : owned.values()) {
			data.add(purchase.toString());
		}
		Bundle bundle = new Bundle();
		bundle.putInt("RESPONSE_CODE", 0);
		// Everything owned comes in one page, with type and token ignored. Play also returns item
		// and signature lists and may page with a continuation token.
		bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
		return bundle;
	}

	@Override
	public synchronized int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
		for (JSONObject purchase : owned.values()) {
			if (purchase.optString("purchaseToken").equals(purchaseToken)) {
				owned.remove(purchase.optString("productId"));
				return 0;
			}
		}
		return 8;
	}
}
