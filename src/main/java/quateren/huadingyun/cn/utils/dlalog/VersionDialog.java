/*
 * Shows an update prompt as soon as it is constructed; the update button opens the download URL in
 * a browser through openUrl. When forced, the dialog cannot be cancelled and has no later button.
 */
package quateren.huadingyun.cn.utils.dlalog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 版本更新提示，创建即显示。强制更新时没有"以后再说"，也不能关闭。
 */
public class VersionDialog {

    /**
     * @param force       是否强制更新
     * @param version     新版本号（去掉点的数字）
     * @param description 更新说明
     * @param url         下载地址，在浏览器中打开
     */
    public VersionDialog(final Context context, boolean force, int version, String description, final String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage(description)
                .setCancelable(!force)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openUrl(context, url);
                    }
                });
        if (!force) {
            builder.setNegativeButton("以后再说", null);
        }
        // show() creates the dialog, so getButton returns the button only after this call.
        AlertDialog dialog = builder.show();
        // Setting the button's own View listener bypasses the dialog's handler, which would
        // dismiss the dialog after running the builder's listener.
        if (force) {
            // 强制更新：点"立即更新"后对话框仍留着
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openUrl(context, url);
                }
            });
        }
    }

    private static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context needs a new task, or startActivity
            // throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
