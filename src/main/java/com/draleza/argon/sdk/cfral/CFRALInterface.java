/*
 * Sets up AppLog when the application is created. It builds an InitConfig from the fixed app id
 * and channel, enables play-duration tracking and sets logging from ENABLE_DEBUG before calling
 * AppLog.init. The base class hook runs first, before any AppLog configuration.
 */
package com.draleza.argon.sdk.cfral;

import android.app.Application;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.draleza.argon.sdk.CommonSDKInterface;

public class CFRALInterface extends CommonSDKInterface {
    private static final String TAG = "CFRAL";

    private static final String APP_ID = "YOUR_APPLOG_APP_ID";
    private static final String CHANNEL = "channel_01";
    private static final boolean ENABLE_DEBUG = false;

    @Override
    public void onApplicationCreate(Application application) {
        super.onApplicationCreate(application);
        InitConfig config = new InitConfig(APP_ID, CHANNEL);
        // 其他配置
        config.setUriConfig(0);
        config.setEnablePlay(true); //是否自动开启播放时长统计
        AppLog.setEnableLog(ENABLE_DEBUG);
        AppLog.init(application, config);
        Log.d(TAG, "AppLog init.");
    }
}
