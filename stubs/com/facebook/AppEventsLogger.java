// Stand-in for Facebook's app events: each call is written to the log.
package com.facebook;

import android.content.Context;
import android.util.Log;

public class AppEventsLogger {
	public static void activateApp(Context context) {
		Log.i("AppEventsLogger", "activateApp " + context.getPackageName());
	}

	public static void deactivateApp(Context context) {
		Log.i("AppEventsLogger", "deactivateApp " + context.getPackageName());
	}
}
