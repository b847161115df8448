// Stand-in for Google Play Billing (not served).
package com.android.billingclient.api;

public final class BillingResult {
	private final int mResponseCode;

	/**
	 * Has no debug message, unlike Play Billing's BillingResult.
	 */
	BillingResult(int responseCode) {
		mResponseCode = responseCode;
	}

	public int getResponseCode() {
		return mResponseCode;
	}
}
