/*
 * Tests Topon against the AnyThink and Unity stubs: each message Topon sends to Unity becomes a
 * log line under tag Unity, and each ad stub succeeds or fails according to whether the id given
 * to Init is empty. Every test resets Topon's static fields, builds a fresh Activity as
 * UnityPlayer.currentActivity and calls Init, then checks the views under the content view or the
 * Unity lines. Callbacks that Topon delays with a Timer are awaited by polling the log rather than
 * by a fixed sleep.
 */
package com.draleza.argon.sdk.topon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.anythink.banner.api.ATBannerView;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ToponTest {
    /**
     * The Activity's content frame; Init adds two children to it, the first being the
     * RelativeLayout that the banner is placed in.
     */
    private ViewGroup content;

    /** Topon keeps its state in statics, which outlive one test; each test starts from none. */
    private void init(String videoID1, String bannerID) throws Exception {
        // Booleans go back to false and every other non-String field to null, while String fields
        // are left as they are; a static final field that is not a String, or a primitive field
        // other than boolean, would make this loop throw.
        for (Field field : Topon.class.getDeclaredFields()) {
            field.setAccessible(true);
            if (field.getType() == boolean.class)
                field.setBoolean(null, false);
            else if (field.getType() != String.class)
                field.set(null, null);
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        content = activity.findViewById(android.R.id.content);
        // Runs after currentActivity is set, since Init attaches its layouts to that Activity.
        new Topon().Init("app-1", videoID1, "video-2", "video-3", bannerID, "native-1", "key-1");
    }

    private static List<String> unity() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity"))
            messages.add(item.msg);
        return messages;
    }

    /** Waits at most five seconds for the Timer's task to send the message the given number of times. */
    private static void awaitUnity(String message, int times) throws InterruptedException {
        // The count is compared exactly afterwards, so one send too many fails just as one too few
        // does.
        for (int i = 0; i < 100 && Collections.frequency(unity(), message) < times; i++)
            Thread.sleep(50);
        assertEquals(times, Collections.frequency(unity(), message));
    }

    @Test
    public void initStartsTheSdkAddsTheLayoutsAndTellsUnity() throws Exception {
        init("video-1", "banner-1");
        // The ATSDK stub writes this line, so Init's first and last arguments reach it unchanged.
        assertEquals("init appId=app-1 appKey=key-1", ShadowLog.getLogsForTag("AnyThink").get(0).msg);
        assertEquals(2, content.getChildCount());
        List<String> messages = unity();
        // Init's own announcement is the first Unity line and the init callback is the last one so
        // far, so every other message Init sends lies between them.
        assertEquals("topon.================Init================(app-1)", messages.get(0));
        assertEquals("topon.onLog( ============= oninit ============= )", messages.get(messages.size() - 1));
    }

    @Test
    public void bannerIsAttachedAtTheBottomCentreOnceLoadedAndCleared() throws Exception {
        init("video-1", "banner-1");
        RelativeLayout overlay = (RelativeLayout) content.getChildAt(0);
        Topon.ShowBanner(0);
        // No wait is needed here because the ATBannerView stub calls its listener before loadAd
        // returns.
        assertTrue(overlay.getChildAt(0) instanceof ATBannerView);
        int[] rules = ((RelativeLayout.LayoutParams) overlay.getChildAt(0).getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_HORIZONTAL]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);

        Topon.ClearBanner();
        assertEquals(0, overlay.getChildCount());
        // The second onBannerLoaded arrives with no further call from the test, so it comes from a
        // load that Topon starts on its own.
        awaitUnity("topon.onLog( ============= onBannerLoaded ============= )", 2);
        // A load on its own gives a third onBannerLoaded but leaves the overlay empty, since only
        // ShowBanner attaches the view; the test expects the load to succeed whatever the argument
        // is.
        new Topon().LoadBannerAd("ignored");
        awaitUnity("topon.onLog( ============= onBannerLoaded ============= )", 3);
        assertEquals(0, overlay.getChildCount());
    }

    @Test
    public void emptyBannerIdFailsTheLoad() throws Exception {
        init("video-1", "");
        Topon.ShowBanner(0);
        // The message ends with the AdError text that the ATBannerView stub gives for an empty
        // unit id, and nothing is attached to the overlay.
        assertTrue(unity().contains("topon.onLog( ============= onBannerFailed ============= banner unit id is empty)"));
        assertEquals(0, ((ViewGroup) content.getChildAt(0)).getChildCount());
    }

    @Test
    public void rewardVideoLoadsPlaysRewardsAndReloadsAfterClose() throws Exception {
        init("video-1", "banner-1");
        Topon.LoadVerticalVideo();
        // The load result is awaited before ShowVideo, since only a ready ad plays; the stub then
        // plays through at once, and after the close, Topon's scheduled reload produces the second
        // onRewardVideoAdLoad.
        awaitUnity("topon.onRewardVideoAdLoad(ok)", 1);
        Topon.ShowVideo();
        awaitUnity("topon.onRewardVerify(ok)", 1);
        awaitUnity("topon.onRewardVideoAdLoad(ok)", 2);
    }

    @Test
    public void showVideoWhenNotReadyLoadsTwoSecondsLater() throws Exception {
        init("video-1", "banner-1");
        Topon.ShowVideo();
        // Nothing was loaded, so the stub reports the ad as not ready and no reward is sent; the
        // load checked below is one that Topon starts by itself, inside awaitUnity's five seconds.
        assertTrue(unity().contains("topon.onLog( ============= Video is not ready ============= )"));
        assertFalse(unity().contains("topon.onRewardVerify(ok)"));
        awaitUnity("topon.onRewardVideoAdLoad(ok)", 1);
    }

    @Test
    public void failedVideoLoadSendsOnVideoError() throws Exception {
        // An empty first video id makes the reward video stub fail its load, which the test
        // expects to become onVideoError.
        init("", "banner-1");
        Topon.LoadVerticalVideo();
        awaitUnity("topon.onVideoError(onRewardedVideoAdFailed)", 1);
    }

    @Test
    public void ttNativeMethodsSendTheirLogLines() throws Exception {
        init("video-1", "banner-1");
        Topon.LoadTTNative();
        Topon.ShowTTNative();
        Topon.HideTTNative();
        List<String> messages = unity();
        // Only the last three lines are compared, because Init's lines come earlier in the same
        // log.
        assertEquals(Arrays.asList(
                "topon.onLog( ============= LoadTTNative ============= )",
                "topon.onLog( ============= ShowTTNative ============= )",
                "topon.onLog( ============= HideTTNative ============= )"),
                messages.subList(messages.size() - 3, messages.size()));
    }
}
