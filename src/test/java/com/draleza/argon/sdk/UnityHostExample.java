/*
 * Drives the Topon ad calls and the CFRALCaller event calls in the order a game would make them,
 * then prints the log lines that the AnyThink, Unity and AppLog stubs write in place of acting.
 * Nothing is asserted, so the run fails only if a call throws.
 */
package com.draleza.argon.sdk;

import android.app.Activity;

import com.draleza.argon.sdk.cfral.CFRALCaller;
import com.draleza.argon.sdk.topon.Topon;
import com.unity3d.player.UnityPlayer;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays Unity's part: with the Application started, it makes an Activity Unity's own, calls what a
 * game calls, then prints in order what reached Unity, AnyThink and AppLog.
 * Run: mvn -B test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void playTheGame() throws InterruptedException {
        // Must come before Init, which adds its layouts to this Activity's content view, as
        // ToponTest checks.
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        new Topon().Init("example-app", "example-video-1", "example-video-2", "example-video-3",
                "example-banner", "example-native", "example-app-key");
        Topon.ShowBanner(0);
        Topon.LoadVerticalVideo();
        Topon.ShowVideo();
        Thread.sleep(1500); // the reload that Topon schedules a second after the video closes
        Topon.ClearBanner();
        Topon.LoadTTNative();
        Topon.ShowTTNative();
        Topon.HideTTNative();
        // The id is set first so that every later AppLog event line carries it; AppLog reads it
        // afresh at each event.
        CFRALCaller.SetUniqueId("example-user");
        CFRALCaller.Register();
        CFRALCaller.Login();
        CFRALCaller.CreateRole();
        CFRALCaller.UpdateLevel(3);

        List<String> shown = Arrays.asList("Unity", "AnyThink", "AppLog");
        // ShadowLog holds every line since the test began, including the AppLog init line from the
        // Application start; the tag filter drops only lines under other tags.
        for (ShadowLog.LogItem item : ShadowLog.getLogs())
            if (shown.contains(item.tag))
                System.out.println(item.tag + ": " + item.msg);
    }
}
