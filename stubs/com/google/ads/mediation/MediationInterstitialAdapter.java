package com.google.ads.mediation;

import android.app.Activity;

/**
 * Stand-in for the AdMob mediation API: what mediation calls on an interstitial adapter that it
 * has loaded.
 */
public interface MediationInterstitialAdapter<ADDITIONAL_PARAMETERS, SERVER_PARAMETERS> {
	void requestInterstitialAd(MediationInterstitialListener listener, Activity activity,
			SERVER_PARAMETERS serverParameters, MediationAdRequest mediationAdRequest,
			ADDITIONAL_PARAMETERS networkExtras);

	void showInterstitial();

	void destroy();

	Class<ADDITIONAL_PARAMETERS> getAdditionalParametersType();

	Class<SERVER_PARAMETERS> getServerParametersType();
}
