/*
 * Checks the start-up of MainActivity and the Sdk calls that reach the device: the billing bind,
 * init's answer, the exit dialog, the wallet download prompt, the package lookup and the restart
 * alarm.
 */
package com.facebook.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.WindowManager;

import com.chinacit.aotol.renzhe.R;
import com.taidhai.fairydtail.MainActivity;

import java.security.Permission;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

public class AppTest extends AppTestBase {
	@Test
	public void startBindsBillingAndStartsAnalytics() {
		assertSame(billing, Sdk.mService);
		// The first TalkingData line is the init, with app id and channel.
		assertEquals("init YOUR_TALKINGDATA_APP_ID GooglePlay", logged("TalkingData").get(0));
		// Start-up also sets the window to keep the screen on.
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
	}

	@Test
	public void initAnswers11() {
		Sdk.init();
		assertResponses("{\"type\":11,\"value\":true}");
	}

	@Test
	public void exitYesSends51AndNoDismisses() {
		Sdk.exit();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the work the click posted, so its answer is logged before
		// the next step.
		shadowOf(Looper.getMainLooper()).idle();
		Sdk.exit();
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		// Only one answer comes back: the yes button sends 51 with 0, and the no button only
		// closes the dialog.
		assertResponses("{\"type\":51,\"value\":0}");
	}

	@Test
	public void downloadPromptGoOpensWalletPageAndCancelCloses() {
		Sdk.login(layout);
		Sdk.downLoadApkLayout();
		// The prompt blocks game touches until one of its buttons is tapped.
		assertFalse(Sdk.isTouchEnabled);
		layout.findViewById(R.id.go).performClick();
		assertTrue(Sdk.isTouchEnabled);
		assertOpened("https://play.google.com/store/apps/details?id=tai.ninja.qianbao");
		Sdk.downLoadApkLayout();
		layout.findViewById(R.id.cancel).performClick();
		assertTrue(Sdk.isTouchEnabled);
		// The one child left is the login overlay from the first line, so each prompt removed
		// itself.
		assertEquals(1, layout.getChildCount());
	}

	@Test
	public void isAppInstalledIgnoresCase() {
		install("qianbao.wallet.game");
		assertTrue(Sdk.isAppInstalled("QianBao.Wallet.Game"));
		// The match is on the whole name with case ignored, so a prefix is not enough.
		assertFalse(Sdk.isAppInstalled("qianbao.wallet"));
	}

	@Test
	public void restartSetsAlarmForMainActivityThenExits() {
		SecurityManager previous = System.getSecurityManager();
		// Turns System.exit into an exception so the test JVM keeps running; the empty
		// checkPermission lets the test put the old manager back.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}

			@Override
			public void checkPermission(Permission permission) {
			}
		});
		long now = System.currentTimeMillis();
		try {
			Sdk.restartApplication();
			fail();
		} catch (SecurityException expected) {
			assertEquals("exit 0", expected.getMessage());
		} finally {
			System.setSecurityManager(previous);
		}
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(activity.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
		assertEquals(AlarmManager.RTC, alarm.type);
		// The alarm is set 100 ms after the time of the call, so it lies between the start time
		// plus 100 and the current time plus 100.
		assertTrue(alarm.triggerAtTime >= now + 100 && alarm.triggerAtTime <= System.currentTimeMillis() + 100);
		assertEquals(MainActivity.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
	}
}
