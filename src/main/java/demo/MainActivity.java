/*
 * Game screen: on creation it registers itself with JSBridge and shows the splash dialog, which
 * stays up until the game's JS hides it. Pause, resume and activity results go to JSBridge, which
 * the tests show reach the platform only after getChannelID has created one, as -3, -2 and
 * OnActResult.
 */
package demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * [ 游戏 ] 游戏界面由 LayaAir 引擎绘制; 这里绑定 JSBridge, 显示启动页, 并把生命周期交给平台
 **/

public class MainActivity extends Activity {
    /**
     * Static so JSBridge can reach the splash; each new MainActivity replaces it with its own.
     */
    public static SplashDialog mSplashDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JSBridge.mMainActivity = this;
        mSplashDialog = new SplashDialog(this);
        mSplashDialog.showSplash();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JSBridge.Pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        JSBridge.Resume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        JSBridge.OnActResult(requestCode, resultCode, data);
    }
}
