// Stand-in for Facebook's sign-in session: an open one holds a token; its callbacks are told of each change.
package com.facebook;

import java.util.ArrayList;
import java.util.List;

public class Session {
	static Session active;

	final List<StatusCallback> callbacks = new ArrayList<StatusCallback>();
	private String accessToken;

	public String getAccessToken() {
		return accessToken;
	}

	public static Session getActiveSession() {
		return active;
	}

	/** Sets the token, null when signed out, and tells the callbacks. */
	public void setAccessToken(String token, SessionState state) {
		accessToken = token;
		for (StatusCallback callback : callbacks) {
			callback.call(this, state, null);
		}
	}

	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}
}
