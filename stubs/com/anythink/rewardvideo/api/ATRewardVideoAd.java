// Stand-in for the AnyThink ad SDK's reward video ad, with no network and no creative: a load
// with a placement id makes it ready, and a show plays it through at once.
package com.anythink.rewardvideo.api;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoListener listener;
    private volatile boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    /**
     * Calls back on the caller's thread before returning, whereas AnyThink's ad reports the load
     * later.
     */
    public void load() {
        if (TextUtils.isEmpty(placementId)) {
            listener.onRewardedVideoAdFailed(new AdError("reward video placement id is empty"));
            return;
        }
        ready = true;
        listener.onRewardedVideoAdLoaded();
    }

    public boolean isAdReady() {
        return ready;
    }

    /**
     * Takes no Activity, unlike AnyThink's show, and plays through synchronously.
     */
    public void show() {
        ATAdInfo info = new ATAdInfo();
        if (!ready) {
            listener.onRewardedVideoAdPlayFailed(new AdError("reward video is not ready"), info);
            return;
        }
        ready = false;
        listener.onRewardedVideoAdPlayStart(info);
        listener.onRewardedVideoAdPlayEnd(info);
        listener.onReward(info);
        listener.onRewardedVideoAdClosed(info);
    }
}
