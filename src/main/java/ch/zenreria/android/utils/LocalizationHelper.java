/*
 * Returns the language code of the current resource configuration's locale, such as "en".
 */
package ch.zenreria.android.utils;

import android.content.Context;

public class LocalizationHelper {
    public static String getLanguage(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage();
    }
}
