/*
 * Bridges Google Play Billing to JS. Every entry point goes through connect, which builds one
 * shared client on first use and runs the work once the client is ready. startContect looks up one
 * in-app product, sends its details to JS, stores the order and launches the purchase. The result
 * reaches the shared purchases listener, which answers JS and passes the sale to
 * JSBridge.TestInPurchase. handlePurchase consumes an owned product, and selfRemedy and remedyAll
 * report what is still owned.
 */
package demo.googlePay;

import android.util.Log;

import com.android.billingclient.api.*;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClient.SkuType;

import org.json.JSONArray;

import java.util.Collections;
import java.util.List;

import demo.JSBridge;

/** Google Play purchases: JS gets [1, order id, product id, purchase token], or [0, order id, product id]. */
public class GooglePay {
	private static BillingClient mBillingClient;
	// The buy in progress: the JS order id and price stay with it until its purchase update.
	private static String mOrderId;
	private static String mProductId;
	private static String mPrice;
	private static SkuDetails mSkuDetails;

	private static final PurchasesUpdatedListener mPurchasesListener = new PurchasesUpdatedListener() {
		@Override
		public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
			// A null list counts as a failure even with OK, so the loop below never sees null.
			if (billingResult.getResponseCode() != BillingResponseCode.OK || purchases == null) {
				buyFailed("pay failed: " + billingResult.getResponseCode());
				return;
			}
			for (Purchase purchase : purchases) {
				// The JS order id is the one stored by the last startContect, not read from the
				// purchase, so buys must not overlap.
				JSBridge.BuyCallBack(purchaseAnswer(mOrderId, purchase));
				// Double.valueOf throws if the JS price is not a number; "0.99" gives 0.99.
				JSBridge.TestInPurchase(purchase, mSkuDetails, Double.valueOf(mPrice), mSkuDetails.getPriceCurrencyCode());
			}
		}
	};

	private static void buyFailed(String reason) {
		Log.e("GameDev", reason);
		// Example: order-2 for gold answers [0,"order-2","gold"].
		JSBridge.BuyCallBack(new JSONArray().put(0).put(mOrderId).put(mProductId));
	}

	private static JSONArray purchaseAnswer(String orderId, Purchase purchase) {
		// Only the purchase's first product id is sent.
		return new JSONArray().put(1).put(orderId).put(purchase.getSkus().get(0)).put(purchase.getPurchaseToken());
	}

	/** The answers for the owned purchases of skuType. */
	private static JSONArray ownedAnswers(String skuType) {
		JSONArray owned = new JSONArray();
		for (Purchase purchase : mBillingClient.queryPurchases(skuType).getPurchasesList()) {
			// Uses the store's order id, whereas the purchases listener sends the JS one.
			owned.put(purchaseAnswer(purchase.getOrderId(), purchase));
		}
		return owned;
	}

	/** Runs then once the billing client is connected. */
	private static void connect(final Runnable then) {
		if (mBillingClient == null) {
			mBillingClient = BillingClient.newBuilder(JSBridge.mMainActivity.getApplicationContext())
					.setListener(mPurchasesListener).enablePendingPurchases().build();
		}
		// When the client is ready, the work runs at once on the caller's thread.
		if (mBillingClient.isReady()) {
			then.run();
			return;
		}
		mBillingClient.startConnection(new BillingClientStateListener() {
			@Override
			public void onBillingSetupFinished(BillingResult billingResult) {
				if (billingResult.getResponseCode() == BillingResponseCode.OK) {
					then.run();
				} else {
					// A failed setup drops the work, so JS gets no answer.
					Log.e("GameDev", "billing setup failed: " + billingResult.getResponseCode());
				}
			}
		});
	}

	public static void startContect(final String productId, final String orderId, final String price) {
		connect(new Runnable() {
			@Override
			public void run() {
				SkuDetailsParams params = SkuDetailsParams.newBuilder()
						.setSkusList(Collections.singletonList(productId)).setType(SkuType.INAPP).build();
				mBillingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
					@Override
					public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
						JSONArray goods = new JSONArray();
						for (SkuDetails details : skuDetailsList) {
							goods.put(details.getOriginalJson());
						}
						JSBridge.queryGoodsOk(goods);
						// Stored before the empty check so that buyFailed reports this order.
						mOrderId = orderId;
						mProductId = productId;
						mPrice = price;
						if (skuDetailsList.isEmpty()) {
							buyFailed("unknown product: " + productId);
							return;
						}
						mSkuDetails = skuDetailsList.get(0);
						mBillingClient.launchBillingFlow(JSBridge.mMainActivity,
								BillingFlowParams.newBuilder().setSkuDetails(mSkuDetails).build());
					}
				});
			}
		});
	}

	public static void handlePurchase(final String goodsType) {
		connect(new Runnable() {
			@Override
			public void run() {
				// Consumes only the first owned purchase that holds the product. If none is owned,
				// JS gets no answer.
				for (Purchase purchase : mBillingClient.queryPurchases(SkuType.INAPP).getPurchasesList()) {
					if (purchase.getSkus().contains(goodsType)) {
						ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
						mBillingClient.consumeAsync(params, new ConsumeResponseListener() {
							@Override
							public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
								if (billingResult.getResponseCode() == BillingResponseCode.OK) {
									// A failed consume also gives JS no answer.
									JSBridge.CostGoodsBack();
								}
							}
						});
						return;
					}
				}
			}
		});
	}

	public static void selfRemedy() {
		connect(new Runnable() {
			@Override
			public void run() {
				JSONArray owned = ownedAnswers(SkuType.INAPP);
				for (int i = 0; i < owned.length(); i++) {
					// Sends one RemedyCallBack per purchase, while remedyAll sends them all as one
					// array.
					JSBridge.RemedyCallBack(owned.optJSONArray(i));
				}
			}
		});
	}

	public static void remedyAll(final String skuType) {
		connect(new Runnable() {
			@Override
			public void run() {
				JSBridge.RemedyAllBack(ownedAnswers(skuType));
			}
		});
	}
}
