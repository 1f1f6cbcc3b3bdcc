/*
 * Each test starts from a launched MainActivity with the billing stub bound in place of Play's
 * service. It reads what the app did through the logs the stubs write, its started intents and its
 * preferences. The helpers write the preferences Cocos2dxHelper reads and add packages that the
 * package manager then reports as installed. They also collect the log lines for one tag, in
 * order.
 */
package com.facebook.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.android.vending.billing.InAppBillingService;
import com.taidhai.fairydtail.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts the app as Android does, with Play's billing stand-in bound, and reads what reaches the game. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected InAppBillingService billing;
	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;
	protected RelativeLayout layout;

	@Before
	public void launch() {
		Application app = RuntimeEnvironment.getApplication();
		billing = new InAppBillingService(app);
		// A bind with this action and package is answered with the billing stub, so Sdk.mService
		// ends up as that same object.
		Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName("com.android.vending", "Billing"),
				billing);
		// setup runs create, start and resume, as a launch does.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		// The first child of the content view is the RelativeLayout that MainActivity sets.
		layout = (RelativeLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	protected void setPref(String key, String value) {
		// Cocos2dxPrefsFile is the file Cocos2dxHelper.getStringForKey reads. commit writes at
		// once, so the next Sdk call sees the value.
		activity.getSharedPreferences("Cocos2dxPrefsFile", 0).edit().putString(key, value).commit();
	}

	protected void install(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		shadowOf(activity.getPackageManager()).installPackage(info);
	}

	protected static List<String> logged(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	protected void assertOpened(String url) {
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals(url, opened.getDataString());
	}

	/** Checks the responses that reached the game. */
	protected static void assertResponses(String... expected) {
		// The Cocos2dxHelper stub logs each asyncResponse under its own class name.
		assertEquals(Arrays.asList(expected), logged("Cocos2dxHelper"));
	}
}
