/*
 * Robolectric tests of the JS bridge. setUp builds a resumed MainActivity, so the bridge's
 * activity, splash, ads and banner handlers exist. Each test then calls JSBridge as the engine
 * would and checks answers logged under the ExportJavaFunction tag, other log tags, views, started
 * intents and the billing stub's store. Posted work runs only when logged idles the main looper,
 * so every check of answers or views comes after an idle.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.facebook.AccessToken;
import com.facebook.Profile;
import com.facebook.ads.AdError;

import org.json.JSONArray;
import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JSBridgeTest {
	private MainActivity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Runs what was posted, then gives what was logged under tag. */
	private static List<String> logged(String tag) {
		shadowOf(Looper.getMainLooper()).idle();
		List<String> messages = new ArrayList<>();
		// Returns every message logged under the tag so far, so later calls repeat earlier answers
		// and tests index past them.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	private static List<String> answers() {
		return logged("ExportJavaFunction");
	}

	@Test
	public void splashShowsTipsInTurnPercentAndColoursThenCloses() throws Exception {
		SplashDialog splash = MainActivity.mSplashDialog;
		TextView tips = splash.findViewById(R.id.splash_tips);
		// Two tips: the first shows at once, and the second shows after one three-second step.
		JSBridge.setTips(new JSONArray("[\"Tip one\",\"Tip two\"]"));
		// Expected to show 42%, so the fraction is dropped.
		JSBridge.loading(42.7);
		JSBridge.bgColor("#336699");
		JSBridge.setFontColor("#FFFFFF");
		// These short forms are expected to leave the white font and #336699 background set above.
		JSBridge.bgColor("#FFF");
		JSBridge.setFontColor("#abc");
		JSBridge.showTextInfo(false);
		answers();
		assertEquals("Tip one", tips.getText().toString());
		assertEquals("42%", ((TextView) splash.findViewById(R.id.splash_percent)).getText().toString());
		assertEquals(Color.WHITE, tips.getCurrentTextColor());
		assertEquals(0xFF336699, ((ColorDrawable) splash.findViewById(R.id.splash_root).getBackground()).getColor());
		assertEquals(View.INVISIBLE, tips.getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals("Tip two", tips.getText().toString());
		JSBridge.hideSplash();
		answers();
		assertFalse(splash.isShowing());
	}

	@Test
	public void deviceFactsAnswerJs() {
		JSBridge.getChanel();
		JSBridge.getSystem("x");
		JSBridge.getSafeArea("x");
		List<String> answers = answers();
		assertEquals("getChanel googlePlay", answers.get(0));
		assertTrue(answers.get(1).startsWith("getSystem [\"com.example.fashionAction.gp\",null,"));
		assertTrue(answers.get(2).matches("getSafeArea \\[(\\d+,){5}\\d+\\]"));
	}

	@Test
	public void facebookLoginWithTokenAnswersOneAndGivesTheUser() {
		// A token valid for another minute counts as logged in.
		AccessToken.setCurrentAccessToken(new AccessToken("42", new Date(System.currentTimeMillis() + 60000)));
		Profile.setCurrentProfile(new Profile("42", "Ann"));
		JSBridge.LoginFaceBook();
		// Robolectric only records the started login intent, so the activity is built by hand to
		// run the login.
		Robolectric.buildActivity(FbLoginActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
		assertEquals(List.of("LoginFaceBook 1"), answers());
		assertEquals("Ann", JSBridge.GetFaceBookUserName());
		assertEquals("https://graph.facebook.com/42/picture?width=180&height=180", JSBridge.GetFaceBookHead().toString());
		assertEquals("42", JSBridge.GetFaceBookUserId());
		Profile.setCurrentProfile(null);
		assertEquals("newUser", JSBridge.GetFaceBookUserName());
		assertEquals(null, JSBridge.GetFaceBookHead());
	}

	@Test
	public void expiredTokenCountsAsLoggedOut() {
		// With an expired token, even a success callback is expected to answer 0.
		AccessToken.setCurrentAccessToken(new AccessToken("42", new Date(0)));
		assertEquals("newUser", JSBridge.GetFaceBookUserName());
		JSBridge.FBIDCallBack(1);
		assertEquals(List.of("LoginFaceBook 0"), answers());
	}

	@Test
	public void tenjinEventsCarryKeyAndValue() {
		JSBridge.TestInLoginEvent();
		JSBridge.TestInAdView("banner");
		assertEquals(List.of("TENJIN_API_KEY event login", "TENJIN_API_KEY event ad_view=banner"), logged("TenjinSDK"));
	}

	@Test(expected = JSONException.class)
	public void umengEventsReachUmengAndParamsThatAreNoJsonThrow() throws Exception {
		JSBridge.UmCustomEvent("start");
		JSBridge.UmCustomEventWithParam(new JSONArray("[\"lvl_up\",\"{\\\"lv\\\":3}\"]"));
		// Only this call's parameter text is not a JSON object, so this is where JSONException is
		// expected.
		JSBridge.UmCustomEventWithParam(new JSONArray("[\"lvl_up\",\"lv\"]"));
	}

	@Test
	public void rewardedVideoWatchedAnswersOneClosedEarlyOrFailedAnswersZero() {
		JSBridge.LoadFbRewardVideo("coins");
		assertEquals(List.of("LoadFbRewardVideo 1"), answers());
		// Closing with no completed video answers 0.
		MainActivity.mRewardedListener.onRewardedVideoClosed();
		// With a video awaited, an error also answers 0; without the flag it would be silent.
		MainActivity.needShowAd = true;
		MainActivity.mRewardedListener.onError(null, new AdError(1001, "No fill"));
		assertEquals(List.of("LoadFbRewardVideo 1", "LoadFbRewardVideo 0", "LoadFbRewardVideo 0"), answers());
	}

	@Test
	public void interstitialAnswersCloseThenClick() {
		JSBridge.showInterstitialAd();
		assertEquals(List.of("showInterstitialAd 1"), answers());
		InterstitialAdsActivity.getInstance().mListener.onAdClicked(null);
		assertEquals("showInterstitialAd 100", answers().get(1));
	}

	@Test
	public void bannerShowsHidesAndAnswersClick() {
		// The banner is the content view's first child, because onCreate adds it with
		// addContentView and sets no layout.
		View banner = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		JSBridge.showBanner("a");
		answers();
		assertEquals(View.VISIBLE, banner.getVisibility());
		JSBridge.hideBanner("a");
		// hideBanner takes effect only when answers() idles the looper, so GONE is checked after
		// that.
		activity.mBannerListener.onAdClicked(null);
		assertEquals(List.of("showBanner 100"), answers());
		assertEquals(View.GONE, banner.getVisibility());
	}

	@Test
	public void paidBuyIsDeliveredAndRemediedUntilConsumed() throws Exception {
		// The product and the paid flag go into the stub's static store; without payNextFlow the
		// flow is cancelled.
		BillingClient.addProduct(new SkuDetails("{\"productId\":\"gold\",\"type\":\"inapp\",\"price_currency_code\":\"USD\"}"));
		BillingClient.payNextFlow();
		JSBridge.BuyGoods(new JSONArray("[\"gold\",\"order-1\",\"0.99\"]"));
		// Index 1, because the goods query answer comes before the buy answer.
		String bought = answers().get(1);
		assertTrue(bought.startsWith("BuyCallBack [1,\"order-1\",\"gold\","));
		// Expects the product, quantity 1, the JS price and the currency from the product JSON.
		assertTrue(logged("TenjinSDK").get(0).contains("transaction gold 1 x 0.99 USD"));
		JSBridge.Remedy();
		JSBridge.checkRemedy("inapp");
		List<String> answers = answers();
		// The tail from the last comma holds the purchase token, used to match the remedy answer
		// to this buy.
		String token = bought.substring(bought.lastIndexOf(','));
		// Remedy answers carry the stub's store order id, which starts with GPA.
		assertTrue(answers.get(2).startsWith("RemedyCallBack [1,\"GPA.") && answers.get(2).endsWith(token));
		assertTrue(answers.get(3).startsWith("checkRemedy [[1,\"GPA."));
		JSBridge.CostGoods("gold");
		JSBridge.Remedy();
		JSBridge.checkRemedy("inapp");
		// After consuming, Remedy answers nothing and checkRemedy answers an empty array, so two
		// new answers follow.
		assertEquals(List.of("CostGoods null", "checkRemedy []"), answers().subList(4, 6));
	}

	@Test
	public void unpaidBuyAnswersFailure() throws Exception {
		// No payNextFlow call, so the stub cancels the flow and the buy answers 0.
		BillingClient.addProduct(new SkuDetails("{\"productId\":\"gold\",\"type\":\"inapp\"}"));
		JSBridge.BuyGoods(new JSONArray("[\"gold\",\"order-2\",\"0.99\"]"));
		assertEquals("BuyCallBack [0,\"order-2\",\"gold\"]", answers().get(1));
	}

	@Test
	public void gameActionRunsJsForPauseAndResumeOnlyAndRefreshRestarts() {
		// Only pause and resume are expected to reach the engine, and the unknown action logs
		// nothing.
		JSBridge.gameAction("pause");
		JSBridge.gameAction("jump");
		JSBridge.gameAction("resume");
		assertEquals(List.of("PlatformUtil.inst.gameActionPause()", "PlatformUtil.inst.gameActionResume()"), logged("ConchJNI"));
		JSBridge.refreshGame();
		assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void linksOpenPrivacy() {
		JSBridge.openPrivacy();
		assertEquals("https://privacy.example/Common/CommonPrivacy.html", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void adRecordsAnswerJs() throws Exception {
		JSONArray result = new JSONArray("[1]");
		JSBridge.recordInterAD(result);
		JSBridge.recordADBack(result);
		JSBridge.recordInterADBack(result);
		JSBridge.recordBannerADBack(result);
		assertEquals(List.of("recordInterAD [1]", "recordAD [1]", "recordInterAD [1]", "recordBannerAD [1]"), answers());
	}
}
