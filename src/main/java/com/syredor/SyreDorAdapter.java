/*
 * Connects an ad network's interstitial Ad to a mediation interstitial adapter.
 * requestInterstitialAd stores the listener and activity, then creates and fetches an Ad with this
 * object as its delegate. The delegate callbacks pass fetch success, fetch failure and dismissal
 * on to that listener. showInterstitial relies on the Ad and listener set by a prior request.
 */
package com.syredor;

import android.app.Activity;

import com.syredor.androidsdk.Ad;
import com.syredor.androidsdk.AdDelegate;
import com.google.ads.AdRequest;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.MediationInterstitialAdapter;
import com.google.ads.mediation.MediationInterstitialListener;

public class SyreDorAdapter implements AdDelegate, MediationInterstitialAdapter<SyreDorNetworkExtras, SyreDorServerParameters> {

	private MediationInterstitialListener _interstitialListener;
	private Activity _activity;
	private Ad _ad;
	
	@Override
	public void requestInterstitialAd( final MediationInterstitialListener listener, final Activity activity, 
						  final SyreDorServerParameters serverParameters, 
						  final MediationAdRequest mediationAdRequest, 
						  final SyreDorNetworkExtras networkExtras ) {
		
		_interstitialListener = listener;
		_activity = activity;
		
		_ad = new Ad();
		_ad.setDelegate(this);
		String siteId;
		// The placement id comes from the server parameter "siteid"; when that key is absent, a
		// default string is parsed instead.
		if(serverParameters.getMap().containsKey("siteid")) {
			siteId = serverParameters.getMap().get("siteid");
		} else {
			siteId = "0000000";
		}
		_ad.setSitePlacementId(Integer.valueOf(siteId));
		_ad.fetch();
	}

	@Override
	public Class<SyreDorNetworkExtras> getAdditionalParametersType() {
		return SyreDorNetworkExtras.class;
	}

	@Override
	public Class<SyreDorServerParameters> getServerParametersType() {
		return SyreDorServerParameters.class;
	}

	@Override
	public void showInterstitial() {
		_ad.show();
		_interstitialListener.onPresentScreen(this);
	}

	@Override
	public void destroy() {
		_interstitialListener = null;
	}

	@Override
	public void adFetched(Ad ad) {
		_interstitialListener.onReceivedAd(this);
	}

	@Override
	public void adFetchFailed(Ad ad) {
		// Every fetch failure is reported as NO_FILL, whatever its cause.
		_interstitialListener.onFailedToReceiveAd(this, AdRequest.ErrorCode.NO_FILL);
	}

	@Override
	public Activity getAdActivity() {
		// Returns the activity from the most recent request.
		return _activity;
	}

	@Override
	public void adDismissed(Ad ad) {
		_interstitialListener.onDismissScreen(this);
	}

}
