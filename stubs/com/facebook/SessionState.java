// Stand-in for Facebook's session states (see Session).
package com.facebook;

public enum SessionState {
	CREATED, OPENED, CLOSED
}
