// Stand-in for the AppLog SDK: where the real SDK sends to its server, this one writes its config
// and each event, with the user unique id of that moment, as a line under log tag AppLog.
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

public class AppLog {
    private static final String TAG = "AppLog";
    private static InitConfig config;
    private static boolean enableLog;
    private static volatile String userUniqueId;

    public static void init(Context context, InitConfig config) {
        AppLog.config = config;
        Log.i(TAG, "init " + config + " enableLog=" + enableLog);
    }

    public static void setEnableLog(boolean enableLog) {
        AppLog.enableLog = enableLog;
    }

    public static void setUserUniqueID(String id) {
        userUniqueId = id;
    }

    static void onEvent(String event, String params) {
        Log.i(TAG, event + " " + params + " user_unique_id=" + userUniqueId);
    }
}
