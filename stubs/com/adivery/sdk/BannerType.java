/* Stand-in for the Adivery ad SDK (see Adivery): banner sizes. */
package com.adivery.sdk;

public enum BannerType {
	LARGE_BANNER
}
