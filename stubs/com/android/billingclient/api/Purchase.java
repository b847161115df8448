// Stand-in for Google Play Billing (not served): a purchase and its JSON, signed by a hash as no signing key is had.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Purchase {
	private final String mOrderId;
	private final String mSku;
	private final String mToken;
	private final String mJson;

	Purchase(String orderId, String sku, String token) {
		mOrderId = orderId;
		mSku = sku;
		mToken = token;
		mJson = "{\"orderId\":\"" + orderId + "\",\"productId\":\"" + sku + "\",\"purchaseState\":0,\"purchaseToken\":\"" + token + "\"}";
	}

	public String getOrderId() {
		return mOrderId;
	}

	public ArrayList<String> getSkus() {
		return new ArrayList<>(Collections.singletonList(mSku));
	}

	public String getPurchaseToken() {
		return mToken;
	}

	public String getOriginalJson() {
		return mJson;
	}

	/**
	 * Gives a hex hash of the JSON here, not the Base64 store signature that Play Billing gives.
	 */
	public String getSignature() {
		return Integer.toHexString(mJson.hashCode());
	}

	public static class PurchasesResult {
		private final List<Purchase> mPurchases;

		PurchasesResult(List<Purchase> purchases) {
			mPurchases = purchases;
		}

		public List<Purchase> getPurchasesList() {
			return mPurchases;
		}
	}
}
