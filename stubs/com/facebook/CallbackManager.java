// Stand-in for Facebook sign-in (not served): login answers at once, so no result is pending.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
	boolean onActivityResult(int requestCode, int resultCode, Intent data);

	class Factory {
		public static CallbackManager create() {
			return new CallbackManager() {
				@Override
				public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
					// Always false here; the real manager dispatches results.
					return false;
				}
			};
		}
	}
}
