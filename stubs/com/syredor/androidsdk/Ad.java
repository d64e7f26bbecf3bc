package com.syredor.androidsdk;

import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Stand-in for the SyreDor ad SDK's interstitial. Placement 0 has no ad to give; any other
 * placement fetches one. show() puts the ad up as a plain dialog over the delegate's activity, and
 * closing the dialog reports the ad dismissed.
 */
public class Ad {
	private AdDelegate delegate;
	private int sitePlacementId;

	public void setDelegate(AdDelegate delegate) {
		this.delegate = delegate;
	}

	public void setSitePlacementId(int sitePlacementId) {
		this.sitePlacementId = sitePlacementId;
	}

	public void fetch() {
		if (sitePlacementId == 0) {
			delegate.adFetchFailed(this);
		} else {
			delegate.adFetched(this);
		}
	}

	public void show() {
		new AlertDialog.Builder(delegate.getAdActivity())
				.setTitle("Ad")
				.setMessage("SyreDor interstitial, placement " + sitePlacementId)
				.setPositiveButton("Close", null)
				.setOnDismissListener(new DialogInterface.OnDismissListener() {
					public void onDismiss(DialogInterface dialog) {
						delegate.adDismissed(Ad.this);
					}
				})
				.show();
	}
}
