// Stand-in for TalkingData's game analytics, which no registry serves: each call is written to the log.
package com.tendcloud.tenddata;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Map;
import java.util.UUID;

public class TalkingDataGA {
	static final String TAG = "TalkingData";

	public static void init(Context context, String appId, String channelId) {
		Log.i(TAG, "init " + appId + " " + channelId);
	}

	/** The id made for this device on the first call, kept in the preferences for later ones. */
	public static String getDeviceId(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
		String id = prefs.getString("deviceId", null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			prefs.edit().putString("deviceId", id).commit();
		}
		return id;
	}

	public static void onEvent(String eventId, Map<String, Object> eventData) {
		Log.i(TAG, "onEvent " + eventId + " " + eventData);
	}
}
