/*
 * Subclasses override onApplicationCreate; the base body is empty, so a listed class that does not
 * override it does nothing at start.
 */
package com.draleza.argon.sdk;

import android.app.Application;

/**
 * Base of the SDK interfaces that SDKApplication creates from InterfaceDef.InterfaceClassList.
 */
public class CommonSDKInterface {
    public void onApplicationCreate(Application application) {
    }
}
