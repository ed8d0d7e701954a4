/*
 * Keeps String, Integer and Boolean values in one private SharedPreferences file, picking the
 * typed accessor from the runtime class of the value on put or of the default on get.
 */
package com.hzklt.layagame.modulebase.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 一个共用的SharedPreferences文件, 取出的值与默认值同类型
 */
public class SPUtils {
    public static final String FILE_NAME = "share_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        // Any other type, null included, writes nothing, yet apply still runs, so such a put
        // silently does nothing.
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        }
        // apply updates the in-memory map at once and writes to disk later, so a get straight
        // after put already sees the value.
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = sp(context);
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        }
        // Any default that is not Integer or Boolean is cast to String: null works, other types
        // throw ClassCastException. A key stored with a different type than the default's also
        // throws.
        return sp.getString(key, (String) defaultObject);
    }

    public static boolean contains(Context context, String key) {
        return sp(context).contains(key);
    }
}
