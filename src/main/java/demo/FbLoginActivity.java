/*
 * Runs one Facebook login, then closes. onCreate makes a CallbackManager, registers the result
 * callback on the LoginManager singleton and starts a login that asks for public_profile. The
 * SDK's activity result comes back through onActivityResult to that manager, which fires the
 * callback, and every outcome answers JS once and finishes the activity.
 */
package demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Collections;

/** Logs in to Facebook and answers JSBridge.FBIDCallBack: 1 on success, 100 on cancel, -1 on error. */
public class FbLoginActivity extends Activity {
	private CallbackManager mCallbackManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mCallbackManager = CallbackManager.Factory.create();
		// Registered before the login starts, since the result can reach JS only through this
		// callback.
		LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
			@Override
			public void onSuccess(LoginResult loginResult) {
				Log.d("GameDev", "FbLogin success: " + loginResult.getAccessToken().getUserId());
				answer(1);
			}

			@Override
			public void onCancel() {
				answer(100);
			}

			@Override
			public void onError(FacebookException error) {
				Log.e("GameDev", "FbLogin error: " + error);
				answer(-1);
			}
		});
		LoginManager.getInstance().logInWithReadPermissions(this, Collections.singletonList("public_profile"));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Without this hand-off the callback never fires and the activity stays open.
		mCallbackManager.onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void answer(int type) {
		JSBridge.FBIDCallBack(type);
		finish();
	}
}
