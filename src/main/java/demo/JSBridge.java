/*
 * Bridges the LayaAir JavaScript game and a platform SDK: JS-invoked static methods either update
 * MainActivity's splash dialog or forward a numeric method code and ad id to
 * mplatformBase.readMethod, and results return through JsCall as JSON to the JS function
 * NativeCallback. mMainActivity must be set before any method runs. mplatformBase is created by
 * reflection in initPlatform, which in this class is reached only from initBUAdSDK and
 * getChannelID, so the other readMethod callers rely on one of those having run first. Most work
 * is posted to the main-thread Handler, and persistent SPUtils counters drive one-off sendAdAction
 * reports.
 */
package demo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.hzklt.layagame.modulebase.JsCall;
import com.hzklt.layagame.modulebase.PlatformBase;
import com.hzklt.layagame.modulebase.Utils.MyStringUtils;
import com.hzklt.layagame.modulebase.Utils.SPUtils;
import com.hzklt.layagame.modulebase.Utils.WindowHelper;

import java.util.Timer;
import java.util.TimerTask;

import layaair.game.browser.ExportJavaFunction;

import oaidutil.OaidManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 由Java调用JS,JS接收这些数据进行ui 及数据的更新
 */
public class JSBridge {
    /**
     * Bound to the main looper, so posted Runnables run on the UI thread one at a time in the
     * order posted.
     */
    public static Handler m_Handler = new Handler(Looper.getMainLooper());
    public static Activity mMainActivity = null;
    static String TAG = "NATIVE_ALL";
    /**
     * Null until initPlatform succeeds; Pause, Resume and finishapp check for that, the other
     * readMethod callers assume it is set.
     */
    static PlatformBase mplatformBase = null;
    /**
     * Epoch milliseconds; interstitial, native, banner and icon ad requests are dropped while the
     * current time is before it. initPlatform overwrites it.
     */
    public static long TimeLimit = 1694602800000L; //外接包广告限时加载
    /**
     * One callback instance shared with the platform SDK and WindowHelper, so native-to-JS
     * messages all funnel into JsCall.
     */
    static MyJsCAll myJsCAll = new MyJsCAll();
    public static void Pause()
    {
        // Pause and Resume forward codes -3 and -2 and do nothing before initPlatform has
        // succeeded.
        if(mplatformBase == null) {
            return;
        }
        mplatformBase.readMethod(-3,null);
    }
    public static void Resume()
    {
        if(mplatformBase == null) {
            return;
        }
        mplatformBase.readMethod(-2,null);

    }
    /**
     * Requires mplatformBase to be set before any activity result arrives.
     */
    public static void OnActResult(int requestCode, int resultCode, Intent data)
    {
        Log.d(TAG,"主Activity带参返回: ");
        mplatformBase.OnActResult(requestCode,resultCode,data);
    }

    public static void hideSplash() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread because it touches the splash dialog's views;
                // MainActivity.mSplashDialog must exist by then.
                MainActivity.mSplashDialog.dismissSplash();
            }
        });
    }

    public static void setFontColor(final String color) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a colour name. Anything else
                // throws IllegalArgumentException, and the text keeps its old colour.
                try {
                    MainActivity.mSplashDialog.setFontColor(Color.parseColor(color));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    public static void setTips(final JSONArray tips) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Copies the array into a String[]; a JSONException on any element drops the
                    // whole update and the old tips stay.
                    String[] tipTexts=new String[tips.length()];
                    for(int i=0;i<tips.length();i++)
                    {
                        tipTexts[i] = tips.getString(i);
                    }
                    MainActivity.mSplashDialog.setTips(tipTexts);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void bgColor(final String color)  {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Same parsing as setFontColor; an invalid colour leaves the background
                    // unchanged.
                    MainActivity.mSplashDialog.setBackgroundColor(Color.parseColor(color));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    public static void loading(final double percent) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // The cast truncates toward zero, so 99.9 shows as 99.
                MainActivity.mSplashDialog.setPercent((int)percent);
            }
        });
    }
    public static void showTextInfo(final boolean bo) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.showTextInfo(bo);
            }
        });
    }

    public static void initBUAdSDK(final JSONObject jsobject) throws JSONException {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // One of the two paths that create the platform, so ad init works even when it
                    // is the first bridge call.
                    if(mplatformBase==null){
                        initPlatform();
                    }
                    String codeid = jsobject.getString("id");
                    String appid =jsobject.getString("mediaId");
                    // A non-empty mediaId overrides id: {"id":"a","mediaId":""} forwards "a",
                    // {"id":"a","mediaId":"b"} forwards "b". Both keys must exist, or getString
                    // throws and nothing is forwarded.
                    if(!appid.equals("")){
                        codeid = appid;
                    }
                    Log.d(TAG,"广告SDK初始化===>"+codeid);

                    mplatformBase.readMethod(1,codeid);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    public static void initSDK(final JSONObject jsobject) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "游戏中心初始化===>");
                // Offline, the platform is skipped and two codes are reported to JS instead;
                // online, code 2 goes to the platform.
                if(!WindowHelper.NetOline(mMainActivity.getApplicationContext())){
                    JSBridge.JsCall(10008, 93010, null);
                    JSBridge.JsCall(10008, 94003, null);
                }else{
                    mplatformBase.readMethod(2,null);
                }



            }
        });
    }

    public static void HWlogin(final JSONObject jsobject)
    {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG,"华为登录");
                // HWlogin and login behave the same: offline they send the same two codes to JS,
                // online they forward code 3.
                if(!WindowHelper.NetOline(mMainActivity.getApplicationContext())){
                    JSBridge.JsCall(10007, 93009, null);
                    JSBridge.JsCall(10010, 94001, null);
                }else{
                    mplatformBase.readMethod(3,null);
                }

            }
        });
    }
    public static void login(final JSONObject jsonObject)
    {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                //  登录游戏中心
                Log.d(TAG,"登录游戏中心");
                if(!WindowHelper.NetOline(mMainActivity.getApplicationContext())){
                    JSBridge.JsCall(10007, 93009, null);
                    JSBridge.JsCall(10010, 94001, null);
                }else{
                    mplatformBase.readMethod(3,null);
                }
            }
        });

    }
    public static void addSplashAD(final JSONObject jsobject) {

        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Splash and rewarded-video requests are not gated by TimeLimit, unlike the
                    // interstitial, native, banner and icon requests.
                    String codeid = jsobject.getString("id");
                    Log.d(TAG,"开屏广告===>"+codeid);
                    mplatformBase.readMethod(4,codeid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    public static void loadRewardvideoAd(final JSONObject jsobject) {

        m_Handler.post(new Runnable() {
            @Override
            public void run() {

                try {
                    String codeid = jsobject.getString("id");
                    Log.d(TAG,"激励视频id===>"+codeid);
                    mplatformBase.readMethod(8,codeid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void loadFullScreenVideoAd(final JSONObject jsobject) {

        m_Handler.post(new Runnable() {
            @Override
            public void run() {

                try {
                    int codeid = jsobject.getInt("id");
                    Log.d(TAG,"全屏视频===>"+codeid);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void loadInterstitialAd(final JSONObject jsobject) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    String codeid = jsobject.getString("id");
                    Log.d(TAG,"插屏广告===>"+codeid);
                    // Returns after logging, so a request before TimeLimit is dropped, not
                    // deferred.
                    if(System.currentTimeMillis() < TimeLimit ) return;
                    mplatformBase.readMethod(6,codeid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void showNativeAD(final JSONObject jsobject) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    String mess = jsobject.getString("id");
                    Log.d(TAG,"原生广告===>:"+mess);
                    if(System.currentTimeMillis() < TimeLimit ) return;
                    mplatformBase.readMethod(5,mess);
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });

    }

    public static void loadBannerAd(final JSONObject jsobject) {

        m_Handler.post(new Runnable() {
            @Override
            public void run() {

                try {
                    String mess = jsobject.getString("id");
                    Log.d(TAG,"banner广告===>"+mess);
                    if(System.currentTimeMillis() < TimeLimit ) return;
                    mplatformBase.readMethod(7,mess);
                } catch (Exception e) {
                    Log.w("Error", e.getMessage());
                }
            }
        });
    }
    public static void hideBannerAd(final JSONObject jsonObject) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG,"banner广告关闭");
                mplatformBase.readMethod(-7,null);

            }
        });
    }
    public static void showIconAD(final JSONObject jsobject) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    String mess = jsobject.getString("id");
                    // Here the time check comes before the log, so a dropped icon request leaves
                    // no log line.
                    if(System.currentTimeMillis() < TimeLimit ) return;
                    Log.d(TAG,"原生icon广告==="+mess);
                    mplatformBase.readMethod(9,mess);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void jumpgamecenter(final JSONObject jsobject)
    {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.d(TAG,"跳转到更多游戏");
                    mplatformBase.readMethod(101,null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    public static void finishapp(final JSONObject jsobject)
    {
        // Runs on the calling thread, not through m_Handler. Without a platform it finishes the
        // activity and ends the process; with one, exiting is left to the platform via code -1.
        Log.d(TAG, "退出游戏");
        if(mplatformBase == null)
        {
            mMainActivity.finish();
            System.exit(0);
        }else {
            mplatformBase.readMethod(-1,null);
        }
    }
    public static void YSshow(final JSONObject jsonObject)
    {
        Log.d(TAG, "再次打开隐私 ");
        // WindowHelper.firstAct is set to PrivacyActivity1 by its onCreate; secoundIn makes it
        // show the secondary row and skip the auto-forward to MainActivity.
        Intent intent=new Intent(mMainActivity,WindowHelper.firstAct);
        intent.putExtra("secoundIn",true);
        mMainActivity.startActivity(intent);
    }
    public static void YHshow(final JSONObject jsonObject)
    {
        Log.d(TAG, "打开用户协议 ");
        Intent intent=new Intent(mMainActivity,WindowHelper.firstAct);
        // The yh extra makes PrivacyActivity1 load its bundled agreement page instead of the
        // remote page.
        intent.putExtra("yh",true);
        mMainActivity.startActivity(intent);
    }
    public static void JsCall(int type, int mess, JSONObject data) {
        JSONObject message = new JSONObject();

        try {
            // Three type/mess pairs first bump persistent counters: click and vclick report on
            // counts 1 to 5 (click1 to click5), screen reports on even counts up to 10 (screen2,
            // screen4, up to screen10). Later counts keep rising but report nothing.
            switch (type){
                case 10020:
                    if(mess == 93000){
                        int click = (int) SPUtils.get(mMainActivity,"click",0);
                        click+=1;
                        SPUtils.put(mMainActivity,"click",click);
                        if(click <= 5){
                            sendAdAction("click" + click);
                        }
                    }
                    break;
                case 10021:
                    if(mess == 93005){
                        int screen = (int) SPUtils.get(mMainActivity,"screen",0);
                        screen+=1;
                        SPUtils.put(mMainActivity,"screen",screen);
                        if(screen % 2 == 0 && screen <= 10){
                            sendAdAction("screen" + screen);
                        }
                    }

                    break;
                case 10004:
                    if(mess == 93006){
                        int vclick = (int) SPUtils.get(mMainActivity,"vclick",0);
                        vclick+=1;
                        SPUtils.put(mMainActivity,"vclick",vclick);
                        if(vclick <= 5){
                            sendAdAction("vclick" + vclick);
                        }
                    }
                    break;
            }

            // The message always carries type and mess, and data only when non-null, e.g.
            // {"type":102,"mess":0,"data":{"ChannelID":2}}.
            message.put("type", type);
            message.put("mess", mess);

            // data 为 JSONObject 对象
            if(data != null)
            {
                message.put("data", data);
            }
            ExportJavaFunction.CallBackToJS(JSBridge.class, "NativeCallback", message.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Adapter that gives the platform SDK a JsCall interface whose calls land in the static JsCall
     * above.
     */
    static class MyJsCAll implements JsCall
    {

        @Override
        public void CallBackToJS(int type, int mess, JSONObject data) {
            JSBridge.JsCall(type, mess, data);
        }
    }

    public static void getChannelID(final JSONObject jsonObject)
    {
        System.out.println("调用获取安卓渠道");

        JSONObject message = new JSONObject();
        try {
            // Channel is 2 by default and -1 when WindowHelper.isWhite is true; the reply goes to
            // JS as type 102, mess 0.
            int channel = 2;
            if(WindowHelper.isWhite(mMainActivity)){
                channel = -1;
            }
            if(mplatformBase == null){
                initPlatform();
            }
            Log.d(TAG, "getChannelID: ===>"+ channel);
            message.put("ChannelID", channel);
            myJsCAll.CallBackToJS(102,0,message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    static void initPlatform(){
        try {
            String platformClass = "com.hzklt.module.platform.vivo.VivoSDK";
            Log.d(TAG, "initPlatform===> "+platformClass);
            // Loaded by name, so the class must be packaged with a no-arg constructor; on a
            // reflection failure the exception is only printed and mplatformBase stays null, so
            // the next initBUAdSDK or getChannelID call tries again.
            mplatformBase = (PlatformBase) Class.forName(platformClass).newInstance();
            // WindowHelper fields are set before InitCallBack, so they are in place when the
            // platform starts up.
            WindowHelper.MainAct = mMainActivity;
            WindowHelper.jsCall = myJsCAll;

            mplatformBase.InitCallBack(myJsCAll,mMainActivity);
            // Replaces the compile-time TimeLimit with whatever String2Long parses from a fixed
            // timestamp string.
            TimeLimit = MyStringUtils.String2Long("2024-06-04 19:00:00");
            // Reached only after the platform instance was created, so each successful
            // initPlatform starts one timer.
            scheduleTimeout();

            Object must_online = WindowHelper.getMetaDate(mMainActivity.getApplicationContext(),"must_online");
            if(must_online != null){
                // The meta-data value is cast to boolean; when the key is absent MustOnline keeps
                // its current value.
                WindowHelper.MustOnline = (boolean) must_online;
            }
            // 首次启动上报激活
            int firsttime = (int) SPUtils.get(mMainActivity, "firsttime", 0);
            // The stored value goes from 0 to 1 on the first successful init, so "active" is
            // reported once for as long as that stored data lasts.
            if(firsttime == 0){
                firsttime+=1;
                System.out.println("激活");
                SPUtils.put(mMainActivity, "firsttime", firsttime);
                sendAdAction("active");
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }

    }
    public static void enterGame(final JSONObject jsonObject)
    {
        Log.d(TAG, "进入游戏 关卡");
        int level = (int) SPUtils.get(mMainActivity, "gameL", 0);
        level+=1;
        SPUtils.put(mMainActivity, "gameL", level);
        // The stored count rises on every call but reports only on entries 1, 2, 4, 6, 8 and 10:
        // the third entry sends nothing, the fourth sends "L4".
        if (level == 1 || level== 2|| level == 4 || level == 6 || level == 8 || level == 10){
            sendAdAction("L" + level);
        }
    }

    /**
     * Counts foreground seconds while isPurchasePackage is true; only the timer thread touches it.
     */
    static int tickCount = 0;
    public static void scheduleTimeout() {
        // 创建定时器
        java.util.Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // An offline-to-online change sends code 1001 to the platform; an
                // online-to-offline change only updates IS_ONLINE.
                if(WindowHelper.IS_ONLINE != WindowHelper.phoneOnLine(mMainActivity))
                {
                    if(!WindowHelper.IS_ONLINE){
                        Log.d(TAG, "断网到联网，事件派发");
                        mplatformBase.readMethod(1001, null);
                    }
                }
                WindowHelper.IS_ONLINE = WindowHelper.phoneOnLine(mMainActivity);

                if(WindowHelper.isPurchasePackage){
                    if(WindowHelper.isForeground(mMainActivity)){
                        tickCount++;

                        // Every 60 foreground ticks, about a minute, gametimes rises by one;
                        // reports go out at minutes 1, 5, 10, 15, 20, 25 and 30, so minute 7 sends
                        // nothing and minute 10 sends "time10".
                        if(tickCount % 60 == 0)
                        {
                            int gametimes = (int) SPUtils.get(mMainActivity,"gametimes",0);
                            gametimes+=1;
                            Log.d(TAG, "进行时间：" + gametimes);
                            SPUtils.put(mMainActivity,"gametimes",gametimes);
                            if(gametimes<=30 && (gametimes == 1 || gametimes % 5 == 0)){
                                sendAdAction("time" + gametimes);
                            }
                        }
                    }
                }
            }

        }, 0, 1000);  // 无延迟，每1000毫秒（1秒）触发一次
    }

    public static void sendAdAction(String actiontype) {
        // Every ad-action report passes through here and is sent only for purchase packages;
        // otherwise it is dropped, though the counters that call it still advance.
        if(WindowHelper.isPurchasePackage){
            Log.d(TAG, "sendAdAction: "+actiontype);
            OaidManager.getInstance().sendAdAction(actiontype,mMainActivity);
        }
    }
}
