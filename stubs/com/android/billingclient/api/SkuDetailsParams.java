// Stand-in for Google Play Billing (not served): its own builder.
package com.android.billingclient.api;

import java.util.List;

public class SkuDetailsParams {
	List<String> mSkus;
	String mType;

	public static SkuDetailsParams newBuilder() {
		return new SkuDetailsParams();
	}

	public SkuDetailsParams setSkusList(List<String> value) {
		mSkus = value;
		return this;
	}

	public SkuDetailsParams setType(String value) {
		mType = value;
		return this;
	}

	public SkuDetailsParams build() {
		return this;
	}
}
