// Stand-in for the ad service's request (the real service is not served here); no real ad is drawn.
package com.google.android.gms.ads;

/**
 * An ad request; a names the emulator as a test device.
 */
public final class AdRequest {

	public static final String a = "EMULATOR";

	public static final class Builder {

		/** Adds a test device; the stand-in serves every device alike. */
		public Builder b(String device) {
			return this;
		}

		/** Builds the request. */
		public AdRequest a() {
			return new AdRequest();
		}
	}
}
