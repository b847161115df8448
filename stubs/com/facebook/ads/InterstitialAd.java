// Stand-in for Facebook ads (not served): a shown interstitial is displayed, then dismissed.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends FullScreenAd<InterstitialAdListener> {
	/**
	 * Context and placement are ignored.
	 */
	public InterstitialAd(Context context, String placementId) {
	}

	@Override
	void shown() {
		mListener.onInterstitialDisplayed(this);
		mListener.onInterstitialDismissed(this);
	}
}
