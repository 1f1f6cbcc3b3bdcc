// Stand-in for the cocos2d-x engine: its user defaults, and each response for the game written to the log.
package org.cocos2dx.lib;

import android.content.Context;
import android.util.Log;

public class Cocos2dxHelper {
	private static final String PREFS_NAME = "Cocos2dxPrefsFile";
	private static Context sContext;

	public static void init(Context context) {
		sContext = context;
	}

	public static String getStringForKey(String key, String defaultValue) {
		return sContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, defaultValue);
	}

	public static void asyncResponse(String json) {
		Log.i("Cocos2dxHelper", json);
	}
}
