/*
 * Static wrappers that forward a user id and game events (registration, login, role creation,
 * level change) to the AppLog reporting helpers, logging each call under the CFRAL tag.
 * Registration always reports the fixed method string with a success flag of true, and login and
 * role creation pass an empty string.
 */
package com.draleza.argon.sdk.cfral;

import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;

public class CFRALCaller
{
    private static final String TAG = "CFRAL";
    public static void SetUniqueId(String uid) {
        AppLog.setUserUniqueID(uid);
        Log.d(TAG, "SetUniqueId: " + uid);
    }
    public static void Register() {
        GameReportHelper.onEventRegister("wechat", true);
        Log.d(TAG, "Register");
    }
    public static void Login() {
        GameReportHelper.onEventLogin("", true);
        Log.d(TAG, "Login");
    }
    public static void CreateRole() {
        GameReportHelper.onEventCreateGameRole("");
        Log.d(TAG, "CreateRole");
    }
    public static void UpdateLevel(int level) {
        GameReportHelper.onEventUpdateLevel(level);
        Log.d(TAG, "UpdateLevel: " + level);
    }


}
