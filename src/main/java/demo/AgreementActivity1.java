/*
 * Shows the bundled agreement page in a WebView with the secondary button row, and closes on any
 * button press; agree also opens MainActivity first. onCreate registers the screen in
 * ActiivtyStack and onDestroy removes it, so the two calls must stay paired. Each time the window
 * regains focus it re-applies full-screen immersive flags and, where supported, lets content
 * extend into the display cutout.
 */
package demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;

import com.hlcw.bbdyey.vivo.R;
import com.hzklt.layagame.modulebase.Utils.ActiivtyStack;
import com.hzklt.layagame.modulebase.Utils.SPUtils;

/**
 * [ 用户同意 ]
 **/

public class AgreementActivity1 extends Activity {
    private WebView webView;
    /**
     * Static so the click listeners can reach the screen through it. It holds the most recently
     * created instance until that instance is destroyed or the next onCreate replaces it.
     */
    public static Activity activity;
    /**
     * Refuse and know only close this screen; agree starts MainActivity before closing.
     */
    Button agree,know,refuse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.agreement1);
        Log.i("yhshow","dakaiyonghujiemian");
        ActiivtyStack.getScreenManager().pushActivity(this);
        // Hides the bottom_btn row and shows the scound row, the same switch PrivacyActivity1
        // makes for its secoundIn and yh launches.
        findViewById(R.id.bottom_btn).setVisibility(View.GONE);
        findViewById(R.id.scound).setVisibility(View.VISIBLE);
        webView = findViewById(R.id.MywebView);
        Log.i("html","file:///android_asset/web/"+"MazesAgreement"+".html");
        // The page comes from the app's web assets, so it loads without a network.
        webView.loadUrl("file:///android_asset/web/"+"MazesAgreement"+".html");
        activity =this;
        SPUtils.contains(this, "Hilp_agree");
        agree = findViewById(R.id.agree);
        refuse = findViewById(R.id.refuse);
        know = findViewById(R.id.know);
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                // Finishing after startActivity keeps this screen out of the back stack behind
                // MainActivity.
                AgreementActivity1.this.finish();
            }
        });
        refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AgreementActivity1.this.finish();
            }
        });
        know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AgreementActivity1.this.finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        ActiivtyStack.getScreenManager().popActivity(this);
        // Cleared only while it still points at this instance, so a newer instance keeps its
        // reference.
        if (activity == this) activity = null;
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            View decorView = getWindow().getDecorView();
            // Hides status and navigation bars; IMMERSIVE_STICKY lets a swipe reveal them briefly
            // without clearing the flags.
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // layoutInDisplayCutoutMode exists only from API 28 (P).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
            getWindow().setAttributes(lp);
        }
    }
}
