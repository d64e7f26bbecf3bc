/*
 * Decides on each call whether to ask the user to rate the app. It keeps a call counter, the first
 * call time, a remind-later time and an opt-out flag in preferences named after the app. The
 * prompt appears once the counter reaches 80 or five days have passed since the first call. It
 * does not appear within two days of a remind-later click, or at all once the opt-out flag is set.
 * The dialog's buttons write to the same editor the check created and commit their own changes.
 */
package ch.zenreria.services;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ch.zenreria.android.R;
import ch.zenreria.android.analytics.Tracker;
import ch.zenreria.android.resources.StringHelper;

public class AppRater {

	/**
	 * Preference keys; renaming one makes existing stored values unreachable.
	 */
	private final static String activityCountKey = "activity_count";
	private final static String firstLaunchKey = "date_first_launch";
	private final static String remindLaterKey = "remind_later_date";
	private final static String dontshowagainKey = "dontshowagain";	
	
	private final static int MIN_ACTIVITIES_ACTIVATIONS_UNTIL_FIRST_PROMPT = 80;
	private final static int MIN_DAYS_UNTIL_FIRST_PROMPT = 5;
	private final static int MIN_REMIND_LATER_DAYS = 2;
		
	private String appName;
	private String appPackage;  
	
	public AppRater(String appName, String appPackage) {
		this.appName = appName;
		this.appPackage = appPackage;
	}
	
	/**
	 * Shows the rating dialog if the given min number of days has passed since the first App start
	 * or if at least MIN_ACTIVITIES_ACTIVATIONS_UNTIL_FIRST_PROMPT activity restarts happened,
	 * unless the user chose not to be asked again
	 * @param mContext
	 */
	public void showRatingDialogIfAppropriate(final Context mContext) {
		
		// Preferences are named per app name, so apps using this class with different names keep
		// separate state.
		final SharedPreferences prefs = mContext.getSharedPreferences("apprater_" + appName, Context.MODE_PRIVATE);
		final boolean dont_show = prefs.getBoolean(dontshowagainKey, false);

		if(dont_show) {
			return;
		}
		
		SharedPreferences.Editor editor = prefs.edit();

		//1. count activity restarts
		long new_launch_count = prefs.getLong(activityCountKey, 0) + 1;
	    editor.putLong(activityCountKey, new_launch_count);

	    //2. get first launch date
	    Long date_firstLaunch = prefs.getLong(firstLaunchKey, 0);
	    // Zero means no first time stored yet, so the current time starts the five-day wait.
	    if(date_firstLaunch == 0) {
	    	date_firstLaunch = System.currentTimeMillis();
	        editor.putLong(firstLaunchKey, date_firstLaunch);
	    }

	    //3. get date of last remind later button click, if available
	    Long date_remind_later = prefs.getLong(remindLaterKey, 0);
    	// Zero means remind later was never clicked.
    	if(date_remind_later != 0) {
	    	if(!showBecauseOfRemindLaterDate(date_remind_later)) {
	    		//don't show dialog if we reminded the user less than 2 days ago
	    		return;
	    	}
	    	//two days after remind later, the check below shows the dialog again
	    }	
	    
		// Either condition is enough: with the first call on day 0, a call on day 5 shows the
		// dialog even if the counter is only 3.
		boolean showDialog = showBecauseOfActivityCounter(new_launch_count) || showBecauseOfUsageTime(date_firstLaunch);
    	if(showDialog) {
    		showRateDialog(mContext, editor);
    	}
		
		// Commits the counter and first call time; the button handlers commit later through the
		// same editor.
		editor.commit();
	}

	private boolean showBecauseOfRemindLaterDate(long remindLaterMillis) {
		// Two days are 2 × 86,400,000 = 172,800,000 ms; the long literals keep the multiplication
		// in long arithmetic.
		return (System.currentTimeMillis() >= (remindLaterMillis + (MIN_REMIND_LATER_DAYS * 24L * 60L * 60L * 1000L)) );
	}
	
	private boolean showBecauseOfActivityCounter(long counter) {
		return (counter >= MIN_ACTIVITIES_ACTIVATIONS_UNTIL_FIRST_PROMPT);
	}
	
	private boolean showBecauseOfUsageTime(long firstLaunchMillis) {
		// Five days are 432,000,000 ms after the first call time.
		return (System.currentTimeMillis() >= (firstLaunchMillis + (MIN_DAYS_UNTIL_FIRST_PROMPT * 24L * 60L * 60L * 1000L)) );
	}

/**
 * Show the rating dialog
 * @param mContext
 * @param editor
 */
private void showRateDialog(final android.content.Context mContext, final android.content.SharedPreferences.Editor editor) {
    // The layout is built in code: a vertical LinearLayout holding the message and three buttons.
    final Dialog dialog = new Dialog(mContext);
    String title = StringHelper.getFormattedString(mContext.getResources(), R.string.apprater_title, appName);
    dialog.setTitle(title);
 
    LinearLayout ll = new LinearLayout(mContext);
    ll.setOrientation(LinearLayout.VERTICAL);
 
    TextView tv = new TextView(mContext);
    String text = StringHelper.getFormattedString(mContext.getResources(), R.string.apprater_text, appName);
    tv.setText(text);
    tv.setWidth(240);
    tv.setPadding(4, 0, 4, 10);
    ll.addView(tv);
 
    Button b1 = new Button(mContext);
    String rateText = StringHelper.getFormattedString(mContext.getResources(), R.string.apprater_ratebutton, appName);
    b1.setText(rateText);
    b1.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
        	Tracker.trackPage(mContext, "AppRater/Rate");
            try {
                // Opens the store listing through a market URI built from the package id.
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackage)));
            } catch (ActivityNotFoundException e) {
                // No app handles market links; the prompts still end below.
            }
            if(editor != null) {
            	// Rating sets the opt-out flag even when no app could open the link.
            	editor.putBoolean(dontshowagainKey, true);
            	editor.commit();
            }
            dialog.dismiss();
        }
    });        
    ll.addView(b1);
 
    Button b2 = new Button(mContext);
    String remindText = mContext.getResources().getString(R.string.apprater_remindme);
    b2.setText(remindText);
    b2.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
        	if(editor != null) {
        	    // Stores the click time so calls in the next two days return early.
        	    editor.putLong(remindLaterKey, System.currentTimeMillis());
        	    editor.commit();
        	}
        	Tracker.trackPage(mContext, "AppRater/RemindLater");
            dialog.dismiss();
        }
    });        
    ll.addView(b2);
 
    Button b3 = new Button(mContext);
    String noText = mContext.getResources().getString(R.string.apprater_no);
    b3.setText(noText);
    b3.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
        	if(editor != null) {
        		// Declining sets the same opt-out flag as rating, which ends all later prompts.
        		editor.putBoolean(dontshowagainKey, true);
        		editor.commit();
        	}
        	Tracker.trackPage(mContext, "AppRater/NoRating");
            dialog.dismiss();
        }
    });        
    ll.addView(b3);
 
    dialog.setContentView(ll);        
    dialog.show();        
}
}
