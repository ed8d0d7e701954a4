/*
 * Contract every channel platform fulfils: JSBridge first passes it the JS callback and the
 * activity, then forwards its numeric call codes and any activity results.
 */
package com.hzklt.layagame.modulebase;

import android.app.Activity;
import android.content.Intent;

/**
 * 渠道平台的基类, JSBridge 按类名创建它的子类
 */
public abstract class PlatformBase {
    /**
     * code 为 JSBridge 的调用码 (1 广告初始化, 2 游戏中心, 3 登录, 4..9 广告, -1 退出, -2 恢复, -3 暂停 ...)
     */
    public abstract void readMethod(int code, String param);

    public abstract void OnActResult(int requestCode, int resultCode, Intent data);

    public abstract void InitCallBack(JsCall jsCall, Activity activity);
}
