/*
 * Tests loading a picture into an ImageView through AsyncDrawable, the cache and DrawablesHelper's
 * sampling. tieTask() pairs a 40×40 task with the view by setting an AsyncDrawable that holds it.
 * decode() runs the task to completion, and idle() then delivers its result on the main looper.
 * Tests check what the view shows and what the cache holds afterwards.
 */
package ch.zenreria.ch.async;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import ch.zenreria.android.cache.BitmapMemoryCache;
import ch.zenreria.android.resources.DrawablesHelper;
import ch.zenreria.android.zodiacattributes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** Loading a sampled picture into a view through AsyncDrawable and the cache. */
@RunWith(RobolectricTestRunner.class)
public class BitmapLoaderAsyncTest {
    private final Resources res = RuntimeEnvironment.getApplication().getResources();
    private final ImageView view = new ImageView(RuntimeEnvironment.getApplication());
    /**
     * A limit of 1024 KB, sized through BitmapMemoryCache.sizeOf.
     */
    private final BitmapMemoryCache cache = new BitmapMemoryCache(1024);

    /** Ties a new task to the view, as a caller does, and returns it. */
    private BitmapLoaderAsync tieTask() {
        BitmapLoaderAsync task = new BitmapLoaderAsync(view, res, 40, 40);
        // A 1×1 placeholder; the drawable is what ties this task, as the newest one, to the view.
        view.setImageDrawable(new AsyncDrawable(res, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), task, cache));
        return task;
    }

    /** Runs the task's decoding; its result waits on the main looper until idle(). */
    private static void decode(BitmapLoaderAsync task) throws Exception {
        // get() blocks until the background decoding has returned.
        task.execute(R.drawable.leo).get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void taskDecodesSampledCachesAndSetsThePicture() throws Exception {
        decode(tieTask());
        idle();

        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // For a 96 px picture and a 40 px request, 96/2 = 48 ≥ 40 doubles the sample size to 2,
        // while 96/4 = 24 < 40 stops it, giving 48.
        assertEquals(48, shown.getWidth());
        // The cache key is the resource id as a decimal string.
        assertSame(shown, cache.get(String.valueOf(R.drawable.leo)));
    }

    @Test
    public void viewTakenOverByAnotherTaskOrACancelledTaskKeepsItsDrawable() throws Exception {
        BitmapLoaderAsync first = tieTask();
        // A second task takes over the view, so the first task's result must leave the drawable
        // alone but still land in the cache.
        tieTask();
        AsyncDrawable second = (AsyncDrawable) view.getDrawable();
        decode(first);
        idle();
        assertSame(second, view.getDrawable());
        assertNotNull(cache.get(String.valueOf(R.drawable.leo)));

        BitmapLoaderAsync cancelled = tieTask();
        AsyncDrawable placeholder = (AsyncDrawable) view.getDrawable();
        decode(cancelled);
        // Cancelled after decoding but before the main looper runs, so the result is not applied.
        cancelled.cancel(false);
        idle();
        assertSame(placeholder, view.getDrawable());
    }

    @Test
    public void sampleSizeIsTheLargestPowerOfTwoKeepingBothSidesAtLeastRequested() {
        // The pictures are 96 px square.
        assertEquals(96, DrawablesHelper.decodeSampledBitmapFromResource(res, R.drawable.leo, 96, 96).getWidth());
        // 48 ≥ 30 and 48 ≥ 48 give size 2, but 24 < 30 stops there.
        assertEquals(48, DrawablesHelper.decodeSampledBitmapFromResource(res, R.drawable.leo, 30, 48).getWidth());
        // Sizes 2 (48, 48) and then 4 (24 ≥ 24, 24 ≥ 20) both pass, but 12 < 24 stops, giving 24.
        assertEquals(24, DrawablesHelper.decodeSampledBitmapFromResource(res, R.drawable.leo, 24, 20).getWidth());
        // One side is enough to stop: 48 < 60 keeps size 1 although the height would allow more.
        assertEquals(96, DrawablesHelper.decodeSampledBitmapFromResource(res, R.drawable.leo, 60, 10).getWidth());
    }
}
