// Stand-in for Facebook's sign-in button: a tap signs in with a new token, or signs out when signed in.
package com.facebook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.model.GraphUser;

import java.util.List;
import java.util.UUID;

public class LoginButton extends Button {
	private UserInfoChangedCallback userInfoChangedCallback;

	public LoginButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				Session session = Session.getActiveSession();
				GraphUser user = null;
				if (session.getAccessToken() == null) {
					// Signs in at once with a random token, where the SDK's button opens
					// Facebook's sign-in flow.
					session.setAccessToken(UUID.randomUUID().toString(), SessionState.OPENED);
					user = new GraphUser() {
					};
				} else {
					session.setAccessToken(null, SessionState.CLOSED);
				}
				if (userInfoChangedCallback != null) {
					userInfoChangedCallback.onUserInfoFetched(user);
				}
			}
		});
	}

	/** This stand-in grants every permission. */
	public void setReadPermissions(List<String> permissions) {
	}

	public void setUserInfoChangedCallback(UserInfoChangedCallback callback) {
		userInfoChangedCallback = callback;
	}

	public interface UserInfoChangedCallback {
		void onUserInfoFetched(GraphUser user);
	}
}
