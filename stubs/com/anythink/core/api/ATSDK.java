// Stand-in for the AnyThink ad SDK's ATSDK: no network, it keeps and logs the ids it is given.
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

public class ATSDK {
    private static String appId;
    private static String appKey;

    public static void init(Context context, String appId, String appKey) {
        ATSDK.appId = appId;
        ATSDK.appKey = appKey;
        Log.i("AnyThink", "init appId=" + appId + " appKey=" + appKey);
    }
}
