package com.google.ads.mediation;

import com.google.ads.AdRequest;

/** Stand-in for the AdMob mediation API: how an interstitial adapter reports back to mediation. */
public interface MediationInterstitialListener {
	void onReceivedAd(MediationInterstitialAdapter<?, ?> adapter);

	void onFailedToReceiveAd(MediationInterstitialAdapter<?, ?> adapter, AdRequest.ErrorCode error);

	void onPresentScreen(MediationInterstitialAdapter<?, ?> adapter);

	/**
	 * The SDK also declares onLeaveApplication; this stub omits it.
	 */
	void onDismissScreen(MediationInterstitialAdapter<?, ?> adapter);
}
