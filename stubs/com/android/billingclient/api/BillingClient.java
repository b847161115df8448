// Stand-in for Google Play Billing (not served): its own builder; one store for all clients, empty until a test adds products;
// a flow is cancelled unless a test made the next one paid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BillingClient {
	public static final class BillingResponseCode {
		public static final int OK = 0;
		public static final int USER_CANCELED = 1;
		public static final int ITEM_NOT_OWNED = 8;
	}

	public static final class SkuType {
		public static final String INAPP = "inapp";
	}

	private static final Map<String, SkuDetails> sCatalogue = new HashMap<>();
	private static final List<Purchase> sOwned = new ArrayList<>();
	private static boolean sPayNextFlow;
	private static int sOrders;

	private PurchasesUpdatedListener mListener;
	private boolean mReady;

	// For tests only: puts a product on sale.
	public static void addProduct(SkuDetails skuDetails) {
		sCatalogue.put(skuDetails.getSku(), skuDetails);
	}

	// For tests only: the next billing flow is paid.
	public static void payNextFlow() {
		sPayNextFlow = true;
	}

	/**
	 * Ignores the context; each call gives a new client, and all clients share the static store.
	 */
	public static BillingClient newBuilder(Context context) {
		return new BillingClient();
	}

	public BillingClient setListener(PurchasesUpdatedListener listener) {
		mListener = listener;
		return this;
	}

	public BillingClient enablePendingPurchases() {
		return this;
	}

	public BillingClient build() {
		return this;
	}

	public boolean isReady() {
		return mReady;
	}

	/**
	 * Becomes ready at once and calls back on the caller's thread with OK, whereas Play Billing
	 * connects asynchronously and can fail.
	 */
	public void startConnection(BillingClientStateListener listener) {
		mReady = true;
		listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
	}

	public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
		List<SkuDetails> found = new ArrayList<>();
		for (String sku : params.mSkus) {
			SkuDetails details = sCatalogue.get(sku);
			if (details != null && details.getType().equals(params.mType)) {
				found.add(details);
			}
		}
		listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), found);
	}

	/**
	 * Shows no purchase screen and calls the listener before returning, unlike Play Billing, which
	 * reports once the user finishes.
	 */
	public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
		if (!sPayNextFlow) {
			mListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null);
			return new BillingResult(BillingResponseCode.OK);
		}
		sPayNextFlow = false;
		Purchase purchase = new Purchase("GPA." + (++sOrders), params.mSkuDetails.getSku(), UUID.randomUUID().toString());
		sOwned.add(purchase);
		mListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), Collections.singletonList(purchase));
		return new BillingResult(BillingResponseCode.OK);
	}

	public Purchase.PurchasesResult queryPurchases(String skuType) {
		List<Purchase> owned = new ArrayList<>();
		for (Purchase purchase : sOwned) {
			if (sCatalogue.get(purchase.getSkus().get(0)).getType().equals(skuType)) {
				owned.add(purchase);
			}
		}
		return new Purchase.PurchasesResult(owned);
	}

	public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
		for (Purchase purchase : sOwned) {
			if (purchase.getPurchaseToken().equals(params.mToken)) {
				sOwned.remove(purchase);
				listener.onConsumeResponse(new BillingResult(BillingResponseCode.OK), params.mToken);
				return;
			}
		}
		listener.onConsumeResponse(new BillingResult(BillingResponseCode.ITEM_NOT_OWNED), params.mToken);
	}
}
