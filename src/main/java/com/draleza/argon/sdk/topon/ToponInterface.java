/*
 * Overrides the application-creation hook with an empty body that does not call the base class.
 */
package com.draleza.argon.sdk.topon;

import android.app.Application;

import com.draleza.argon.sdk.CommonSDKInterface;

public class ToponInterface extends CommonSDKInterface {
    @Override
    public void onApplicationCreate(Application application) {
    }
}
