// Stand-in for the ad service's banner sizes (the real service is not served here); no real ad is drawn.
package com.google.android.gms.ads;

/**
 * A banner size.
 */
public final class AdSize {

	public static final AdSize SMART_BANNER = new AdSize();
}
