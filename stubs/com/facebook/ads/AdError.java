// Stand-in for Facebook ads (not served).
package com.facebook.ads;

public class AdError {
	private final int mCode;
	private final String mMessage;

	public AdError(int code, String message) {
		mCode = code;
		mMessage = message;
	}

	public String getErrorMessage() {
		// Adds the code; the real method gives only the message.
		return mCode + " " + mMessage;
	}
}
