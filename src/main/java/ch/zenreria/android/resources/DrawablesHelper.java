package ch.zenreria.android.resources;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class DrawablesHelper {
    /**
     * Decodes the resource with the largest power-of-two sample size that keeps both sides at
     * least as large as requested.
     */
    public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass reads only the size into outWidth and outHeight and decodes no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);

        int inSampleSize = 1;
        // For a 96x96 source and a 30x48 request, 96/2 = 48 fits both sides, but 96/4 = 24 fails,
        // so the sample size is 2 and the result is 48 px.
        while (options.outWidth / (inSampleSize * 2) >= reqWidth
                && options.outHeight / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }

        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }
}
