// Stand-in for Unity's UnityPlayer: the engine can't run here, so each message meant for a game
// object becomes a line under log tag Unity.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
    /**
     * Null until a test assigns it, whereas Unity's own player sets it.
     */
    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "." + method + "(" + message + ")");
    }
}
