// Stand-in for the AnyThink ad SDK's native ad; the project only holds a reference.
package com.anythink.nativead.api;

public class NativeAd {
}
