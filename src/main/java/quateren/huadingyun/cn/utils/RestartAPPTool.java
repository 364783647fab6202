/*
 * Relaunches the app's launcher activity in a cleared new task, then kills the current process so
 * the restart begins with no in-memory state.
 */
package quateren.huadingyun.cn.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Process;

/**
 * 重启应用：重新打开启动页并结束当前进程。
 */
public class RestartAPPTool {

    public static void restartAPP(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        // The kill comes after startActivity, so the launch request is already handed to the
        // system and the activity starts in a new process.
        Process.killProcess(Process.myPid());
    }
}
