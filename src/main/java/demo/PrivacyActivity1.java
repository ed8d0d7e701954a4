/*
 * Entry screen for the privacy page: it picks the page and button row from the "secoundIn" and
 * "yh" launch extras, records its class in WindowHelper.firstAct so JSBridge.YSshow and YHshow can
 * relaunch it, and forwards a plain launch straight to MainActivity once the "Hilp_agree" key is
 * stored. Any button closes it, and agree also opens MainActivity. ActiivtyStack registration and
 * the immersive window setup match AgreementActivity1.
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
import com.hzklt.layagame.modulebase.Utils.WindowHelper;

/**
 * [ 隐私 ]
 **/

public class PrivacyActivity1 extends Activity {
    private WebView webView;
    public static Activity activity;
    Button agree,know,refuse;
    /**
     * Read from the intent extras in onCreate and false by default; either one swaps the bottom
     * row for the secondary row.
     */
    boolean secoundIn = false;
    boolean yh = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy1);
        ActiivtyStack.getScreenManager().pushActivity(this);
        secoundIn = getIntent().getBooleanExtra("secoundIn",false);
        yh = getIntent().getBooleanExtra("yh",false);
        findViewById(R.id.bottom_btn).setVisibility(View.VISIBLE);
        if(secoundIn){
            Log.i("ysweb","1hh");
            findViewById(R.id.bottom_btn).setVisibility(View.GONE);
            findViewById(R.id.scound).setVisibility(View.VISIBLE);
        }
        if(yh)
        {
            Log.i("ysweb","1hh");
            findViewById(R.id.bottom_btn).setVisibility(View.GONE);
            findViewById(R.id.scound).setVisibility(View.VISIBLE);
        }

        // Set on each creation, so JSBridge's relaunch intents target this class.
        WindowHelper.firstAct = this.getClass();
        webView = findViewById(R.id.MywebView);

        String url = "https://www.privacy-host.example/aspcms/about/about-492.html";
        // With yh the remote page is replaced by a bundled asset name.
        if(yh){
            url = "JiaxiaoAgreement";
        }
        // A value without "http" is an asset name loaded as web/<name>.html from the app assets;
        // the remote page loads only when the phone is online; otherwise the bundled
        // web/index.html is shown, so some page is always loaded.
        if(!url.equals("") && !url.contains("http")){
            Log.i("html","file:///android_asset/web/"+url+".html");
            webView.loadUrl("file:///android_asset/web/"+url+".html");
        }else if(!url.equals("") && WindowHelper.phoneOnLine(this))
        {
            Log.i("ysweb","33333");
            webView.loadUrl(url);
        }
        else {
            Log.i("ysweb","22222");
            webView.loadUrl("file:///android_asset/web/"+"index"+".html");
        }
        activity =this;
        boolean agreed = SPUtils.contains(this, "Hilp_agree");
        // On a plain launch with a stored agreement, it goes straight to MainActivity. A yh launch
        // stays to show the user agreement. finish() does not return, so the listeners below are
        // still set.
        if(!secoundIn && !yh)
        {
            if(agreed){
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                finish();
            }
        }

        agree = findViewById(R.id.agree);
        refuse = findViewById(R.id.refuse);
        know = findViewById(R.id.know);
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                // Finishing keeps this screen off the back stack behind MainActivity.
                PrivacyActivity1.this.finish();
            }
        });
        refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrivacyActivity1.this.finish();
            }
        });
        know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                PrivacyActivity1.this.finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        ActiivtyStack.getScreenManager().popActivity(this);
        // Cleared only while it still references this instance, so a newer instance keeps its
        // reference.
        if (activity == this) activity = null;
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            View decorView = getWindow().getDecorView();
            // Same immersive flags as AgreementActivity1, re-applied on each focus gain.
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
