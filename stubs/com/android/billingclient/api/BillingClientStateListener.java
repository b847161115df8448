// Stand-in for Google Play Billing (not served).
package com.android.billingclient.api;

/**
 * Lacks Play Billing's onBillingServiceDisconnected.
 */
public interface BillingClientStateListener {
	void onBillingSetupFinished(BillingResult billingResult);
}
