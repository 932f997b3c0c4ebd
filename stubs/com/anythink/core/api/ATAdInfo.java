// Stand-in for the AnyThink ad SDK's ATAdInfo: the stand-in ads carry no details.
package com.anythink.core.api;

public class ATAdInfo {
}
