// Stand-in for the AppLog SDK's GameReportHelper: each call becomes one event through AppLog.
package com.bytedance.applog;

public class GameReportHelper {
    public static void onEventRegister(String method, boolean success) {
        AppLog.onEvent("register", "method=" + method + " success=" + success);
    }

    public static void onEventLogin(String method, boolean success) {
        AppLog.onEvent("login", "method=" + method + " success=" + success);
    }

    public static void onEventCreateGameRole(String roleId) {
        AppLog.onEvent("create_gamerole", "roleId=" + roleId);
    }

    public static void onEventUpdateLevel(int level) {
        AppLog.onEvent("update_level", "level=" + level);
    }
}
