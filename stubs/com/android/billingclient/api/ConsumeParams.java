// Stand-in for Google Play Billing (not served): its own builder.
package com.android.billingclient.api;

public class ConsumeParams {
	String mToken;

	public static ConsumeParams newBuilder() {
		return new ConsumeParams();
	}

	public ConsumeParams setPurchaseToken(String value) {
		mToken = value;
		return this;
	}

	public ConsumeParams build() {
		return this;
	}
}
