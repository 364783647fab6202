/*
 * Stores loose values in its own preferences file. Integer and Boolean keep their types, and
 * everything else is saved as a string. getParam returns whatever type was stored.
 */
package quateren.huadingyun.cn.utils;

import android.content.Context;
import android.content.SharedPreferences;

import quateren.huadingyun.cn.base.BaseApplication;

/**
 * 界面状态等零散键值，存于 SharedPreferences 文件 "sp_util"；取出时保持存入的类型
 */
public class SpUtil {

    private static final String FILE_NAME = "sp_util";

    /**
     * 存入 Integer、Boolean 或 String（其他类型按 toString 存为 String）
     */
    public static void setParam(String key, Object object) {
        SharedPreferences.Editor editor = sp().edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else {
            // Example: 5L is saved as the string "5" and comes back as a String. null removes the
            // key, so the next getParam returns the default.
            editor.putString(key, object == null ? null : object.toString());
        }
        editor.apply();
    }

    /**
     * 取出存入时的类型；没有存过时返回 defaultObject
     */
    public static Object getParam(String key, Object defaultObject) {
        // getAll() returns the stored value with its stored type, whatever the default's type is.
        // Callers must cast to the type that was saved.
        Object value = sp().getAll().get(key);
        return value != null ? value : defaultObject;
    }

    private static SharedPreferences sp() {
        return BaseApplication.getApplication().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
