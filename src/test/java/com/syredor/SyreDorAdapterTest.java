/*
 * Tests the SyreDor adapter as mediation drives it. The listener appends one label per callback to
 * a shared list, and each test compares that list with the expected sequence. request() loads the
 * given server parameters and builds a fresh adapter activity for every request. One test checks
 * the activity's layout on its own.
 */
package com.syredor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.MediationInterstitialAdapter;
import com.google.ads.mediation.MediationInterstitialListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The adapter as mediation drives it, with the ad SDK's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SyreDorAdapterTest {
    /**
     * Labels in the order the adapter called back; failures carry their error code.
     */
    private final List<String> callbacks = new ArrayList<String>();
    private final SyreDorAdapter adapter = new SyreDorAdapter();

    private final MediationInterstitialListener listener = new MediationInterstitialListener() {
        public void onReceivedAd(MediationInterstitialAdapter<?, ?> a) {
            callbacks.add("received");
        }

        public void onFailedToReceiveAd(MediationInterstitialAdapter<?, ?> a, AdRequest.ErrorCode error) {
            callbacks.add("failed " + error);
        }

        public void onPresentScreen(MediationInterstitialAdapter<?, ?> a) {
            callbacks.add("present");
        }

        public void onDismissScreen(MediationInterstitialAdapter<?, ?> a) {
            callbacks.add("dismiss");
        }
    };

    /**
     * Each request gets a newly set up activity and empty network extras.
     */
    private void request(Map<String, String> serverParameters) {
        SyreDorServerParameters parameters = new SyreDorServerParameters();
        parameters.load(serverParameters);
        adapter.requestInterstitialAd(listener, Robolectric.buildActivity(SyreDorAdmobAdapterActivity.class).setup().get(),
                parameters, new MediationAdRequest(), new SyreDorNetworkExtras());
    }

    @Test
    public void fetchedAdIsShownAndDismissedThroughTheListener() {
        request(Collections.singletonMap("siteid", "1234"));
        // With a siteid, "received" is already recorded when the request call returns.
        assertEquals(List.of("received"), callbacks);

        adapter.showInterstitial();
        AlertDialog ad = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // Showing opens a dialog and reports "present" at once.
        assertEquals(List.of("received", "present"), callbacks);

        ad.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // "dismiss" only arrives once the main looper has run after the button click.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("received", "present", "dismiss"), callbacks);
    }

    @Test
    public void missingSiteIdEndsInNoFill() {
        request(Collections.<String, String>emptyMap());
        // An empty map means no siteid, which ends in a single NO_FILL failure and no other
        // callback.
        assertEquals(List.of("failed NO_FILL"), callbacks);
    }

    @Test
    public void activityShowsLayoutMain() {
        SyreDorAdmobAdapterActivity activity = Robolectric.buildActivity(SyreDorAdmobAdapterActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The layout's resource name is "main"; its root is a LinearLayout with no children.
        assertEquals("main", activity.getResources().getResourceEntryName(R.layout.main));
        assertTrue(content.getChildAt(0) instanceof LinearLayout);
        assertEquals(0, ((ViewGroup) content.getChildAt(0)).getChildCount());
    }
}
