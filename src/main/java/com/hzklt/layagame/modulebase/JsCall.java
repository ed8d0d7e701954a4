/*
 * Single channel through which platform code hands a result back to the game as a type code, a
 * message code and optional data.
 */
package com.hzklt.layagame.modulebase;

import org.json.JSONObject;

/**
 * 回调到JS: 平台的结果经此交给游戏
 */
public interface JsCall {
    void CallBackToJS(int type, int mess, JSONObject data);
}
