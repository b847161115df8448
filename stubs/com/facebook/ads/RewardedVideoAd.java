// Stand-in for Facebook ads (not served): a shown video is watched to the end, then closed.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends FullScreenAd<RewardedVideoAdListener> {
	/**
	 * Context and placement are ignored.
	 */
	public RewardedVideoAd(Context context, String placementId) {
	}

	@Override
	void shown() {
		mListener.onRewardedVideoCompleted();
		mListener.onRewardedVideoClosed();
	}
}
