/*
 * Builds an AppRater from the app's display name and a fixed package id, then lets it decide
 * whether to show the rating prompt to the given activity.
 */
package ch.zenreria.android.zodiacattributes.helper;

import android.app.Activity;

import ch.zenreria.android.zodiacattributes.R;
import ch.zenreria.services.AppRater;

public class Rater {
	public static void ShowRatingDialogIfAppropriate(Activity act) {
		String appName = act.getResources().getString(R.string.app_name);
		String appPackage = "ch.zenreria.android.zodiacattributes";
		
		AppRater rater = new AppRater(appName, appPackage);
		rater.showRatingDialogIfAppropriate(act);
	}
}
