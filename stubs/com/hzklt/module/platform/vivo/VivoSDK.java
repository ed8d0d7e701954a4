// Stand-in for the vivo channel's binding to its ad and account sign-in SDKs, which are not rebuilt:
// it keeps the callback and activity it is given, logs each call, shows no ad, signs nobody in,
// and for -1 (exit) finishes the activity.
package com.hzklt.module.platform.vivo;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.hzklt.layagame.modulebase.JsCall;
import com.hzklt.layagame.modulebase.PlatformBase;

public class VivoSDK extends PlatformBase {
    public static final String TAG = "VivoSDK";
    JsCall jsCall;
    Activity activity;

    @Override
    public void InitCallBack(JsCall jsCall, Activity activity) {
        this.jsCall = jsCall;
        this.activity = activity;
        Log.d(TAG, "InitCallBack");
    }

    @Override
    public void readMethod(int code, String param) {
        Log.d(TAG, "readMethod " + code + " " + param);
        if (code == -1) {
            activity.finish();
        }
    }

    @Override
    public void OnActResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "OnActResult " + requestCode + " " + resultCode);
    }
}
