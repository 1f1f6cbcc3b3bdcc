/*
 * Checks Facebook sign-in, sign-out and sharing through the login overlay, the logout dialog and
 * the share activity. It taps the stub buttons and reads the answers the game gets.
 */
package com.facebook.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.chinacit.aotol.renzhe.R;
import com.facebook.Session;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class FacebookTest extends AppTestBase {
	/** Taps the Facebook button of the login overlay on top; gives what the game should then be told. */
	private String signIn() {
		Sdk.login(layout);
		// The overlay just added is the last child, and its login button signs in with a random
		// token.
		layout.getChildAt(layout.getChildCount() - 1).findViewById(R.id.login_button).performClick();
		// Type 21 carries "3" and the token.
		return "{\"type\":21,\"value\":[\"3\",\"" + Session.getActiveSession().getAccessToken() + "\"]}";
	}

	@Test
	public void loginOverlayButtonsAnswerAndClose() {
		// Each login adds an overlay. Each button answers once, with 22, 23 and 24, and removes
		// its overlay.
		for (int button : new int[] { R.id.btn_onekey, R.id.btn_login, R.id.btn_bind }) {
			Sdk.login(layout);
			layout.findViewById(button).performClick();
		}
		assertEquals(0, layout.getChildCount());
		assertResponses("{\"type\":22,\"value\":0}", "{\"type\":23,\"value\":0}", "{\"type\":24,\"value\":0}");
	}

	@Test
	public void facebookLoginSendsTokenAndClosesOverlay() {
		String signedIn = signIn();
		assertFalse(signedIn.contains("null"));
		assertEquals(0, layout.getChildCount());
		assertResponses(signedIn);
	}

	@Test
	public void loginWhenSignedInAnswersAtOnce() {
		String signedIn = signIn();
		Sdk.login(layout);
		assertEquals(0, layout.getChildCount());
		// When already signed in, login answers with the same token and adds no overlay.
		assertResponses(signedIn, signedIn);
	}

	@Test
	public void logoutSignsOutOrCloses() {
		String first = signIn();
		Sdk.logout(layout);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The dialog's login button signs out, which sends 51; close_button only closes the dialog
		// and sends nothing.
		dialog.findViewById(R.id.login_button).performClick();
		assertFalse(dialog.isShowing());
		String second = signIn();
		Sdk.logout(layout);
		dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.close_button).performClick();
		assertFalse(dialog.isShowing());
		assertResponses(first, "{\"type\":51,\"value\":0}", second);
	}

	@Test
	public void sharePostAnswers61AndCancelNothing() {
		// The packagename pref becomes the id in the shared store link.
		setPref("packagename", "com.example.game");
		ShadowActivity shadow = shadowOf(activity);
		Sdk.doShare();
		Intent share = shadow.getNextStartedActivityForResult().intent;
		assertEquals("https://play.google.com/store/apps/details?id=com.example.game", share.getStringExtra("link"));
		shadow.receiveResult(share, Activity.RESULT_OK, new Intent().putExtra("completionGesture", "post"));
		Sdk.doShare();
		share = shadow.getNextStartedActivityForResult().intent;
		// Only a result whose gesture is post answers 61; cancel, or no gesture at all, sends
		// nothing.
		shadow.receiveResult(share, Activity.RESULT_OK, new Intent().putExtra("completionGesture", "cancel"));
		Sdk.doShare();
		share = shadow.getNextStartedActivityForResult().intent;
		shadow.receiveResult(share, Activity.RESULT_OK, new Intent().putExtra("didComplete", true));
		assertResponses("{\"type\":61,\"value\":0}");
	}

	@Test
	public void tokenSurvivesRecreationAndLifecycleReachesAppEvents() {
		String signedIn = signIn();
		// Recreation saves and restores the token. It also pauses and resumes the activity, which
		// gives the deactivate line and the second activate line.
		controller.recreate();
		Sdk.login(layout);
		assertResponses(signedIn, signedIn);
		String app = activity.getPackageName();
		assertEquals(Arrays.asList("activateApp " + app, "deactivateApp " + app, "activateApp " + app),
				logged("AppEventsLogger"));
	}
}
