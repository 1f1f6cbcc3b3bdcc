// Stand-in for Facebook's UiLifecycleHelper: it makes the activity's session, keeps its token in the saved state,
// and hands the result of a tracked dialog call to the callback.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.widget.FacebookDialog;

public class UiLifecycleHelper {
	private final Session session = new Session();
	private FacebookDialog.PendingCall pendingCall;

	public UiLifecycleHelper(Activity activity, Session.StatusCallback callback) {
		session.callbacks.add(callback);
		Session.active = session;
	}

	public void onCreate(Bundle savedInstanceState) {
		String token = savedInstanceState == null ? null : savedInstanceState.getString("accessToken");
		session.setAccessToken(token, token == null ? SessionState.CREATED : SessionState.OPENED);
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
	}

	public void onSaveInstanceState(Bundle outState) {
		outState.putString("accessToken", session.getAccessToken());
	}

	public void trackPendingDialogCall(FacebookDialog.PendingCall call) {
		pendingCall = call;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data, FacebookDialog.Callback callback) {
		if (pendingCall != null && requestCode == FacebookDialog.REQUEST_CODE) {
			callback.onComplete(pendingCall, data.getExtras());
			pendingCall = null;
		}
	}
}
