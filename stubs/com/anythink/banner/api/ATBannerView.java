// Stand-in for the AnyThink ad SDK's banner view: an empty FrameLayout with no network and no
// creative; a load succeeds when a unit id is set and fails when it is empty.
package com.anythink.banner.api;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.anythink.core.api.AdError;

public class ATBannerView extends FrameLayout {
    private String unitId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    /**
     * Calls back before returning, whereas AnyThink's banner reports the load later, once the
     * network answers.
     */
    public void loadAd() {
        if (TextUtils.isEmpty(unitId))
            listener.onBannerFailed(new AdError("banner unit id is empty"));
        else
            listener.onBannerLoaded();
    }
}
