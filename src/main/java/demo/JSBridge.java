/*
 * Bridges the game's JavaScript layer to Android. Script calls these public static methods, and
 * replies go back through ExportJavaFunction.CallBackToJS under a name the script side listens on.
 * Splash updates, most replies to script and view-based device queries are posted to m_Handler so
 * they run on the main looper. mMainActivity is shared state that has to be assigned before any
 * method that uses it is called. Purchases are handed to GooglePay, and analytics events go to
 * Tenjin and Umeng.
 */
package demo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.facebook.AccessToken;
import com.facebook.Profile;
import com.safedk.android.utils.Logger;
import com.tenjin.android.TenjinSDK;
import com.umeng.analytics.MobclickAgent;

import demo.googlePay.GooglePay;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import layaair.game.browser.ConchJNI;
import layaair.game.browser.ExportJavaFunction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSBridge
{
	
	/**
	 * Bound to the main looper, so each Runnable posted here runs on the UI thread whichever
	 * thread the script call came in on.
	 */
	public static Handler m_Handler  = new Handler(Looper.getMainLooper());
	/**
	 * Used for system services, the content resolver and starting activities. It stays null until
	 * it is assigned outside this class, and the methods here use it without a null check.
	 */
	public static Activity mMainActivity = null;
	public static JSONObject ValueCfg = null;
	public static String PlatForm = "fb";

	/**
	 * Posted because the splash dialog is a view. MainActivity.mSplashDialog must exist by the
	 * time the Runnable runs, not when this method is called.
	 */
	public static void hideSplash(){   //关闭splash界面
		m_Handler.post(new Runnable() {

			@Override
			public void run() {
				MainActivity.mSplashDialog.dismissSplash();
			}

		});
	}

	public static void setFontColor(final String fontColor){   //设置字体颜色
		m_Handler.post(new Runnable() {

			@Override
			public void run() {
				// Color.parseColor takes forms such as #RRGGBB or #AARRGGBB. An unparsable string
				// throws IllegalArgumentException, which is printed, and setFontColor is then
				// never reached.
				try {
					MainActivity.mSplashDialog.setFontColor(Color.parseColor(fontColor));
				} catch (IllegalArgumentException e){
					e.printStackTrace();
				}
			}

		});
	}

	public static void setTips(final JSONArray tipsArray){
		/*
		* Handler线程安全处理
		* */
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				try {
					// Copies the JSON array into a String array first. Any JSONException skips
					// setTips entirely, so a partly copied list is never shown.
					String[] tips = new String[tipsArray.length()];
					for (int i = 0; i < tipsArray.length(); i++){
						tips[i] = tipsArray.getString(i);
					}

					MainActivity.mSplashDialog.setTips(tips);

				} catch (JSONException e){
					e.printStackTrace();
				}
			}
		});
	}

	public static void bgColor(final String bgColor){
		m_Handler.post(new Runnable() {

			@Override
			public void run() {
				// Same parsing rule as setFontColor: a bad color string is printed and the
				// background is left as it was.
				try {
					MainActivity.mSplashDialog.setBackgroundColor(Color.parseColor(bgColor));
				} catch (IllegalArgumentException e){
					e.printStackTrace();
				}
			}

		});
	}

	public static void loading(final double percent){  //修改读条
		m_Handler.post(new Runnable() {

			@Override
			public void run() {
				// The cast truncates toward zero, so 42.9 becomes 42. No clamping to a 0 to 100
				// range is done here.
				MainActivity.mSplashDialog.setPercent((int)percent);
			}

		});
	}

	public static void showTextInfo(final boolean b){
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				MainActivity.mSplashDialog.showTextInfo(b);
			}
		});
	}

	public static String GetDeviceID()
	{
		// Reads ANDROID_ID through the activity's content resolver and returns it as is, after
		// logging it.
		String androidID  = Settings.System.getString(mMainActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
		Log.d("GameDev : ", "GetDeviceID: " + androidID);
		return androidID;
	}

	public static boolean IsFaceBookLogged(){
		AccessToken accessToken = AccessToken.getCurrentAccessToken();
		// Logged in means a current token exists and has not expired; a loaded Profile is not part
		// of this test.
		boolean isLoggedIn = accessToken != null && !accessToken.isExpired();
		return isLoggedIn;
	}

	public static String GetFaceBookUserName(){
		Log.d("GameDev :", "getFbIsLogged,getFbUserName");
		// Both checks are needed because a valid token can exist while Profile.getCurrentProfile
		// still returns null.
		if (IsFaceBookLogged() && Profile.getCurrentProfile() != null){
			String  fbName = Profile.getCurrentProfile().getName();
			Log.d("GameDev : ", "getFbIsLogged,getFbUserName: " + fbName);
			return fbName;
		}else {
			// Name reported when no unexpired token or no loaded profile exists.
			return "newUser";
		}
	}

	public static Uri GetFaceBookHead(){
		Log.d("GameDev :", "getFbIsLogged,getFbUserHead");
		if (IsFaceBookLogged() && Profile.getCurrentProfile() != null) {
			// Asks for the URI of a 180 by 180 pixel profile picture.
			Uri fbHead = Profile.getCurrentProfile().getProfilePictureUri(180, 180);
			Log.d("GameDev : ", "getFbIsLogged,getFbUserHead: " + fbHead);
			return fbHead;
		}
		// Null when not logged in or the profile is not loaded.
		return null;
	}

	public static String GetFaceBookUserId(){
		String userID = AccessToken.getCurrentAccessToken().getUserId();
		Log.d("FbDev : ", "getFbIsLogged,getFbUserId: " + userID);
		return userID;
	}

	public static void FBIDCallBack(final Integer type) {
		m_Handler.post(new Runnable() {

			@Override
			public void run() {
				// Maps the login outcome for script: -1 and 100 pass through unchanged. Any other
				// type gives 1 if IsFaceBookLogged is true when the Runnable runs, and 0
				// otherwise. For example, type 5 after a finished login reports 1.
				Integer backValue = 1;
				if (type == -1) {
					backValue = -1;
				} else if (type == 100) {
					backValue = 100;
				} else if (IsFaceBookLogged()) {
					backValue = 1;
				} else {
					backValue = 0;
				}

				JSONObject obj = new JSONObject();
				try {

					obj.put("value", "Hello JS!");
				} catch (JSONException e) {
					e.printStackTrace();
				}

				Log.d("FbDev : ", "LoginFaceBook:" + backValue);
				// Sent under LoginFaceBook, so script receives it as the answer to its
				// LoginFaceBook call.
				ExportJavaFunction.CallBackToJS(JSBridge.class, "LoginFaceBook", backValue);
			}

		});
	}

	public static void LoginFaceBook(){
		Log.d("FbDev : ", "LoginFaceBook");
		// Login runs in FbLoginActivity. This method returns nothing to script; a result can only
		// reach script later through a CallBackToJS under LoginFaceBook, as FBIDCallBack does.
		Intent fbLoginIntent = new Intent(mMainActivity, FbLoginActivity.class);
		safedk_Activity_startActivity(mMainActivity, fbLoginIntent, null);
	}

	//testin 事件触发
	public static void TestInLoginEvent() {
		Log.d("GameDev : ", "TestInLoginEvent");
		// Each TestIn method gets the Tenjin instance with MainActivity.TEST_IN_KEY. The login,
		// complete_tutorial and complete_registration events carry no value.
		TenjinSDK.getInstance(mMainActivity, MainActivity.TEST_IN_KEY).eventWithName ("login");
	}

	public static void TestInGuideComplete(){
		Log.d("GameDev : ", "TestInGuideComplete");
		TenjinSDK.getInstance(mMainActivity, MainActivity.TEST_IN_KEY).eventWithName ("complete_tutorial");
	}

	public static void TestInRegister(){
		Log.d("GameDev : ", "TestInRegister");
		TenjinSDK.getInstance(mMainActivity, MainActivity.TEST_IN_KEY).eventWithName ("complete_registration");
	}

	public static void TestInAdView(String adForm) {
		Log.d("GameDev : ", "TestInAdView:" + adForm);
		// The ad_view event carries adForm as its value.
		TenjinSDK.getInstance(mMainActivity, MainActivity.TEST_IN_KEY).eventWithNameAndValue("ad_view",adForm);
	}

	public  static  void TestInPurchase(Purchase purchase , SkuDetails skuDetails, Double money, String currency) {
		Log.d("GameDev : ", "TestInPurchase");
		// JSON strings received from Google Play purchase (and subscription) call backs.
		String productId = skuDetails.getSku();
		String purchaseJson = purchase.getOriginalJson();
		String signature = purchase.getSignature(); // base64-encoded signature
		// Quantity is fixed at 1 and money is the unit price, so the revenue sent equals money.
		// The product id comes from skuDetails, while the receipt JSON and signature come from
		// purchase.
		int quantity =1;//交易的数量，可为 1 或更多,必须为整数。
		double unitPrice = money;//统一为 double 格式。
		// Send the purchase event to Tenjin using Google Play connector
		TenjinSDK.getInstance(mMainActivity, MainActivity.TEST_IN_KEY).transaction (productId, currency, quantity,unitPrice, purchaseJson, signature);
	}

	public static void LoadFbRewardVideo(String info){
		Log.e("GameDev", "LoadFbRewardVideo:" + info);
		// The flag is set before MainActivity.ShowAd runs. The reward outcome reaches script later
		// under the same name LoadFbRewardVideo, through FbRewardVideoENDCallback.
		MainActivity.needShowAd=true;
		MainActivity.ShowAd();
	}

	public static String getLanguage(){  //获取语言类型
		Locale locale = Locale.getDefault();
		String language = locale.getLanguage();
		// Only Chinese is split by country: zh with country CN stays zh, and any other country,
		// such as TW, becomes cn_tw. Every other language is returned as the bare code from
		// Locale, such as en.
		if (language.equals("zh")) {
			String con = Locale.getDefault().getCountry();
			Log.e("GameDev", "con：" + con);
			if (con.equals("CN")) {
				language = "zh";
			} else {
				language = "cn_tw";
			}
		} else {
			Log.e("GameDev", "con2：" + language);
		}
		return language;
	}

	public  static  void showInterstitialAd(){
		// The outcome reaches script later under showInterstitialAd: 1 from onInterstitialAdClose
		// and 100 from onInterstitialAdClick.
		InterstitialAdsActivity.getInstance().showAd();
	}

	public static void onInterstitialAdClose(){
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				ExportJavaFunction.CallBackToJS(JSBridge.class, "showInterstitialAd", 1);
			}
		});
	}

	public static void onInterstitialAdClick(){
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				ExportJavaFunction.CallBackToJS(JSBridge.class, "showInterstitialAd", 100);
			}
		});
	}

	public static void showBanner(String a){
		Log.e("GameDev", "showBanner：" + a);
        try {
            // Sends message code 2 to bannerShowHandler; the argument is only logged. Any
            // exception, including a handler that has not been created yet, is caught and logged
            // so the script call does not fail.
            Message msg=MainActivity.bannerShowHandler.obtainMessage(2);
            MainActivity.bannerShowHandler.sendMessage(msg);
        }catch (Exception e){
            e.printStackTrace();
            Log.e("关闭banner出错",String.valueOf(e));
        }
	}

	/**
	 * banner广告点击回调
	 */
	public static void onBannerAdClick(){
		// A banner click reports 100 under showBanner, the same click code the interstitial path
		// uses.
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				ExportJavaFunction.CallBackToJS(JSBridge.class, "showBanner", 100);
			}
		});
	}

	public static void hideBanner(String a){
		Log.e("GameDev", "hideBanner：" + a);
        try{
            // Mirrors showBanner, but sends message code 1 to bannerCloseHandler.
            Message msg=MainActivity.bannerCloseHandler.obtainMessage(1);
            MainActivity.bannerCloseHandler.sendMessage(msg);
        }catch (Exception e){
            e.printStackTrace();
            Log.e("关闭banner出错",String.valueOf(e));
        }
	}

	/**
	 * 激励视频广告观看回调函数
	 *  rewardVerify：是否请求奖励
	 */
    public static void FbRewardVideoENDCallback(final Integer rewardVerify) {
		Log.e("GameDev", "FbRewardVideoENDCallback：" + rewardVerify);
		// rewardVerify is passed to script unchanged, on the main thread, under LoadFbRewardVideo.
		m_Handler.post(new Runnable() {

			@Override
			public void run() {
				JSONObject obj = new JSONObject();
				try {

					obj.put("value", "Hello JS!");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				ExportJavaFunction.CallBackToJS(JSBridge.class, "LoadFbRewardVideo", rewardVerify);
			}

		});
    }
	//UM 自定义事件
	public static void UmCustomEvent(String eventId){
		Log.e("GameDev", "umeng："+eventId);
		MobclickAgent. onEvent(mMainActivity, eventId);
	}
	//自定义事件，带参数
	public static void UmCustomEventWithParam(JSONArray args) throws JSONException{
		String eventId;
		String params;
		String eventKey;
		String eventValue;
		Map<String,Object> map = new HashMap<>();
		// args must hold the event id at index 0 and a JSON object string at index 1. A non-string
		// element throws ClassCastException, and bad JSON or a missing index throws JSONException
		// to the caller.
		eventId= (String) args.get(0);
		params = (String) args.get(1);
		JSONObject jsonObject = new JSONObject(params);
		//  获取所有keys
		Iterator<String> it = jsonObject.keys();
		while (it.hasNext()){
			//  获得key
			eventKey = it.next();
			// Each value is stored in its string form, so {"level":3} is sent as level mapped to
			// "3".
			eventValue = jsonObject.getString(eventKey);
			map.put(eventKey,eventValue);
		}
		Log.e("GameDev", "UmCustomEventWithParam："+eventId+"----params:"+params);
		MobclickAgent. onEventObject(mMainActivity, eventId, map);
	}

	public static void gameAction(String action){
		// Only pause and resume are forwarded as script calls through ConchJNI. Other actions do
		// nothing, and a null action throws from the string switch.
		switch (action){
		case "pause":
			ConchJNI.RunJS("PlatformUtil.inst.gameActionPause()");
			break;
		case "resume":
			ConchJNI.RunJS("PlatformUtil.inst.gameActionResume()");
			break;
		}
	}

	public static void checkRemedy(){

	}

	public static void Remedy(){
		// All restoring of earlier purchases is done inside GooglePay.selfRemedy.
		GooglePay.selfRemedy();
	}

	public static void recordAD() {
	}

	public static void recordInterAD(final JSONArray result) {
		m_Handler.post(new Runnable() {

			@Override
			public void run() {
				JSONObject obj = new JSONObject();
				try {
					obj.put("value", "Hello JS!");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Sends result under recordInterAD, the same name that recordInterADBack uses.
				ExportJavaFunction.CallBackToJS(JSBridge.class, "recordInterAD", result);
			}

		});
	}

	public static void recordBannerAD() {
	}

	public static void RemedyCallBack(final JSONArray result) {
		Log.e("GameDev", "buyResult:" + result);
		m_Handler.post(new Runnable() {

			@Override
			public void run() {
				JSONObject obj = new JSONObject();
				try {

					obj.put("value", "Hello JS!");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Sends result to script under RemedyCallBack on the main thread.
				ExportJavaFunction.CallBackToJS(JSBridge.class, "RemedyCallBack", result);
			}

		});
	}

	//购买商品
	public static void BuyGoods(JSONArray args) throws JSONException{
		String productId;
		String orderId;
		String price;
		Log.e("GameDev", "pay buyGoods:" + args.get(0) + ":" + args.get(1));
		// Indexes 0 to 2 hold productId, orderId and price as strings. An array shorter than three
		// throws JSONException before GooglePay.startContect runs.
		productId = (String) args.get(0);
		orderId = (String) args.get(1);
		price = (String) args.get(2);
		GooglePay.startContect(productId, orderId, price);
	}

	//购买回调
	public static void BuyCallBack(final JSONArray result) {
		Log.e("GameDev", "buyResult:" + result);
		m_Handler.post(new Runnable() {

			@Override
			public void run() {
				JSONObject obj = new JSONObject();
				try {

					obj.put("value", "Hello JS!");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Sends the purchase result array to script under BuyCallBack on the main thread.
				ExportJavaFunction.CallBackToJS(JSBridge.class, "BuyCallBack", result);
			}

		});
	}

	public static void recordADBack(JSONArray result) {
		m_Handler.post(new Runnable() {

			@Override
			public void run() {
				JSONObject obj = new JSONObject();
				try {
					obj.put("value", "Hello JS!");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Sent under recordAD, not under this method's own name.
				ExportJavaFunction.CallBackToJS(JSBridge.class, "recordAD", result);
			}

		});
	}

	//插页广告
	public static void recordInterADBack(final JSONArray result) {
		m_Handler.post(new Runnable() {

			@Override
			public void run() {
				JSONObject obj = new JSONObject();
				try {
					obj.put("value", "Hello JS!");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				ExportJavaFunction.CallBackToJS(JSBridge.class, "recordInterAD", result);
			}

		});
	}

	public static void recordBannerADBack(final JSONArray result) {
		m_Handler.post(new Runnable() {

			@Override
			public void run() {
				JSONObject obj = new JSONObject();
				try {
					obj.put("value", "Hello JS!");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Sent under recordBannerAD, answering that script call.
				ExportJavaFunction.CallBackToJS(JSBridge.class, "recordBannerAD", result);
			}

		});
	}

	public static void CostGoods(String goodsType){
		// goodsType is passed straight to GooglePay.handlePurchase, and CostGoodsBack answers
		// under CostGoods.
		GooglePay.handlePurchase(goodsType);
	}

	public static void CostGoodsBack(){
		// Unlike most replies here, this one is not posted to m_Handler, so it runs on the
		// caller's thread and carries a null payload.
		ExportJavaFunction.CallBackToJS(JSBridge.class, "CostGoods", null);
	}

	public static void openService(){
		String url = "https://www.facebook.com/ExampleGamePage";
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		safedk_Activity_startActivity(mMainActivity, intent);
	}

	public static void refreshGame(){
		MainActivity.refresh();
	}

	public static void checkRemedy(String skuType){
		// The String overload does the work, through GooglePay.remedyAll, while the no-argument
		// checkRemedy does nothing. RemedyAllBack replies under the name checkRemedy.
		GooglePay.remedyAll(skuType);
	}

	public static void RemedyAllBack(final JSONArray result){
		m_Handler.post(new Runnable() {

			@Override
			public void run() {
				JSONObject obj = new JSONObject();
				try {

					obj.put("value", "Hello JS!");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				ExportJavaFunction.CallBackToJS(JSBridge.class, "checkRemedy", result);
			}

		});
	}

	public static void getSafeArea(String test){
		Log.d("gamedev :", "getSafeArea");
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				// The reply array is laid out as top, bottom, left and right insets, then width
				// and height. Display.getSize gives the app's usable display size, not always the
				// full physical screen.
				Point point = new Point();
				WindowManager wm = (WindowManager) mMainActivity.getSystemService(Context.WINDOW_SERVICE);
				wm.getDefaultDisplay().getSize(point);
				int displayWidth = point.x;
				int displayHeight = point.y;

				JSONArray arr = new JSONArray();
				int insetT = 0 ;
				int insetB = 0;
				int insetL = 0;
				int insetR = 0;

				WindowInsets rootWindowInsets = mMainActivity.getWindow().getDecorView().getRootWindowInsets();
				// Root insets are null before the decor view is attached. Four zeros then keep the
				// width and height at indexes 4 and 5.
				if (rootWindowInsets != null) {
					insetL = rootWindowInsets.getStableInsetLeft();
					insetT = rootWindowInsets.getStableInsetTop();
					insetR = rootWindowInsets.getStableInsetRight();
					insetB = rootWindowInsets.getStableInsetBottom();

					arr.put(insetT);
					arr.put(insetB);
					arr.put(insetL);
					arr.put(insetR);
				}else {
					arr.put(0);
					arr.put(0);
					arr.put(0);
					arr.put(0);
				}

				arr.put(displayWidth);
				arr.put(displayHeight);
				ExportJavaFunction.CallBackToJS(JSBridge.class, "getSafeArea", arr);
			}
		});
	}

	public static void getChanel(){
		String packageName = mMainActivity.getApplicationContext().getPackageName();
		switch (packageName){
			case "com.example.fashionAction.gp" :
				// Maps the package name to a channel label: the Google Play build gives
				// googlePlay, the other listed build gives tabtab, and any other package gives an
				// empty string. The reply is sent on the caller's thread.
				ExportJavaFunction.CallBackToJS(JSBridge.class, "getChanel", "googlePlay");
				break;
			case "com.example.fashion.tab" :
				ExportJavaFunction.CallBackToJS(JSBridge.class, "getChanel", "tabtab");
				break;
			default:
				ExportJavaFunction.CallBackToJS(JSBridge.class, "getChanel", "");
				break;
		}
	}

	public static void getSystem(String test){
		Log.d("gamedev :", "getSafeArea");
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				String packageName = mMainActivity.getApplicationContext().getPackageName();
				// The reply order is package name, Wi-Fi MAC or null, Android release, language
				// from getLanguage, device model, and ANDROID_ID.
				JSONArray versionArr = new JSONArray();
				versionArr.put(packageName);
				versionArr.put(tryGetWifiMac(mMainActivity));
				versionArr.put(Build.VERSION.RELEASE);
				versionArr.put(JSBridge.getLanguage());
				versionArr.put(Build.MODEL);
				versionArr.put(Settings.Secure.getString(mMainActivity.getBaseContext().getContentResolver(), Settings.Secure.ANDROID_ID));
				ExportJavaFunction.CallBackToJS(JSBridge.class, "getSystem", versionArr);
			}
		});
	}

	public static void queryGoodsOk(JSONArray goodsDetails){
		// Forwarded on the caller's thread under getSkuDetailsMap, a name that differs from this
		// method's.
		ExportJavaFunction.CallBackToJS(JSBridge.class, "getSkuDetailsMap", goodsDetails);
	}

	public static String tryGetWifiMac(Context context) {
		WifiManager wimanager = (WifiManager) context.getApplicationContext().getSystemService(
				Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wimanager.getConnectionInfo();
		if (wifiInfo != null && wifiInfo.getMacAddress() != null) {
			String wifiMac = wifiInfo.getMacAddress();
			// Returns null when there is no connection info, no address, or the placeholder
			// 02:00:00:00:00:00 that recent Android versions report instead of the real address.
			if ("02:00:00:00:00:00".equals(wifiMac.trim())) {
				return null;
			} else {
				return wifiInfo.getMacAddress().trim();
			}
		}
		return null;
	}

	public static String getMac(){
		// 读取wlan0的mac地址，读取失败时返回默认值
		StringBuffer stringBuffer = new StringBuffer(16);
		String macNumber = null;
		try {
			// Reads the wlan0 address file in chunks of 16 chars and appends each chunk to the
			// buffer.
			BufferedReader reader = new BufferedReader(new FileReader("/sys/class/net/wlan0/address"));
			char[] buffer = new char[16];
			int read;
			while ((read = reader.read(buffer)) != -1) {
				stringBuffer.append(String.valueOf(buffer, 0, read));
			}
			reader.close();
			macNumber = stringBuffer.toString();
		} catch (FileNotFoundException e) { // FileNotFound要catch
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// An empty or unreadable file falls back to a fixed string.
		if (TextUtils.isEmpty(macNumber)) {
			macNumber = "uy0iTYfVGkhpC3yi";
		} else {
			// The first pattern removes a literal backslash followed by n, and the next removes
			// real newlines, so a file holding the address plus a trailing newline yields the bare
			// address.
			macNumber = macNumber.replaceAll("\\\\n", "");
			macNumber = macNumber.replaceAll("\\n", "").trim();
		}
		return macNumber;
	}

	public static void openMarket(String appId){
		String packageName = mMainActivity.getApplicationContext().getPackageName();
		// Only the Google Play build opens a store page; any other package name does nothing.
		switch (packageName){
			case "com.example.fashionAction.gp":
				openGP(appId);
				break;
			default:
				break;
		}
	}

	private static void openGP(String appId){
		Log.d("GameDev : ", "openMarket " + appId);
		//跳转
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id=" + appId));
		// Pinning the intent to the Play Store package makes resolveActivity return null when that
		// app is missing. A browser intent for the web store page is tried next, and if nothing
		// resolves, no activity is started.
		intent.setPackage("com.android.vending");

		//判断手机是否有GP
		if (intent.resolveActivity(mMainActivity.getPackageManager()) != null) {
			//已经安装GP
			Log.d("GameDev : ", "openMarket1");
			safedk_Activity_startActivity(mMainActivity, intent);
		}else {
			//判断是否有浏览器
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appId));

			if (intent.resolveActivity(mMainActivity.getPackageManager()) != null) {
				//有浏览器
				Log.d("GameDev : ", "openMarket2");
				safedk_Activity_startActivity(mMainActivity, intent);
			}else {
				//没有浏览器
				Log.d("GameDev : ", "openMarket3");
			}
		}
	}

	public static void openPrivacy(){
		Intent intent = new Intent(Intent.ACTION_VIEW , Uri.parse("https://privacy.example/Common/CommonPrivacy.html"));
		safedk_Activity_startActivity(mMainActivity, intent);
	}

	// SafeDK 包装的 startActivity 调用，intent 为空时不启动
	public static void safedk_Activity_startActivity(Activity activity, Intent intent, Bundle options) {
		Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;Landroid/os/Bundle;)V");
		// The call is logged before the null check; a null intent is then ignored.
		// Activity.startActivity throws if no app handles the intent.
		if (intent == null) {
			return;
		}
		activity.startActivity(intent, options);
	}

	public static void safedk_Activity_startActivity(Activity activity, Intent intent) {
		// Same as the form with options, but without a Bundle.
		Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
		if (intent == null) {
			return;
		}
		activity.startActivity(intent);
	}

}
