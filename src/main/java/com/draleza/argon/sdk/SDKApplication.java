/*
 * At process start, loads each class named in InterfaceDef.InterfaceClassList by its full name,
 * builds it with its no-argument constructor and passes this Application to its
 * onApplicationCreate, one class at a time in list order.
 */
package com.draleza.argon.sdk;

import android.app.Application;

/**
 * Creates each class that InterfaceDef.InterfaceClassList names and hands it this Application.
 */
public class SDKApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        for (String className : InterfaceDef.InterfaceClassList) {
            try {
                // The class needs an accessible no-argument constructor and must extend
                // CommonSDKInterface; a failed cast throws ClassCastException, which the catch
                // below does not take.
                CommonSDKInterface sdk = (CommonSDKInterface) Class.forName(className)
                        .getDeclaredConstructor().newInstance();
                sdk.onApplicationCreate(this);
            } catch (ReflectiveOperationException e) {
                // A class that cannot be found or built stops the app's start instead of being
                // skipped, and the classes after it in the list are never created.
                throw new IllegalStateException("Cannot create " + className, e);
            }
        }
    }
}
