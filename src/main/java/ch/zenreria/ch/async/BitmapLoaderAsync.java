/*
 * Decodes a drawable resource into a bitmap sized for the requested width and height on a
 * background thread, stores it in the cache tied to the target ImageView, and sets it on that view
 * when done. Weak references mean the task does not keep the view or resources alive. The bitmap
 * is set only when the view still reports this task as its current one, so a reused view gets no
 * stale image.
 */
package ch.zenreria.ch.async;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import ch.zenreria.android.cache.BitmapMemoryCache;
import ch.zenreria.android.resources.DrawablesHelper;

import java.lang.ref.WeakReference;

public class BitmapLoaderAsync extends AsyncTask<Integer, Integer, Bitmap> {
	private final WeakReference<ImageView> imageViewReference;
	private final WeakReference<Resources> resReference;
	/**
	 * Set in doInBackground from the first execute argument.
	 */
	public int resId;
	private int width, height;
	
	public BitmapLoaderAsync(ImageView imageView, Resources res, int reqWidth, int reqHeight) {
		// Use a WeakReference to ensure the ImageView can be garbage collected
		imageViewReference = new WeakReference<ImageView>(imageView);
		resReference = new WeakReference<Resources>(res);
		width = reqWidth;
		height = reqHeight;
	}
	
    // Decode image in background.
	@Override
	protected Bitmap doInBackground(Integer... params) {

		Bitmap bmp = null;
		resId = params[0]; 
		Resources res = resReference.get();

		if(res != null){
			bmp = DrawablesHelper.decodeSampledBitmapFromResource(res, resId, width, height);

	        ImageView imageView = imageViewReference.get();
	        // The cache key is the resource id as text, so id 42 is stored under "42".
	        BitmapMemoryCache imageCache = AsyncDrawable.getAssociatedCache(imageView);
	        if (imageCache != null) {
	            imageCache.addBitmapToCache(String.valueOf(resId), bmp);
	        }	
		}
		  
        return bmp;
	}
    
    // Once complete, see if ImageView is still around and set bitmap.
    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // A cancelled task drops its result, so nothing is set on the view.
        if (isCancelled()) {
            bitmap = null;
        }

        if (bitmap != null) {
            final ImageView imageView = imageViewReference.get();
            final BitmapLoaderAsync bitmapWorkerTask =
                    AsyncDrawable.getAssociatedTask(imageView);
            if (this == bitmapWorkerTask && imageView != null) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }    
}
