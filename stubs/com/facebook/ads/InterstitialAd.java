// Stand-in for Facebook ads (not served): loads at once; a show is displayed, then dismissed.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
	private InterstitialAdListener mListener;
	private boolean mLoaded;

	public InterstitialAd(Context context, String placementId) {
	}

	public void setAdListener(InterstitialAdListener listener) {
		mListener = listener;
	}

	public void loadAd() {
		mLoaded = true;
		mListener.onAdLoaded(this);
	}

	public boolean isAdLoaded() {
		return mLoaded;
	}

	public boolean show() {
		if (!mLoaded) {
			return false;
		}
		mLoaded = false;
		mListener.onInterstitialDisplayed(this);
		mListener.onInterstitialDismissed(this);
		return true;
	}
}
