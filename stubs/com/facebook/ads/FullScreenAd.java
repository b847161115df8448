// Stand-in for Facebook ads (not served): a full screen ad loads at once and is shown once a load.
package com.facebook.ads;

abstract class FullScreenAd<L extends AdListener> implements Ad {
	L mListener;
	private boolean mLoaded;

	public void setAdListener(L listener) {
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
		shown();
		return true;
	}

	abstract void shown();
}
