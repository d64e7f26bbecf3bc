/*
 * Classifies the device screen by comparing only the size bits of the configuration's screen
 * layout against one size constant. Each named check delegates to that single equality test, so at
 * most one of them is true.
 */
package ch.zenreria.android.utils;

import android.content.res.Configuration;
import android.content.res.Resources;

public class Screen {
    public static boolean screenLayoutSizeMask(Resources res, int mask) {
        // Masking first drops the other layout bits, such as the long-screen flags, so a large
        // long screen still matches the large constant.
        return (res.getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == mask;
    }
    public static boolean isXLarge(Resources res) {
        return screenLayoutSizeMask(res, Configuration.SCREENLAYOUT_SIZE_XLARGE);
    }
    public static boolean isLarge(Resources res) {
        return screenLayoutSizeMask(res, Configuration.SCREENLAYOUT_SIZE_LARGE);
    }
    public static boolean isNormal(Resources res) {
        return screenLayoutSizeMask(res, Configuration.SCREENLAYOUT_SIZE_NORMAL);
    }
    public static boolean isSmall(Resources res) {
        return screenLayoutSizeMask(res, Configuration.SCREENLAYOUT_SIZE_SMALL);
    }
}
