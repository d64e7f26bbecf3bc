/*
 * Shows a placeholder bitmap on an ImageView while also carrying the loading task and the bitmap
 * cache meant for that view. A caller builds one around a placeholder, its task and its cache, and
 * sets it as the view's drawable. Later the static lookups read the view's current drawable and
 * answer only when it is still an AsyncDrawable, so a view given another drawable reports no task
 * and no cache.
 */
package ch.zenreria.ch.async;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import ch.zenreria.android.cache.BitmapMemoryCache;

import java.lang.ref.WeakReference;

/**
 * Placeholder drawable that ties a BitmapLoaderAsync task and a BitmapMemoryCache to the
 * ImageView showing it, so a task can tell whether the view is still its own.
 */
public class AsyncDrawable extends BitmapDrawable {
	/**
	 * Held weakly, so the drawable does not keep the task reachable; once the task is collected,
	 * getAssociatedTask returns null.
	 */
	private final WeakReference<BitmapLoaderAsync> taskReference;
	private final BitmapMemoryCache cache;

	public AsyncDrawable(Resources res, Bitmap placeholder, BitmapLoaderAsync task, BitmapMemoryCache cache) {
		super(res, placeholder);
		taskReference = new WeakReference<BitmapLoaderAsync>(task);
		this.cache = cache;
	}

	private static AsyncDrawable getAsyncDrawable(ImageView imageView) {
		if (imageView != null) {
			Drawable drawable = imageView.getDrawable();
			if (drawable instanceof AsyncDrawable) {
				return (AsyncDrawable) drawable;
			}
		}
		return null;
	}

	public static BitmapLoaderAsync getAssociatedTask(ImageView imageView) {
		AsyncDrawable drawable = getAsyncDrawable(imageView);
		// Null in three cases: the view is null, its drawable is not an AsyncDrawable, or the task
		// has been collected.
		return drawable != null ? drawable.taskReference.get() : null;
	}

	public static BitmapMemoryCache getAssociatedCache(ImageView imageView) {
		AsyncDrawable drawable = getAsyncDrawable(imageView);
		return drawable != null ? drawable.cache : null;
	}
}
