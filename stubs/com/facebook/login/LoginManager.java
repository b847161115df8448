// Stand-in for Facebook sign-in (not served): no user is made up: login succeeds with the current token if set, else is cancelled.
package com.facebook.login;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

public class LoginManager {
	private static final LoginManager sInstance = new LoginManager();
	private FacebookCallback<LoginResult> mCallback;

	public static LoginManager getInstance() {
		return sInstance;
	}

	/**
	 * The callback manager is ignored, unlike the real one, which routes results through it.
	 */
	public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
		mCallback = callback;
	}

	public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
		AccessToken token = AccessToken.getCurrentAccessToken();
		if (token != null) {
			mCallback.onSuccess(new LoginResult(token));
		} else {
			mCallback.onCancel();
		}
	}
}
