/*
 * Hosts the game in an empty RelativeLayout. Cocos2dxHelper gets this context first, then Sdk gets
 * the activity and its saved state. Every later lifecycle step, activity result and state save is
 * forwarded to Sdk.
 */
package com.taidhai.fairydtail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.facebook.sdk.Sdk;

import org.cocos2dx.lib.Cocos2dxHelper;

public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This layout becomes the first child of the content view, and the tests pass it to
		// Sdk.login as the place for its overlays.
		setContentView(new RelativeLayout(this));
		Cocos2dxHelper.init(this);
		Sdk.initContext(this, savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Sdk.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		Sdk.onPause();
	}

	@Override
	protected void onDestroy() {
		Sdk.onDestroy();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Sdk.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Sdk.onSaveInstanceState(outState);
	}
}
