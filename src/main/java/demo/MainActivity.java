/*
 * Starts the game screen and owns its ads. onCreate records itself as JSBridge.mMainActivity,
 * inits Umeng, shows the splash, starts loading a rewarded video and adds a hidden banner at the
 * bottom. JSBridge drives the banner through messages to the two banner handlers and the video
 * through ShowAd. The static rewarded listener reports each video's result through
 * JSBridge.FbRewardVideoENDCallback. The video and its flags are static, so an instance made by
 * refresh replaces the old video.
 */
package demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.umeng.commonsdk.UMConfigure;

/** The game's activity: shows the splash, inits Umeng and owns the rewarded video and the banner. */
public class MainActivity extends Activity {
	public static final String TEST_IN_KEY = "TENJIN_API_KEY";
	public static final String UMENG_KEY = "UMENG_APP_KEY";

	public static SplashDialog mSplashDialog;
	/** Set while JS waits for a rewarded video: a video that loads then is shown. */
	public static boolean needShowAd = false;
	public static Handler bannerShowHandler;
	public static Handler bannerCloseHandler;

	private static RewardedVideoAd mRewardedVideoAd;
	/**
	 * Set when a video plays to the end, then read and cleared when it closes, so closing early
	 * answers 0.
	 */
	private static boolean mRewarded = false;
	private AdView mBannerView;

	static final RewardedVideoAdListener mRewardedListener = new RewardedVideoAdListener() {
		@Override
		public void onError(Ad ad, AdError adError) {
			Log.e("GameDev", "reward video error: " + adError.getErrorMessage());
			// Errors answer JS only while a video is awaited, so a failed preload stays silent.
			if (needShowAd) {
				needShowAd = false;
				JSBridge.FbRewardVideoENDCallback(0);
			}
		}

		@Override
		public void onAdLoaded(Ad ad) {
			// A load that arrives while JS waits goes straight to ShowAd, which now finds the
			// video loaded.
			if (needShowAd) {
				ShowAd();
			}
		}

		@Override
		public void onAdClicked(Ad ad) {
		}

		@Override
		public void onRewardedVideoCompleted() {
			mRewarded = true;
		}

		@Override
		public void onRewardedVideoClosed() {
			JSBridge.FbRewardVideoENDCallback(mRewarded ? 1 : 0);
			mRewarded = false;
			// Preloads the next video so the next ShowAd can show it at once.
			mRewardedVideoAd.loadAd();
		}
	};

	final AdListener mBannerListener = new AdListener() {
		@Override
		public void onError(Ad ad, AdError adError) {
			Log.e("GameDev", "banner error: " + adError.getErrorMessage());
		}

		@Override
		public void onAdLoaded(Ad ad) {
		}

		@Override
		public void onAdClicked(Ad ad) {
			JSBridge.onBannerAdClick();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set first, because the interstitial, billing and refresh code all read this field.
		JSBridge.mMainActivity = this;
		UMConfigure.init(this, UMENG_KEY, "googlePlay", UMConfigure.DEVICE_TYPE_PHONE, null);

		mSplashDialog = new SplashDialog(this);
		mSplashDialog.show();

		mRewardedVideoAd = new RewardedVideoAd(this, "REWARDED_PLACEMENT_ID");
		mRewardedVideoAd.setAdListener(mRewardedListener);
		mRewardedVideoAd.loadAd();

		mBannerView = new AdView(this, "BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
		mBannerView.setAdListener(mBannerListener);
		mBannerView.setVisibility(View.GONE);
		addContentView(mBannerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		// Both handlers run on the main looper, so messages may come from any thread. what 2 shows
		// and loads the banner, what 1 hides it, and other codes do nothing.
		bannerShowHandler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 2) {
					mBannerView.setVisibility(View.VISIBLE);
					mBannerView.loadAd();
				}
			}
		};
		bannerCloseHandler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 1) {
					mBannerView.setVisibility(View.GONE);
				}
			}
		};
	}

	/** Shows the loaded rewarded video, or loads one that is shown once loaded. */
	public static void ShowAd() {
		JSBridge.m_Handler.post(new Runnable() {
			@Override
			public void run() {
				if (mRewardedVideoAd.isAdLoaded()) {
					needShowAd = false;
					mRewardedVideoAd.show();
				} else {
					// Only loads. The new video is shown once loaded only if needShowAd was set,
					// and this method does not set it.
					mRewardedVideoAd.loadAd();
				}
			}
		});
	}

	/** Restarts the game in a fresh activity. */
	public static void refresh() {
		Activity activity = JSBridge.mMainActivity;
		activity.startActivity(new Intent(activity, MainActivity.class));
		activity.finish();
	}
}
