// Stand-in for Facebook ads (not served): a banner placeholder that loads at once.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdView extends TextView implements Ad {
	private AdListener mListener;

	/**
	 * Placement and size are ignored.
	 */
	public AdView(Context context, String placementId, AdSize adSize) {
		super(context);
		setText("Ad");
	}

	public void setAdListener(AdListener listener) {
		mListener = listener;
	}

	public void loadAd() {
		mListener.onAdLoaded(this);
	}
}
