// Stand-in for Google Play Billing (not served).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has fewer getters than Play Billing's SkuDetails: no price, title or description.
 */
public class SkuDetails {
	private final String mJson;
	private final JSONObject mParsed;

	public SkuDetails(String jsonSkuDetails) throws JSONException {
		mJson = jsonSkuDetails;
		mParsed = new JSONObject(jsonSkuDetails);
	}

	public String getSku() {
		return mParsed.optString("productId");
	}

	public String getType() {
		return mParsed.optString("type");
	}

	public String getPriceCurrencyCode() {
		return mParsed.optString("price_currency_code");
	}

	public String getOriginalJson() {
		return mJson;
	}
}
