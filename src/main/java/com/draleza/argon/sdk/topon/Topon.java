/*
 * Connects a Unity game to the AnyThink ad SDK for a bottom banner and a rewarded video, logging
 * progress to the Unity object "topon" through UnitySendMessage. Init must run first: it stores
 * the ad unit ids, creates the banner view and starts the SDK, then builds the overlay layouts and
 * attaches listeners on the UI thread. Banner state lives in two static flags. ShowBanner marks
 * the banner as wanted and attaches it if one has loaded; otherwise it starts a reload, and the
 * load callback calls ShowBanner again while the banner is still wanted. The rewarded video is
 * reloaded one second after each close, and two seconds after a show attempt that found no ad
 * ready.
 */
package com.draleza.argon.sdk.topon;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.NativeAd;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.unity3d.player.UnityPlayer;

import java.util.Timer;
import java.util.TimerTask;

public class Topon {
    /**
     * Set by the banner load callback and cleared when the loaded ad is attached or a new load
     * starts, so each load is attached at most once.
     */
    private static boolean _loadedBanner = false;
    /**
     * True between ShowBanner and ClearBanner; the load callback uses it to attach a banner that
     * finishes loading after it was requested.
     */
    private static boolean _showBanner;
    private static ATNative _atNative;
    private static ATNativeAdView _atNativeAdView;
    /**
     * Full-screen overlay added to the activity content; ShowBanner places the banner at its
     * bottom center.
     */
    private static RelativeLayout _bannerLayout;
    private static ATBannerView _bannerView;
    private static ATRewardVideoAd _rewardVideoAd;
    private static NativeAd _nativeAd;
    private static RelativeLayout _nativeLayout;
    private static String _ttNativeID = "";
    private static String _interstitialID = "";
    private static String _videoID1 = "";
    private static String _videoID2 = "";
    private static String _videoID3 = "";

    /**
     * These three methods only send a log message to Unity.
     */
    public static void LoadTTNative() {
        UnityPlayer.UnitySendMessage("topon", "onLog", " ============= LoadTTNative ============= ");
    }

    public static void ShowTTNative() {
        UnityPlayer.UnitySendMessage("topon", "onLog", " ============= ShowTTNative ============= ");
    }

    public static void HideTTNative() {
        UnityPlayer.UnitySendMessage("topon", "onLog", " ============= HideTTNative ============= ");
    }

    /**
     * Must run before the other banner and video methods, since they dereference _bannerView,
     * _bannerLayout and _rewardVideoAd, which are created here. The SDK init runs on the calling
     * thread while view setup is posted to the UI thread. As a result, the "oninit" log can reach
     * Unity before any listener is attached.
     */
    public void Init(String appID, String videoID1, String videoID2, String videoID3, String bannerID, String ttnativeID,
            String interstitialID) {
        UnityPlayer.UnitySendMessage("topon", "================Init================", appID);
        _videoID1 = videoID1;
        _videoID2 = videoID2;
        _videoID3 = videoID3;
        _ttNativeID = ttnativeID;

        final Activity activity = UnityPlayer.currentActivity;
        // The banner view is created on the calling thread, but its listener is attached later
        // inside the UI-thread runnable.
        _bannerView = new ATBannerView(activity);
        _bannerView.setUnitId(bannerID);

        UnityPlayer.UnitySendMessage("topon", "onLog", " ============= ATSDK.init ============= " + appID);

        // the last argument is passed to the SDK as its app key
        ATSDK.init(activity, appID, interstitialID);

        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The null checks stop a repeated Init from stacking a second overlay or video
                // listener. The banner listener sits outside any check, so it is replaced on each
                // call.
                if (_bannerLayout == null) {
                    _bannerLayout = new RelativeLayout(UnityPlayer.currentActivity.getApplicationContext());
                    // The overlay fills the content area, so the banner can sit at its bottom.
                    UnityPlayer.currentActivity.addContentView(_bannerLayout, new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }

                UnityPlayer.UnitySendMessage("topon", "onLog", " ============= _bannerView  setBannerAdListener ============= ");

                _bannerView.setBannerAdListener(new ATBannerListener() {
                    @Override
                    public void onBannerLoaded() {
                        _loadedBanner = true;
                        UnityPlayer.UnitySendMessage("topon", "onLog", " ============= onBannerLoaded ============= ");

                        // Attaches the freshly loaded banner only if ShowBanner was called and
                        // ClearBanner has not been called since; ShowBanner then clears
                        // _loadedBanner again.
                        if (_showBanner)
                            ShowBanner(0);
                    }

                    @Override
                    public void onBannerFailed(AdError adError) {
                        UnityPlayer.UnitySendMessage("topon", "onLog", " ============= onBannerFailed ============= " + adError.printStackTrace());
                    }

                    @Override
                    public void onBannerClicked(ATAdInfo entity) {
                        UnityPlayer.UnitySendMessage("topon", "onLog", " ============= onBannerClicked ============= ");
                    }

                    @Override
                    public void onBannerShow(ATAdInfo entity) {
                        UnityPlayer.UnitySendMessage("topon", "onLog", " ============= onBannerShow ============= ");
                    }

                    @Override
                    public void onBannerClose(ATAdInfo entity) {
                        UnityPlayer.UnitySendMessage("topon", "onLog", " ============= onBannerClose ============= ");
                    }

                    @Override
                    public void onBannerAutoRefreshed(ATAdInfo entity) {
                        UnityPlayer.UnitySendMessage("topon", "onLog", " ============= onBannerAutoRefreshed ============= ");
                    }

                    @Override
                    public void onBannerAutoRefreshFail(AdError adError) {
                        UnityPlayer.UnitySendMessage("topon", "onLog", " ============= onBannerAutoRefreshFail ============= ");
                    }
                });

                // Only the first Init creates the rewarded video ad, so later Init calls keep the
                // unit from the first call's _videoID1.
                if (_rewardVideoAd == null) {
                    _rewardVideoAd = new ATRewardVideoAd(activity, _videoID1);

                    UnityPlayer.UnitySendMessage("topon", "onLog", " ============= _rewardVideoAd  setAdListener ============= ");

                    _rewardVideoAd.setAdListener(new ATRewardVideoListener() {
                        @Override public void onRewardedVideoAdLoaded() {
                            UnityPlayer.UnitySendMessage("topon", "onLog", " ============= onRewardedVideoAdLoaded ============= ");
                            // Unity receives onRewardVideoAdLoad when an ad is ready, and
                            // onVideoError on a load or play failure.
                            UnityPlayer.UnitySendMessage("topon", "onRewardVideoAdLoad", "ok");
                        }
                        @Override public void onRewardedVideoAdFailed(AdError adError) {
                            UnityPlayer.UnitySendMessage("topon", "onLog", " ============= onRewardedVideoAdFailed ============= " + adError.printStackTrace());
                            UnityPlayer.UnitySendMessage("topon", "onVideoError", "onRewardedVideoAdFailed");
                        }
                        @Override public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                            UnityPlayer.UnitySendMessage("topon", "onLog", " ============= onRewardedVideoAdPlayStart ============= ");
                        }
                        @Override public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                            UnityPlayer.UnitySendMessage("topon", "onLog", " ============= onRewardedVideoAdPlayEnd ============= ");
                        }
                        @Override public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity) {
                            UnityPlayer.UnitySendMessage("topon", "onLog", " ============= onRewardedVideoAdPlayFailed ============= ");
                            UnityPlayer.UnitySendMessage("topon", "onVideoError", "onRewardedVideoAdPlayFailed " + adError);
                        }
                        @Override public void onRewardedVideoAdClosed(ATAdInfo entity) {
                            UnityPlayer.UnitySendMessage("topon", "onLog", " ============= onRewardedVideoAdClosed ============= ");
                            // The next ad is requested 1000 ms after the close, on a new Timer's
                            // thread. LoadVerticalVideo therefore runs off the UI thread.
                            new Timer().schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    LoadVerticalVideo();
                                    cancel();
                                }
                            }, 1000);
                        }
                        @Override public void onReward(ATAdInfo entity) {
                            UnityPlayer.UnitySendMessage("topon", "onLog", " ============= onReward ============= ");
                            // This onRewardVerify message, sent from onReward, is the only reward
                            // signal Unity gets; it is separate from the play-end callback.
                            UnityPlayer.UnitySendMessage("topon", "onRewardVerify", "ok");
                        }
                        @Override public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                            UnityPlayer.UnitySendMessage("topon", "onLog", " ============= onRewardedVideoAdPlayClicked ============= ");
                        }
                    });
                }

                // The native ad view and its overlay are created once; _atNative is reset to null
                // and nothing is loaded into it here.
                if (_atNativeAdView == null) {
                    _atNativeAdView = new ATNativeAdView(activity);
                    if (_nativeLayout == null)
                        _nativeLayout = new RelativeLayout(UnityPlayer.currentActivity.getApplicationContext());
                    UnityPlayer.currentActivity.addContentView(_nativeLayout, new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    _atNative = null;
                }
            }
        });

        UnityPlayer.UnitySendMessage("topon", "onLog", " ============= oninit ============= ");
    }

    public void LoadInterstitialAd(String unitID) {
    }

    public void ShowInterstitialAd(String unitID) {
    }

    /**
     * Takes one of two paths. If a banner has loaded, the flag is consumed and the view is moved
     * into the overlay on the UI thread; otherwise a load starts. Example: ShowBanner before any
     * load calls ReloadBanner, then onBannerLoaded sets _loadedBanner true, finds _showBanner
     * still true and calls ShowBanner(0), which attaches the banner. The pos argument is not read.
     */
    public static void ShowBanner(int pos) {
        _showBanner = true;

        if (_loadedBanner) {
            _loadedBanner = false;

            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    // removeAllViews detaches the banner from any earlier placement, since addView
                    // on a view that already has a parent throws IllegalStateException.
                    _bannerLayout.removeAllViews();
                    _bannerLayout.addView(_bannerView, layoutParams);
                }
            });
        } else
            ReloadBanner();
    }

    /**
     * Hides the banner and at once starts loading the next one. Because _showBanner is now false,
     * that load is not attached until ShowBanner is called again.
     */
    public static void ClearBanner() {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                _bannerLayout.removeAllViews();
            }
        });

        // The flag changes on the calling thread, while the view removal above is posted to the UI
        // thread and may run later.
        _showBanner = false;
        ReloadBanner();
    }

    public static void ReloadBanner() {
        // Clearing the flag before loading means a ShowBanner that arrives mid-load takes the
        // reload path instead of attaching the view early.
        _loadedBanner = false;

        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                _bannerView.loadAd();
            }
        });
    }

    /**
     * Ignores unitID and loads the unit set in Init.
     */
    public void LoadBannerAd(String unitID) {
        _bannerView.loadAd();
    }

    /**
     * Called from Unity and from Timer threads; it requires Init to have created _rewardVideoAd.
     */
    public static void LoadVerticalVideo() {
        UnityPlayer.UnitySendMessage("topon", "onLog", " ============= LoadVerticalVideo ============= " + _rewardVideoAd.isAdReady());
        _rewardVideoAd.load();
    }

    public static void ShowVideo() {

        UnityPlayer.UnitySendMessage("topon", "onLog", " ============= ShowVideo ============= " + _rewardVideoAd.isAdReady());
        // Example: if no ad is ready, this logs and requests a load 2000 ms later. Nothing shows
        // the ad automatically, so the caller has to call ShowVideo again after
        // onRewardVideoAdLoad arrives.
        if (_rewardVideoAd.isAdReady()) {
            _rewardVideoAd.show();
        } else {
            UnityPlayer.UnitySendMessage("topon", "onLog", " ============= Video is not ready ============= ");
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    LoadVerticalVideo();
                    cancel();
                }
            }, 2000);
        }
    }
}
