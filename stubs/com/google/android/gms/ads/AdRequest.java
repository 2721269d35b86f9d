// Stand-in for the ad service's request (the real service is not served here); no real ad is drawn.
package com.google.android.gms.ads;

/**
 * An ad request.
 */
public final class AdRequest {

	public static final String DEVICE_ID_EMULATOR = "EMULATOR";

	public static final class Builder {

		/** Adds a test device; the stand-in serves every device alike. */
		public Builder addTestDevice(String device) {
			return this;
		}

		/** Builds the request. */
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
