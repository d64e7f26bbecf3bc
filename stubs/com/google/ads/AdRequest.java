package com.google.ads;

/** Stand-in for the AdMob SDK's AdRequest: only the error code that mediation adapters report. */
public class AdRequest {
	public enum ErrorCode {
		/**
		 * Only NO_FILL here; the SDK defines more codes.
		 */
		NO_FILL
	}
}
