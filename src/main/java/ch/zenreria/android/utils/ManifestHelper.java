/*
 * Reads typed values from the application's manifest meta-data bundle, asking the package manager
 * for the bundle again on every call. When no bundle is available, each reader falls back: 0 for
 * ints, null for strings and the caller's default for booleans.
 */
package ch.zenreria.android.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

public class ManifestHelper {
    private static String LOGTAG = "ManifestHelper";

    /**
     * Returns null when the package lookup fails or when the manifest declares no meta-data.
     */
    private static Bundle getMetadataBundle(Context ctx) {
        Bundle metaData = null;
        try {
            ApplicationInfo ai = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            metaData = ai.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(LOGTAG, "Package name not found: " + ctx.getPackageName());
        }
        return metaData;
    }

    public static int readIntFromManifestMetadata(Context ctx, String index) {
        Bundle metaData = getMetadataBundle(ctx);
        // A key missing from a present bundle also yields 0, so a stored 0 cannot be told apart
        // from an absent entry.
        return metaData != null ? metaData.getInt(index) : 0;
    }

    public static String readStringFromManifestMetadata(Context ctx, String index) {
        Bundle metaData = getMetadataBundle(ctx);
        return metaData != null ? metaData.getString(index) : null;
    }

    public static boolean readBoolFromManifestMetadata(Context ctx, String index, boolean defaultValue) {
        Bundle metaData = getMetadataBundle(ctx);
        return metaData != null ? metaData.getBoolean(index, defaultValue) : defaultValue;
    }
}
