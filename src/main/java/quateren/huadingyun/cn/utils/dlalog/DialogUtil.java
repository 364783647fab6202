/*
 * Builds two transient views in code: a loading dialog with a spinner and a message, and a centred
 * text popup for success notices. Each is shown at once and returned, so the caller can later pass
 * it to the matching close method. Both use roundRect for an 8 dp rounded background and dp to
 * convert units to pixels.
 */
package quateren.huadingyun.cn.utils.dlalog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载框与操作成功提示。
 */
public class DialogUtil {

    /**
     * 创建并显示加载框：转圈 + 提示文字，点外部不会关闭。
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        int pad = dp(context, 20);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(pad, pad, pad, pad);
        layout.setBackground(roundRect(context, Color.WHITE));
        layout.addView(new ProgressBar(context));
        TextView textView = new TextView(context);
        textView.setText(msg);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setPadding(0, dp(context, 10), 0, 0);
        layout.addView(textView);

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        // The window's own background is made transparent, so only the rounded white layout shows.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Touches outside do not close it; the back key still can, since the dialog stays
        // cancelable. Otherwise the caller ends it through closeDialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * 关闭加载框，null或已关闭时不做任何事。
     */
    public static void closeDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 在页面中间显示成功提示。
     */
    public static PopupWindow createOnSucceedPopupWindow(Activity activity, String msg) {
        int pad = dp(activity, 20);
        TextView textView = new TextView(activity);
        textView.setText(msg);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(16);
        // Horizontal padding is twice the vertical: 40 dp by 20 dp.
        textView.setPadding(pad * 2, pad, pad * 2, pad);
        textView.setBackground(roundRect(activity, Color.parseColor("#CC000000")));
        PopupWindow window = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Anchored to the activity's decor view at screen centre. Nothing here dismisses it, so
        // the caller must call closePopupWindow.
        window.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        return window;
    }

    /**
     * 关闭成功提示，null时不做任何事。
     */
    public static void closePopupWindow(PopupWindow window) {
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
    }

    private static GradientDrawable roundRect(Context context, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(dp(context, 8));
        return drawable;
    }

    private static int dp(Context context, int dp) {
        // Converts dp to pixels, rounded to the nearest: at density 1.33, 8 dp gives 10.64 + 0.5,
        // which truncates to 11 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
