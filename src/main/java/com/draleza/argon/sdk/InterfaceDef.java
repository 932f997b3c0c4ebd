/*
 * Holds a constant debug flag and the fully qualified names of two SDK interface classes.
 */
package com.draleza.argon.sdk;

public final class InterfaceDef {
	public static final boolean IsDebug = false;
	public static final String[] InterfaceClassList = {
			"com.draleza.argon.sdk.topon.ToponInterface",
			"com.draleza.argon.sdk.cfral.CFRALInterface"
	};
}
