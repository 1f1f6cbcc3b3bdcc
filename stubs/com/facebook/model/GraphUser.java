// Stand-in for Facebook's signed-in user (see com.facebook.Session).
package com.facebook.model;

public interface GraphUser {
}
