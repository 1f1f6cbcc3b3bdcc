package com.facebook.sdk;

import org.junit.Test;

/** The start: MainActivity launched as Android does, then the game's first calls. */
public class StartApp extends AppTestBase {
	@Test
	public void start() {
		Sdk.init();
		Sdk.login(layout);
	}
}
