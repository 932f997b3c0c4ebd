// Stand-in for the AnyThink ad SDK's native ad loader; the project only holds a reference.
package com.anythink.nativead.api;

public class ATNative {
}
