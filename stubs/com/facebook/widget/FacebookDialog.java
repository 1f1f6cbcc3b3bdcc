// Stand-in for Facebook's share dialog: present() starts the Facebook app's share activity for result.
package com.facebook.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class FacebookDialog {
	public static final int REQUEST_CODE = 0xface;

	private final Activity activity;
	private final Intent intent;

	private FacebookDialog(Activity activity, Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	public PendingCall present() {
		activity.startActivityForResult(intent, REQUEST_CODE);
		return new PendingCall();
	}

	public interface Callback {
		void onError(PendingCall pendingCall, Exception error, Bundle data);

		void onComplete(PendingCall pendingCall, Bundle data);
	}

	/**
	 * Holds no call id, so a result is matched by REQUEST_CODE alone; the SDK's pending call
	 * carries an id for that matching.
	 */
	public static class PendingCall {
	}

	public static class ShareDialogBuilder {
		private final Activity activity;
		private final Intent intent = new Intent("com.facebook.platform.PLATFORM_ACTIVITY")
				.setPackage("com.facebook.katana");

		public ShareDialogBuilder(Activity activity) {
			this.activity = activity;
		}

		private ShareDialogBuilder put(String key, String value) {
			intent.putExtra(key, value);
			return this;
		}

		public ShareDialogBuilder setLink(String link) {
			return put("link", link);
		}

		public ShareDialogBuilder setApplicationName(String applicationName) {
			return put("applicationName", applicationName);
		}

		public ShareDialogBuilder setDescription(String description) {
			return put("description", description);
		}

		public ShareDialogBuilder setName(String name) {
			return put("name", name);
		}

		public ShareDialogBuilder setCaption(String caption) {
			return put("caption", caption);
		}

		public ShareDialogBuilder setPlace(String place) {
			return put("place", place);
		}

		public FacebookDialog build() {
			return new FacebookDialog(activity, intent);
		}
	}
}
