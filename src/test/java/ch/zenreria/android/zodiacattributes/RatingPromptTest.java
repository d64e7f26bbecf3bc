/*
 * Drives the rating prompt through the menu's resumes and reads what it leaves in its shared
 * preferences file. resume() builds the menu on its first call and afterwards pauses and resumes
 * the same activity, so each call counts as one resume. Tests set dates in the preferences
 * directly to skip the waiting periods, then press a dialog button through click() and check the
 * dialogs shown, the activity started and the "dontshowagain" flag.
 */
package ch.zenreria.android.zodiacattributes;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rating prompt, driven by the menu's resumes through Rater and AppRater. */
@RunWith(RobolectricTestRunner.class)
public class RatingPromptTest {
    /**
     * Child indexes within the view that click() walks to; index 0 is not used here.
     */
    private static final int RATE = 1, REMIND_LATER = 2, NO_THANKS = 3;

    private SharedPreferences prefs;
    private ActivityController<MainMenuActivity> menu;

    @Before
    public void openPreferences() {
        // Mode 0 is MODE_PRIVATE; the name must match the file the rater writes.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("apprater_Zodiac Attributes", 0);
    }

    private void firstLaunchFiveDaysAgo() {
        // Five days back, written with commit() so the next resume already reads it.
        prefs.edit().putLong("date_first_launch", System.currentTimeMillis() - Duration.ofDays(5).toMillis()).commit();
    }

    private int dialogs() {
        return ShadowDialog.getShownDialogs().size();
    }

    private void resume() {
        // The first call's setup() runs through onResume, so it counts as a resume too.
        if (menu == null) {
            menu = Robolectric.buildActivity(MainMenuActivity.class).setup();
        } else {
            menu.pause().resume();
        }
    }

    private static void click(int button) {
        // Goes from the content frame to its first child, then presses that child's child at the
        // button index.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(button).performClick();
    }

    @Test
    public void promptComesAfterEightyResumesNotBefore() {
        resume();
        assertEquals(0, dialogs());
        // With i from 2 to 79 the loop adds 78 resumes to the first one, 79 in all, and still no
        // dialog; the 80th resume shows it.
        for (int i = 2; i < 80; i++) {
            resume();
        }
        assertEquals(0, dialogs());
        resume();
        assertEquals(1, dialogs());
    }

    @Test
    public void promptComesFiveDaysAfterFirstLaunch() {
        firstLaunchFiveDaysAgo();
        resume();
        assertEquals(1, dialogs());
        assertEquals("Rate Zodiac Attributes", shadowOf(ShadowDialog.getLatestDialog()).getTitle());
    }

    @Test
    public void remindLaterAsksAgainOnceTwoDaysHavePassed() {
        firstLaunchFiveDaysAgo();
        resume();
        // Right after "remind later" the next resume shows nothing new, so the count stays at 1.
        click(REMIND_LATER);
        resume();
        assertEquals(1, dialogs());

        // Moving the reminder date two days back makes the next resume show a second dialog.
        prefs.edit().putLong("remind_later_date", System.currentTimeMillis() - Duration.ofDays(2).toMillis()).commit();
        resume();
        assertEquals(2, dialogs());
    }

    @Test
    public void rateOpensTheStorePageAndEndsThePrompts() {
        firstLaunchFiveDaysAgo();
        resume();
        click(RATE);
        // Rating starts a VIEW intent on the store URI for the app's package.
        Intent store = shadowOf(menu.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=ch.zenreria.android.zodiacattributes", store.getDataString());

        // After rating, no more dialogs come and the flag is stored.
        resume();
        assertEquals(1, dialogs());
        assertTrue(prefs.getBoolean("dontshowagain", false));
    }

    @Test
    public void rateWithoutAStoreAppStillEndsThePrompts() {
        // Robolectric now fails startActivity when no activity resolves the intent; rating must
        // still set the flag and close the dialog.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        firstLaunchFiveDaysAgo();
        resume();
        click(RATE);

        assertTrue(prefs.getBoolean("dontshowagain", false));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void noThanksEndsThePrompts() {
        firstLaunchFiveDaysAgo();
        resume();
        click(NO_THANKS);
        // "No thanks" starts no activity, and later resumes show no dialog.
        assertNull(shadowOf(menu.get()).getNextStartedActivity());

        resume();
        assertEquals(1, dialogs());
    }
}
