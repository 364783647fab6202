/*
 * Reads the installed version name of this app's own package; if the lookup throws
 * NameNotFoundException, the stack trace is printed and "" is returned.
 */
package quateren.huadingyun.cn.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 系统信息。
 */
public class SysUtils {

    /**
     * 当前应用的版本名，如"1.0.0"。
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
