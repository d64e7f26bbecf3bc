package ch.zenreria.android.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * In-memory LRU cache of bitmaps by key, sized in kilobytes of bitmap data.
 */
public class BitmapMemoryCache extends LruCache<String, Bitmap> {

	public BitmapMemoryCache(int maxKilobytes) {
		super(maxKilobytes);
	}

	@Override
	protected int sizeOf(String key, Bitmap bitmap) {
		// Counts kilobytes to match the constructor's limit, so a bitmap under 1024 bytes still
		// counts as 1, never 0.
		return Math.max(1, bitmap.getByteCount() / 1024);
	}

	public void addBitmapToCache(String key, Bitmap bitmap) {
		if (bitmap != null && get(key) == null) {
			put(key, bitmap);
		}
	}
}
