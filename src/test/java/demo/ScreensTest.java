/*
 * Robolectric tests of the launch screens: PrivacyActivity as launcher, PrivacyActivity1 showing
 * the privacy page, and AgreementActivity1, each started with the intent the manifest or another
 * screen would send. They check which screen each one opens next, what its WebView loads, which
 * button bar shows, and that agreeing or refusing finishes it. Stored "agree" and "Hilp_agree"
 * flags, the secoundIn and yh extras, and the is_white meta-data each change that route.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.hlcw.bbdyey.vivo.R;
import com.hzklt.layagame.modulebase.Utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The privacy and agreement screens, started as the manifest and the other screens start them.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // Static, so a platform left by another test would receive this test's JSBridge calls.
        JSBridge.mplatformBase = null;
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup runs create, start and resume, so layout, page load and any onward start have
        // happened on return.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static Intent opened(Activity from, Class<?> screen) {
        // Takes the next queued start; if nothing was started the intent is null and the check
        // throws NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static String url(Activity screen) {
        // The URL the WebView was last asked to load; no page is rendered.
        return shadowOf((WebView) screen.findViewById(R.id.MywebView)).getLastLoadedUrl();
    }

    /**
     * On a second entry the given button bar is gone and the scound view shows instead.
     */
    static void assertSecondEntry(Activity screen, int bar) {
        assertEquals(View.GONE, screen.findViewById(bar).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.scound).getVisibility());
    }

    /** The README's start: launcher, privacy screen, Agree, the game with its splash, then JS calls. */
    @Test
    public void launcherPrivacyAgreeGame() {
        // A plain launch forwards secoundIn as false and the launcher finishes itself.
        PrivacyActivity launcher = open(PrivacyActivity.class, null);
        Intent toPrivacy = opened(launcher, PrivacyActivity1.class);
        assertFalse(toPrivacy.getBooleanExtra("secoundIn", true));
        assertTrue(launcher.isFinishing());

        PrivacyActivity1 privacy = open(PrivacyActivity1.class, toPrivacy);
        // A first entry shows the agree and refuse bar; with the default network online the page
        // loads from the web host.
        assertEquals(View.VISIBLE, privacy.findViewById(R.id.bottom_btn).getVisibility());
        assertEquals("https://www.privacy-host.example/aspcms/about/about-492.html", url(privacy));
        privacy.findViewById(R.id.agree).performClick();
        assertTrue(privacy.isFinishing());

        open(MainActivity.class, opened(privacy, MainActivity.class));
        assertTrue(MainActivity.mSplashDialog.isShowing());
        // The game then behaves as in JSBridgeTest: the first JS message carries ChannelID 2, and
        // hideSplash needs the looper idled.
        JSBridge.getChannelID(null);
        JSBridge.loading(42.7);
        JSBridge.hideSplash();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("JSBridge.NativeCallback {\"type\":102,\"mess\":0,\"data\":{\"ChannelID\":2}}",
                ShadowLog.getLogsForTag("LayaJS").get(0).msg);
        assertFalse(MainActivity.mSplashDialog.isShowing());
    }

    @Test
    public void launcherPassesSecondEntryOn() {
        // A second entry is forwarded to the privacy screen, and the launcher also shows the
        // second-entry layout itself.
        PrivacyActivity launcher = open(PrivacyActivity.class, new Intent().putExtra("secoundIn", true));
        assertTrue(opened(launcher, PrivacyActivity1.class).getBooleanExtra("secoundIn", false));
        assertSecondEntry(launcher, R.id.normal);
    }

    @Test
    public void launcherWithStoredAgreeOpensOneScreen() {
        // With "agree" stored the launcher starts only the privacy screen, nothing after it.
        SPUtils.put(app, "agree", true);
        PrivacyActivity launcher = open(PrivacyActivity.class, null);
        opened(launcher, PrivacyActivity1.class);
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void whiteListedLauncherOpensGameAndChannelMinusOne() {
        // Adding is_white to the package's meta-data makes WindowHelper.isWhite true.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putBoolean("is_white", true);
        // A white-listed launcher goes straight to the game, fills its own privacy text with no
        // COMPANY left, and Agree opens the game too.
        PrivacyActivity launcher = open(PrivacyActivity.class, null);
        opened(launcher, MainActivity.class);
        String text = ((TextView) launcher.findViewById(R.id.privacy)).getText().toString();
        assertTrue(text.startsWith("隐私协议\n") && !text.contains("COMPANY"));
        launcher.findViewById(R.id.agree).performClick();
        opened(launcher, MainActivity.class);

        open(MainActivity.class, null);
        JSBridge.getChannelID(null);
        // White-listed packages report ChannelID -1 instead of 2.
        assertTrue(ShadowLog.getLogsForTag("LayaJS").get(0).msg.endsWith("{\"ChannelID\":-1}}"));
    }

    @Test
    public void privacyReopenedHidesAgreeAndCloses() {
        // Agreed already and reopened: no agree bar, no onward start, and know simply closes.
        SPUtils.put(app, "Hilp_agree", true);
        PrivacyActivity1 privacy = open(PrivacyActivity1.class, new Intent().putExtra("secoundIn", true));
        assertSecondEntry(privacy, R.id.bottom_btn);
        assertNull(shadowOf(privacy).getNextStartedActivity());
        privacy.findViewById(R.id.know).performClick();
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void privacyOfflineLoadsAssetPageAndRefuseCloses() throws Exception {
        // With no active network the page comes from the bundled asset; opening that asset fails
        // the test if the file is absent.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        PrivacyActivity1 privacy = open(PrivacyActivity1.class, null);
        assertEquals("file:///android_asset/web/index.html", url(privacy));
        app.getAssets().open("web/index.html").close();
        privacy.findViewById(R.id.refuse).performClick();
        assertTrue(privacy.isFinishing());
        // Refuse finishes without starting any other screen.
        assertNull(shadowOf(privacy).getNextStartedActivity());
    }

    @Test
    public void storedAgreementSkipsPrivacy() {
        // A stored Hilp_agree on a first entry skips the page and opens the game.
        SPUtils.put(app, "Hilp_agree", true);
        PrivacyActivity1 privacy = open(PrivacyActivity1.class, null);
        opened(privacy, MainActivity.class);
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void userAgreementInPrivacyScreen() throws Exception {
        SPUtils.put(app, "Hilp_agree", true);
        // yh loads the user agreement asset and stays open as a second entry, even with Hilp_agree
        // stored.
        PrivacyActivity1 privacy = open(PrivacyActivity1.class, new Intent().putExtra("yh", true));
        assertEquals("file:///android_asset/web/JiaxiaoAgreement.html", url(privacy));
        app.getAssets().open("web/JiaxiaoAgreement.html").close();
        assertSecondEntry(privacy, R.id.bottom_btn);
        assertNull(shadowOf(privacy).getNextStartedActivity());
        assertFalse(privacy.isFinishing());
    }

    @Test
    public void agreementScreen() throws Exception {
        // AgreementActivity1 always shows the second-entry layout and its own asset; agree opens
        // the game and finishes, refuse only finishes.
        AgreementActivity1 agreement = open(AgreementActivity1.class, null);
        assertEquals("file:///android_asset/web/MazesAgreement.html", url(agreement));
        app.getAssets().open("web/MazesAgreement.html").close();
        assertSecondEntry(agreement, R.id.bottom_btn);
        agreement.findViewById(R.id.agree).performClick();
        opened(agreement, MainActivity.class);
        assertTrue(agreement.isFinishing());

        AgreementActivity1 refused = open(AgreementActivity1.class, null);
        refused.findViewById(R.id.refuse).performClick();
        assertTrue(refused.isFinishing());
    }

    @Test
    public void fullScreenOnFocus() {
        // Masking ignores any other bits a screen adds, checking only that all six immersive flags
        // are set on focus.
        int immersive = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        Intent second = new Intent().putExtra("secoundIn", true);
        for (Activity screen : new Activity[]{open(PrivacyActivity.class, second),
                open(PrivacyActivity1.class, second), open(AgreementActivity1.class, null)}) {
            screen.onWindowFocusChanged(true);
            assertEquals(immersive, screen.getWindow().getDecorView().getSystemUiVisibility() & immersive);
            // The window must also extend into the display cutout along the short edges.
            assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                    screen.getWindow().getAttributes().layoutInDisplayCutoutMode);
        }
    }
}
