/*
 * Publishes the single Application object through a static field assigned in onCreate after super;
 * the field is never cleared, so the reference lives as long as the process.
 */
package quateren.huadingyun.cn.base;

import android.app.Application;

/**
 * 应用入口，给没有 Context 的代码提供 Application
 */
public class BaseApplication extends Application {

    private static BaseApplication sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    /**
     * 在 onCreate 之前为 null
     */
    public static BaseApplication getApplication() {
        return sInstance;
    }
}
