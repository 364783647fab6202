/*
 * Keeps the live activities in creation order. Other code can then finish the newest one, every
 * instance of one class, or all of them. An entry leaves the list only through removeActivity.
 */
package quateren.huadingyun.cn.utils;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 栈：MVPActivitiy 创建时入栈、销毁时出栈
 */
public class ActivityUtils {

    private static ActivityUtils sInstance;
    private final List<Activity> mActivities = new ArrayList<>();

    public static synchronized ActivityUtils getAppManager() {
        if (sInstance == null) {
            sInstance = new ActivityUtils();
        }
        return sInstance;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * 结束栈顶（最后创建）的 Activity
     */
    public void finishActivity() {
        if (!mActivities.isEmpty()) {
            // finish() does not remove the entry. It stays listed until its own destroy calls
            // removeActivity, so two quick calls target the same activity.
            mActivities.get(mActivities.size() - 1).finish();
        }
    }

    /**
     * 结束栈中所有该类的 Activity
     */
    public void finishActivity(Class<?> cls) {
        // Loops over a copy because finishing can lead to removeActivity changing the list
        // mid-loop. getClass().equals matches the exact class only, not subclasses.
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    /**
     * 结束栈中所有 Activity，退出应用
     */
    public void exitAll(Context context) {
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
    }
}
