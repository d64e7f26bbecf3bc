/*
 * Plays mediation's part for the SyreDor adapter and prints what happens. main runs mediate()
 * through AppStart.run, with the optional siteid stored in a system property. mediate() builds the
 * adapter's activity, fills the server parameters from the property and requests an interstitial
 * with a listener that prints each callback. When the ad was received during that call, it shows
 * the ad, prints its message and closes it. The adapter is destroyed at the end in every case.
 */
package com.syredor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.google.ads.AdRequest;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.MediationInterstitialAdapter;
import com.google.ads.mediation.MediationInterstitialListener;

import ch.zenreria.android.zodiacattributes.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Example (not a test: surefire does not run it): does mediation's part for the SyreDor adapter in
 * Robolectric. Requests an interstitial for the siteid given as argument (none: no siteid),
 * prints each callback, shows the ad once received, closes it and destroys the adapter.
 * Run: mvn -q test-compile exec:java -Dexec.mainClass=com.syredor.AdapterExample [-Dexec.args=1234]
 */
@RunWith(RobolectricTestRunner.class)
public class AdapterExample {

    public static void main(String[] args) {
        // The property name must match the one mediate() reads.
        AppStart.run(AdapterExample.class, "syredor.siteid", args);
    }

    /**
     * Set by onReceivedAd; it is read right after the request returns, so only an ad received
     * during the request call gets shown.
     */
    private boolean received;

    @Test
    public void mediate() {
        Activity activity = Robolectric.buildActivity(SyreDorAdmobAdapterActivity.class).setup().get();
        SyreDorAdapter adapter = new SyreDorAdapter();

        Map<String, String> serverParameters = new HashMap<String, String>();
        String siteId = System.getProperty("syredor.siteid", "");
        // Without a siteid the map stays empty; SyreDorAdapterTest expects that to end in NO_FILL.
        if (!siteId.isEmpty()) {
            serverParameters.put("siteid", siteId);
        }
        SyreDorServerParameters parameters = new SyreDorServerParameters();
        // load() copies the entries into the parameters' own map, which is printed next.
        parameters.load(serverParameters);
        System.out.println("server parameters: " + parameters.getMap());

        adapter.requestInterstitialAd(new MediationInterstitialListener() {
            public void onReceivedAd(MediationInterstitialAdapter<?, ?> a) {
                System.out.println("onReceivedAd");
                received = true;
            }

            public void onFailedToReceiveAd(MediationInterstitialAdapter<?, ?> a, AdRequest.ErrorCode error) {
                System.out.println("onFailedToReceiveAd " + error);
            }

            public void onPresentScreen(MediationInterstitialAdapter<?, ?> a) {
                System.out.println("onPresentScreen");
            }

            public void onDismissScreen(MediationInterstitialAdapter<?, ?> a) {
                System.out.println("onDismissScreen");
            }
        }, activity, parameters, new MediationAdRequest(), new SyreDorNetworkExtras());

        if (received) {
            adapter.showInterstitial();
            // The interstitial shows as an AlertDialog whose message is printed.
            AlertDialog ad = (AlertDialog) ShadowDialog.getLatestDialog();
            System.out.println("ad shown: " + shadowOf(ad).getMessage());
            // The positive button closes the ad; idling the main looper then lets the dismiss
            // callback run.
            ad.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Runs whether or not an ad was received.
        adapter.destroy();
        System.out.println("adapter destroyed");
    }
}
