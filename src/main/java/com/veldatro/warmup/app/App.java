package com.veldatro.warmup.app;

import android.app.Application;
import android.content.Context;

/**
 * 应用入口: 保存全局 Context, 并注册 {@link AppManager} 处理各界面的生命周期
 */
public class App extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        registerActivityLifecycleCallbacks(new AppManager());
    }

    /** 全局 Context, onCreate 之前为 null */
    public static Context getContext() {
        return context;
    }

}
