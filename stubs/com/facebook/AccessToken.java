// Stand-in for Facebook sign-in (not served).
package com.facebook;

import java.util.Date;

public class AccessToken {
	private static AccessToken sCurrent;
	private final String mUserId;
	private final Date mExpires;

	public AccessToken(String userId, Date expires) {
		mUserId = userId;
		mExpires = expires;
	}

	public static AccessToken getCurrentAccessToken() {
		return sCurrent;
	}

	/**
	 * Only holds the token in memory; the real SDK also caches and broadcasts it.
	 */
	public static void setCurrentAccessToken(AccessToken token) {
		sCurrent = token;
	}

	public boolean isExpired() {
		return new Date().after(mExpires);
	}

	public String getUserId() {
		return mUserId;
	}
}
