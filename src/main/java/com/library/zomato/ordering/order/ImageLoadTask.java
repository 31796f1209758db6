/*
 * Loads an image off the UI thread for the activity. It first tries the bitmap cache; otherwise it
 * downloads the URL twice, once for bounds and once for a downsampled RGB_565 decode, and caches
 * the result as JPEG. Featured images are then blurred. On the UI thread, onPreExecute tints the
 * placeholder view dark grey, and onPostExecute puts the bitmap into the target view and fades the
 * placeholder out, with FadeOutListener removing it afterwards. Both views are held weakly, and
 * work is skipped once the activity reports itself destroyed.
 */
package com.library.zomato.ordering.order;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.utils.OrderUtils;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;

class ImageLoadTask extends AsyncTask<Void, Void, Bitmap> {
    /**
     * Weak references let the views be collected if the screen goes away while the download runs.
     */
    private WeakReference<ImageView> targetView;
    /**
     * Placeholder view that is later faded out; FadeOutListener sets this field to null when the
     * fade ends.
     */
    WeakReference<ImageView> imageView;
    /**
     * Size hints passed to OrderUtils.calculateInSampleSize.
     */
    int reqWidth, reqHeight;
    String url;
    String type;
    final DeliveryMenuActivity activity;

    public ImageLoadTask(final DeliveryMenuActivity context, final ImageView view,
                         final ImageView target, final String Url, final int reqW, final int reqH, final String type) {
        activity = context;
        url = Url;
        reqWidth = reqW;
        reqHeight = reqH;
        imageView = new WeakReference<ImageView>(view);
        targetView = new WeakReference<ImageView>(target);
        this.type = type;
    }

    @Override
    protected void onPreExecute() {
        final ImageView iv = imageView.get();
        if (iv != null) {
            iv.setBackgroundColor(activity.getResources().getColor(
                    R.color.color_dark_grey));
        }
        super.onPreExecute();
    }

    @Override
    protected Bitmap doInBackground(final Void... params) {
        Bitmap bitmap = null;
        // A destroyed activity yields a null bitmap, so onPostExecute does nothing.
        if (!activity.isDestroyed) {
            OrderUtils.logMessage("url: ", url);
            try {
                bitmap = OrderUtils.loadBitmapFromCache(
                        url, activity.getApplicationContext());
                if (bitmap == null) {
                    // first pass reads only the bounds to pick a sample size
                    final BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    // Each getContent call opens a new connection, so an uncached image is fetched
                    // twice.
                    final InputStream boundsStream = (InputStream) new URL(url).getContent();
                    try {
                        BitmapFactory.decodeStream(boundsStream, null, options);
                    } finally {
                        boundsStream.close();
                    }
                    options.inSampleSize = OrderUtils.calculateInSampleSize(
                            options, reqWidth, reqHeight);
                    options.inJustDecodeBounds = false;
                    // RGB_565 uses two bytes per pixel against four for the default ARGB_8888, at
                    // the cost of alpha.
                    options.inPreferredConfig = Bitmap.Config.RGB_565;

                    final InputStream imageStream = (InputStream) new URL(url).getContent();
                    try {
                        bitmap = BitmapFactory.decodeStream(imageStream, null, options);
                    } finally {
                        imageStream.close();
                    }
                    OrderUtils.saveBitmapWithFormat(url, bitmap,
                            activity.getApplicationContext(), Bitmap.CompressFormat.JPEG);
                }
                // Featured images are blurred after caching, so the cache keeps the sharp version.
                // The blur also runs when bitmap is null.
                if (type.equals("featured"))
                    bitmap = OrderUtils.fastBlur(bitmap, 18);

            } catch (final Exception e) {
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            } catch (final OutOfMemoryError e) {
                activity.orderSdk.cache.isReady();
            }
        }
        return bitmap;
    }

    @Override
    protected void onPostExecute(final Bitmap result) {
        if (!activity.isDestroyed) {
            // A failed load leaves the placeholder in place, since nothing is set or faded.
            if (imageView != null && targetView != null && result != null) {

                final ImageView iv = imageView.get();
                final ImageView tv = targetView.get();
                if (iv != null && tv != null) {
                    tv.setImageBitmap(result);
                    // A 300 ms fade, after which FadeOutListener detaches the placeholder.
                    iv.animate().alpha(0.0f).setDuration(300)
                            .setListener(new FadeOutListener(this, iv));
                }
            }
        }
    }
}
