// Stand-in for the Tenjin SDK (not served): logs each event with its key and values.
package com.tenjin.android;

import android.content.Context;
import android.util.Log;

public class TenjinSDK {
	private final String mApiKey;

	private TenjinSDK(String apiKey) {
		mApiKey = apiKey;
	}

	/**
	 * Ignores the context, which the real SDK uses.
	 */
	public static TenjinSDK getInstance(Context context, String apiKey) {
		return new TenjinSDK(apiKey);
	}

	public void eventWithName(String name) {
		Log.d("TenjinSDK", mApiKey + " event " + name);
	}

	public void eventWithNameAndValue(String name, String value) {
		Log.d("TenjinSDK", mApiKey + " event " + name + "=" + value);
	}

	public void transaction(String productId, String currencyCode, int quantity, double unitPrice, String purchaseData, String dataSignature) {
		Log.d("TenjinSDK", mApiKey + " transaction " + productId + " " + quantity + " x " + unitPrice + " " + currencyCode + " " + purchaseData + " " + dataSignature);
	}
}
