// Stand-in for Google Play Billing (not served): its own builder.
package com.android.billingclient.api;

public class BillingFlowParams {
	SkuDetails mSkuDetails;

	public static BillingFlowParams newBuilder() {
		return new BillingFlowParams();
	}

	public BillingFlowParams setSkuDetails(SkuDetails value) {
		mSkuDetails = value;
		return this;
	}

	public BillingFlowParams build() {
		return this;
	}
}
