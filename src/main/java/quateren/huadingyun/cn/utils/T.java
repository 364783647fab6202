/*
 * Shows the given text as a short toast on the given context, in one call.
 */
package quateren.huadingyun.cn.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 吐司
 */
public class T {

    public static void show(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
