// Stand-in for Facebook ads (not served): loads at once; a show is watched to the end, then closed.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd implements Ad {
	private RewardedVideoAdListener mListener;
	private boolean mLoaded;

	public RewardedVideoAd(Context context, String placementId) {
	}

	public void setAdListener(RewardedVideoAdListener listener) {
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
		mListener.onRewardedVideoCompleted();
		mListener.onRewardedVideoClosed();
		return true;
	}
}
