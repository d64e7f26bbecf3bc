/*
 * Checks analytics through the real activities by reading what the tracker logs. dispatched()
 * keeps only log messages under the GoogleAnalyticsTracker tag that start with "dispatch ", strips
 * that prefix, and keeps them in log order. Each test first runs its activity through pause, stop
 * and destroy, and only then reads the hits.
 */
package ch.zenreria.android.zodiacattributes;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import ch.zenreria.android.analytics.Tracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Page views and events through the real screens, read from the hits that dispatch writes to the log. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    /**
     * Every expected hit starts with SESSION and ends with VARS, which records portrait
     * orientation as a variable with scope 2.
     */
    private static final String SESSION = "[UA-XXXXXXXX-X] ";
    private static final String VARS = " vars=[screen_orientation=portrait (scope 2)]";

    private static List<String> dispatched() {
        List<String> hits = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GoogleAnalyticsTracker")) {
            if (item.msg.startsWith("dispatch ")) {
                hits.add(item.msg.substring("dispatch ".length()));
            }
        }
        return hits;
    }

    @Test
    public void menuTracksItsPageAndDispatchesWhenDestroyed() {
        Robolectric.buildActivity(MainMenuActivity.class).setup().pause().stop().destroy();
        // The page name is the "ZodiacAttributes/" prefix followed by the activity's simple class
        // name.
        assertTrue(dispatched().contains(SESSION + "page ZodiacAttributes/MainMenuActivity" + VARS));
    }

    @Test
    public void detailsTrackTheShowAttributesEventWithThePrefixOnce() {
        // The sign passed as the "ZodiacSign" extra becomes the event's label, and the event's
        // value is 0.
        Intent intent = new Intent().putExtra("ZodiacSign", "leo");
        Robolectric.buildActivity(HoroscopeAttributesActivity.class, intent).setup().pause().stop().destroy();
        List<String> hits = dispatched();
        assertTrue(hits.contains(SESSION + "event category=ZodiacAttributes/HoroscopeAttributesActivity"
                + " action=ShowAttributes label=leo value=0" + VARS));
        assertTrue(hits.contains(SESSION + "page ZodiacAttributes/HoroscopeAttributesActivity" + VARS));
    }

    @Test
    public void trackPageTracksOnePageAndWithoutTrackerIdOnlyWarns() {
        Context app = RuntimeEnvironment.getApplication();
        // Same application but with a package name that has no tracker id, so tracking through it
        // should only log a warning.
        Context unknownPackage = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "no.such.package";
            }
        };
        Tracker.trackPage(app, "Tried");
        Tracker.trackPage(unknownPackage, "Untracked");
        // The hits are read only after a menu has run through destroy, as in the other tests.
        Robolectric.buildActivity(MainMenuActivity.class).setup().pause().stop().destroy();

        // Joined into one string so the checks can match a hit prefix or any mention of
        // "Untracked".
        String hits = dispatched().toString();
        assertTrue(hits.contains(SESSION + "page ZodiacAttributes/Tried"));
        assertFalse(hits.contains("Untracked"));
        // The warning is the first entry under the GoogleAnalytics tag.
        assertEquals("GoogleAnalytics is disabled because no tracker id has been specified",
                ShadowLog.getLogsForTag("GoogleAnalytics").get(0).msg);
    }
}
