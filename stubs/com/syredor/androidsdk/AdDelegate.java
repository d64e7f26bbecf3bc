package com.syredor.androidsdk;

import android.app.Activity;

/** Stand-in for the SyreDor ad SDK: the callbacks of an Ad. */
public interface AdDelegate {
	void adFetched(Ad ad);

	void adFetchFailed(Ad ad);

	Activity getAdActivity();

	void adDismissed(Ad ad);
}
