/*
 * Robolectric tests that drive JSBridge's static entry points as the game's JavaScript would, with
 * the game activity live, and check the results through three log tags: LayaJS for messages sent
 * to the game, VivoSDK for calls that reach the platform, OaidManager for reported ad actions.
 * JSBridge and WindowHelper keep static state across tests, so openGame clears the platform and
 * the reporting flag before each one. The network watch and play-time counter run on timers and
 * log at any moment, so checks strip their lines, use endsWith, or poll with await.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.hlcw.bbdyey.vivo.R;
import com.hzklt.layagame.modulebase.Utils.MyStringUtils;
import com.hzklt.layagame.modulebase.Utils.SPUtils;
import com.hzklt.layagame.modulebase.Utils.WindowHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.function.BooleanSupplier;

/**
 * JSBridge's calls as the game's JavaScript makes them, from the game screen.
 */
@RunWith(RobolectricTestRunner.class)
public class JSBridgeTest {
    ActivityController<MainActivity> controller;
    MainActivity game;
    ConnectivityManager network;
    NetworkInfo online;

    @Before
    public void openGame() {
        // Without this a platform from an earlier test would receive this test's lifecycle calls.
        JSBridge.mplatformBase = null;
        WindowHelper.isPurchasePackage = false;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        game = controller.get();
        network = game.getSystemService(ConnectivityManager.class);
        // Saved so setOnline(true) can restore the default connected network.
        online = network.getActiveNetworkInfo();
    }

    void setOnline(boolean on) {
        // A null active network makes WindowHelper.phoneOnLine report offline.
        shadowOf(network).setActiveNetworkInfo(on ? online : null);
    }

    static void idle() {
        // Runs the tasks queued on the main looper; the splash changes only show after this.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the tag's stand-in logged: the game's JS (LayaJS), the platform (VivoSDK), ad actions (OaidManager). */
    static String log(String tag) {
        StringBuilder all = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            all.append(item.msg).append('\n');
        }
        return all.toString();
    }

    /** The platform's calls, less the network watch's 1001, which its timer sends at any moment. */
    static String platform() {
        return log("VivoSDK").replace("readMethod 1001 null\n", "");
    }

    /** The ad actions reported, less the play-time ones, which the timers report at any moment. */
    static String actions() {
        // e.g. "sendAdAction time12\n" is dropped while "sendAdAction click2\n" stays.
        return log("OaidManager").replaceAll("sendAdAction time\\d+\n", "");
    }

    static JSONObject id(String id) throws Exception {
        return new JSONObject().put("id", id);
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 50 times at 100 ms, about five seconds, then asserts once more, so a timeout
        // fails instead of passing silently.
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void gameScreenForwardsLifecycleToPlatform() {
        assertTrue(JSBridge.mMainActivity == game && MainActivity.mSplashDialog.isShowing());
        controller.pause().resume();
        // No platform exists yet, so pause and resume reach nothing.
        assertEquals("", platform());

        // This creates the platform; afterwards pause sends -3, resume -2, and the result for
        // request 7 arrives as OnActResult with RESULT_OK, which is -1.
        JSBridge.getChannelID(null);
        controller.pause().resume();
        game.startActivityForResult(new Intent(), 7);
        shadowOf(game).receiveResult(new Intent(), Activity.RESULT_OK, null);
        assertTrue(platform().endsWith("readMethod -3 null\nreadMethod -2 null\nOnActResult 7 -1\n"));
    }

    @Test
    public void splashControl() throws Exception {
        JSBridge.setTips(new JSONArray().put("a").put("b"));
        JSBridge.setFontColor("#ff0000");
        JSBridge.bgColor("#0000ff");
        // 42.7 shows as 42, truncated rather than rounded, after either tip.
        JSBridge.loading(42.7);
        idle();
        SplashDialog splash = MainActivity.mSplashDialog;
        TextView text = splash.findViewById(R.id.tipsView);
        assertTrue(text.getText().toString().matches("[ab] 42%"));
        assertEquals(Color.RED, text.getCurrentTextColor());
        assertEquals(Color.BLUE, ((ColorDrawable) splash.getWindow().getDecorView().getBackground()).getColor());

        JSBridge.showTextInfo(false);
        idle();
        assertEquals(View.GONE, text.getVisibility());
        JSBridge.hideSplash();
        idle();
        assertFalse(splash.isShowing());
    }

    @Test
    public void getChannelIdStartsPlatformAndReportsActiveOnce() {
        // With reporting on, getChannelID sends ChannelID 2 to JS, starts the platform with the
        // game activity, sets TimeLimit in epoch milliseconds, clears MustOnline and reports
        // active.
        WindowHelper.isPurchasePackage = true;
        WindowHelper.MustOnline = true;
        JSBridge.getChannelID(null);
        assertEquals("JSBridge.NativeCallback {\"type\":102,\"mess\":0,\"data\":{\"ChannelID\":2}}\n", log("LayaJS"));
        assertEquals("InitCallBack\n", platform());
        assertTrue(WindowHelper.MainAct == game && WindowHelper.jsCall != null);
        assertEquals(MyStringUtils.String2Long("2024-06-04 19:00:00"), JSBridge.TimeLimit);
        assertFalse(WindowHelper.MustOnline);
        assertEquals("sendAdAction active\n", actions());

        // Even with the platform cleared and recreated, active is not reported twice, so the
        // once-only record lives outside mplatformBase.
        JSBridge.mplatformBase = null;
        JSBridge.getChannelID(null);
        assertEquals("sendAdAction active\n", actions());
    }

    @Test
    public void adSdkStartPrefersMediaId() throws Exception {
        JSBridge.initBUAdSDK(id("a").put("mediaId", "b"));
        // A non-empty mediaId wins over id; an empty one falls back to id, giving "1 b" then "1
        // c".
        JSBridge.initBUAdSDK(id("c").put("mediaId", ""));
        idle();
        assertTrue(platform().endsWith("readMethod 1 b\nreadMethod 1 c\n"));
    }

    @Test
    public void signInOfflineSendsFixedCodesOnlineReachesPlatform() {
        JSBridge.getChannelID(null);
        setOnline(false);
        // Offline, initSDK answers 10008 with 93010 and 94003, and login and HWlogin each answer
        // 10007/93009 and 10010/94001, none of them reaching the platform.
        JSBridge.initSDK(null);
        JSBridge.login(null);
        JSBridge.HWlogin(null);
        idle();
        String codes = "{\"type\":10007,\"mess\":93009}\nJSBridge.NativeCallback {\"type\":10010,\"mess\":94001}\n";
        assertTrue(log("LayaJS").endsWith("{\"type\":10008,\"mess\":93010}\nJSBridge.NativeCallback "
                + "{\"type\":10008,\"mess\":94003}\nJSBridge.NativeCallback " + codes + "JSBridge.NativeCallback " + codes));
        assertEquals("InitCallBack\n", platform());

        setOnline(true);
        JSBridge.initSDK(null);
        JSBridge.login(null);
        JSBridge.HWlogin(null);
        idle();
        // Online, initSDK becomes code 2, and both login and HWlogin become code 3.
        assertTrue(platform().endsWith("readMethod 2 null\nreadMethod 3 null\nreadMethod 3 null\n"));
    }

    @Test
    public void adsReachPlatformWithTheirIdsAfterTimeLimit() throws Exception {
        JSBridge.getChannelID(null);
        JSBridge.addSplashAD(id("s"));
        JSBridge.showNativeAD(id("n"));
        JSBridge.loadInterstitialAd(id("i"));
        JSBridge.loadBannerAd(id("b"));
        JSBridge.hideBannerAd(null);
        JSBridge.loadRewardvideoAd(id("r"));
        JSBridge.showIconAD(id("c"));
        JSBridge.jumpgamecenter(null);
        // Each ad call forwards its id under its own code: splash 4, native 5, interstitial 6,
        // banner 7, hide banner -7, reward 8, icon 9, game centre 101. A numeric id here and a
        // missing id on the next line send nothing.
        JSBridge.loadFullScreenVideoAd(new JSONObject().put("id", 3));
        JSBridge.loadRewardvideoAd(new JSONObject());
        idle();
        assertTrue(platform().endsWith("readMethod 4 s\nreadMethod 5 n\nreadMethod 6 i\nreadMethod 7 b\n"
                + "readMethod -7 null\nreadMethod 8 r\nreadMethod 9 c\nreadMethod 101 null\n"));

        ShadowLog.clear();
        // A TimeLimit in the future holds back native, interstitial, banner and icon ads entirely.
        JSBridge.TimeLimit = Long.MAX_VALUE;
        JSBridge.showNativeAD(id("n2"));
        JSBridge.loadInterstitialAd(id("i2"));
        JSBridge.loadBannerAd(id("b2"));
        JSBridge.showIconAD(id("c2"));
        idle();
        assertEquals("", platform());
    }

    @Test
    public void exitHandsOverToPlatform() {
        JSBridge.getChannelID(null);
        // finishapp sends -1, and the VivoSDK class here finishes the activity on -1.
        JSBridge.finishapp(null);
        assertTrue(platform().endsWith("readMethod -1 null\n"));
        assertTrue(game.isFinishing());
    }

    @Test
    public void reopenPrivacyAndUserAgreement() {
        // PrivacyActivity1 must have been created once so JSBridge has a class to reopen.
        Robolectric.buildActivity(PrivacyActivity1.class).setup();
        // YSshow reopens the privacy screen flagged secoundIn; YHshow reopens it flagged yh for
        // the user agreement.
        JSBridge.YSshow(null);
        Intent privacy = shadowOf(game).getNextStartedActivity();
        assertEquals(PrivacyActivity1.class.getName(), privacy.getComponent().getClassName());
        assertTrue(privacy.getBooleanExtra("secoundIn", false));
        JSBridge.YHshow(null);
        Intent agreement = shadowOf(game).getNextStartedActivity();
        assertEquals(PrivacyActivity1.class.getName(), agreement.getComponent().getClassName());
        assertTrue(agreement.getBooleanExtra("yh", false));
    }

    @Test
    public void messagesReachJsAndCountersPersist() throws Exception {
        JSBridge.JsCall(10020, 93000, new JSONObject().put("k", 1));
        assertEquals("JSBridge.NativeCallback {\"type\":10020,\"mess\":93000,\"data\":{\"k\":1}}\n", log("LayaJS"));
        // With reporting off nothing is sent, yet the click counter still moves to 1.
        assertEquals("", actions());

        WindowHelper.isPurchasePackage = true;
        Robolectric.buildActivity(MainActivity.class).setup();
        // The counter reaches 2 and click2 is sent; 93005 twice sends only screen2, 93006 once
        // sends vclick1, and 93001 sends nothing.
        JSBridge.JsCall(10020, 93000, null);
        JSBridge.JsCall(10021, 93005, null);
        JSBridge.JsCall(10021, 93005, null);
        JSBridge.JsCall(10004, 93006, null);
        JSBridge.JsCall(10020, 93001, null);
        SPUtils.put(game, "click", 5);
        // From the stored 5 the count goes to 6, which is not one of the reported counts.
        JSBridge.JsCall(10020, 93000, null);
        assertEquals("sendAdAction click2\nsendAdAction screen2\nsendAdAction vclick1\n", actions());
        assertEquals(6, SPUtils.get(game, "click", 0));
    }

    @Test
    public void levelEntriesReportChosenLevels() {
        // Counts with reporting off too: entries 1 to 4 report only L2 and L4, and gameL ends at
        // 4.
        JSBridge.enterGame(null);
        WindowHelper.isPurchasePackage = true;
        JSBridge.enterGame(null);
        JSBridge.enterGame(null);
        JSBridge.enterGame(null);
        assertEquals("sendAdAction L2\nsendAdAction L4\n", actions());
        assertEquals(4, SPUtils.get(game, "gameL", 0));
    }

    @Test
    public void networkWatchAndPlayTime() throws Exception {
        setOnline(false);
        JSBridge.getChannelID(null);
        // The watch runs on a timer thread: offline it clears IS_ONLINE, and coming back online
        // sends 1001 to the platform.
        await(() -> !WindowHelper.IS_ONLINE);
        ShadowLog.clear();
        setOnline(true);
        await(() -> log("VivoSDK").contains("readMethod 1001 null\n"));

        WindowHelper.isPurchasePackage = true;
        // Starting the counter at 59 makes the next tick report time1 and store gametimes without
        // a long wait.
        JSBridge.tickCount = 59;
        await(() -> log("OaidManager").contains("sendAdAction time1\n"));
        assertTrue((int) SPUtils.get(game, "gametimes", 0) >= 1);
    }
}
