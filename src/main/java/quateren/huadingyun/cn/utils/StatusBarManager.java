/*
 * Window helpers for drawing behind a transparent status bar. One makes the bar transparent and
 * extends the layout under it, one switches between dark and light bar icons, and setPaddingSmart
 * pushes a view down by the bar's height. After setTranslucentStatus, the top view needs
 * setPaddingSmart, or its content sits under the bar.
 */
package quateren.huadingyun.cn.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具：透明状态栏、状态栏文字颜色、给标题栏让出状态栏的高度。
 */
public class StatusBarManager {

    /**
     * Lets the content draw under a transparent status bar.
     */
    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        // Clears the translucent flag's system scrim. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is
        // required for setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        // LAYOUT_FULLSCREEN lets the layout extend under the status bar, and LAYOUT_STABLE keeps
        // the insets steady. The existing flags are ORed in so they are kept.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * dark为true时状态栏文字为深色（浅色背景用），false时为浅色。
     */
    public static void setStatusBarDarkTheme(Activity activity, boolean dark) {
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            // The light status bar flag takes effect only from API 23 on.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * Moves the view's content below the status bar: adds the status bar height to its top
     * padding and, when it has a fixed height, to that height.
     */
    public static void setPaddingSmart(Context context, View view) {
        int statusBarHeight = getStatusBarHeight(context);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only a fixed pixel height grows. MATCH_PARENT (-1) and WRAP_CONTENT (-2) are skipped.
        // Example: a 48 px bar with a 24 px status bar becomes 72 px with 24 px of extra top
        // padding. Calling this twice adds the height twice.
        if (lp != null && lp.height > 0) {
            lp.height += statusBarHeight;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    private static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the system dimension is missing, which leaves the view unchanged.
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
