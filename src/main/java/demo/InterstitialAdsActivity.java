/*
 * Keeps one interstitial ad for the app, made on the first getInstance, and shows it on request.
 * showAd either shows a loaded ad or starts a load and marks the ad as wanted, so that onAdLoaded
 * shows it. Every dismissal tells JS and preloads the next ad.
 */
package demo;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/** The one interstitial ad: shown when loaded, else loaded and shown once loaded. */
public class InterstitialAdsActivity {
	private static InterstitialAdsActivity sInstance;

	private final InterstitialAd mInterstitialAd;
	/**
	 * Set only while a request waits for a load, and cleared when the ad is shown.
	 */
	private boolean mNeedShow = false;

	final InterstitialAdListener mListener = new InterstitialAdListener() {
		@Override
		public void onInterstitialDisplayed(Ad ad) {
		}

		@Override
		public void onInterstitialDismissed(Ad ad) {
			JSBridge.onInterstitialAdClose();
			mInterstitialAd.loadAd();
		}

		@Override
		public void onError(Ad ad, AdError adError) {
			Log.e("GameDev", "interstitial error: " + adError.getErrorMessage());
		}

		@Override
		public void onAdLoaded(Ad ad) {
			// A load that finishes with no request pending only preloads, and the ad waits for the
			// next showAd.
			if (mNeedShow) {
				showAd();
			}
		}

		@Override
		public void onAdClicked(Ad ad) {
			JSBridge.onInterstitialAdClick();
		}
	};

	/**
	 * Needs JSBridge.mMainActivity, which MainActivity.onCreate sets, before the first
	 * getInstance.
	 */
	private InterstitialAdsActivity() {
		mInterstitialAd = new InterstitialAd(JSBridge.mMainActivity, "INTERSTITIAL_PLACEMENT_ID");
		mInterstitialAd.setAdListener(mListener);
	}

	public static InterstitialAdsActivity getInstance() {
		if (sInstance == null) {
			sInstance = new InterstitialAdsActivity();
		}
		return sInstance;
	}

	public void showAd() {
		JSBridge.m_Handler.post(new Runnable() {
			@Override
			public void run() {
				if (mInterstitialAd.isAdLoaded()) {
					mNeedShow = false;
					mInterstitialAd.show();
				} else {
					mNeedShow = true;
					mInterstitialAd.loadAd();
				}
			}
		});
	}
}
