/*
 * Loads one image off the UI thread and hands it to an ImageView on the UI thread. doInBackground
 * reads the image from the disk cache, or downloads and decodes it scaled toward the requested
 * size. onPostExecute shows the image, rounds it if asked, stores it in the SDK memory cache and
 * puts a TaskDrawable back on the view so later lookups still find a task. The view is held weakly
 * and matched through its tag and its TaskDrawable, so a recycled view that now wants another url
 * is not overwritten. ImageLoader and other tasks change url and previousUrl from outside, and
 * RetryTasks reads them to decide what to restart.
 */
package com.library.zomato.ordering.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.utils.OrderUtils;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.net.URLConnection;

public class BitmapLoadTask extends AsyncTask<Void, Void, Bitmap> implements Cloneable {

    /**
     * Set to an empty string when the task is superseded or fails; other classes treat an empty
     * url as not pending and look at previousUrl instead.
     */
    String url = "";
    /**
     * Most paths fill this only while it is still empty, so the first url survives repeated
     * resets; one branch of deliverBitmap copies url into it without that check.
     */
    String previousUrl = "";
    /**
     * Weak, so a running task does not keep a destroyed view alive; get() may return null at any
     * step.
     */
    public WeakReference<ImageView> imageView;
    /**
     * Target size, used for the sample size, for the restaurant downscale and, as the corner
     * radius, for rounding types other than photo, photos and restaurant.
     */
    public int width, height;
    /**
     * When true, loadBitmap reads the disk cache first and writes to it afterwards, under
     * buildKey(url, type).
     */
    boolean useCache;
    boolean rounded;
    /**
     * Selects the cache key suffix and the corner radius; it must not be null, since equals is
     * called on it.
     */
    public String type;
    private OrderSDK sdk;
    private ImageLoader loader;
    private TaskLookup keys;

    @Override
    protected Bitmap doInBackground(Void... args) {
        return loadBitmap(args);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        deliverBitmap(bitmap);
    }

    public BitmapLoadTask(String url, ImageView view, int w, int h, boolean useCache, boolean rounded, String type,
                          OrderSDK sdk, ImageLoader loader){
        imageView = new WeakReference<ImageView>(view);
        width = w;
        height = h;
        this.useCache = useCache;
        this.rounded = rounded;
        this.type = type;
        this.sdk = sdk;
        this.loader = loader;
        keys = new TaskLookup();
        this.url = url;
    }

    @Override
    protected void onPreExecute() {
        // The ProgressBar stays visible until deliverBitmap hides it, which happens only when a
        // bitmap arrives and the view's tag still equals url.
        if(imageView != null) {
            final ImageView imageView = this.imageView.get();
            if (imageView != null) {
                if (imageView.getParent() != null) {
                    if (imageView.getParent() instanceof ViewGroup) {
                        // the second child of the parent, if a ProgressBar, shows the loading state
                        if (((ViewGroup) imageView.getParent()).getChildAt(1) != null) {
                            if (((ViewGroup) imageView.getParent()).getChildAt(1) instanceof ProgressBar) {
                                ((ViewGroup) imageView.getParent()).getChildAt(1).setVisibility(View.VISIBLE);

                            }
                        }
                    }
                }
            }
        }
        super.onPreExecute();
    }

     /**
      * Runs on the UI thread. A cancelled task delivers as if nothing had loaded, so it takes the
      * failure path below.
      */
     protected void deliverBitmap(Bitmap bitmap) {

        if (sdk != null) {

            if (isCancelled())
                bitmap = null;

            if(imageView != null && bitmap != null) {
                final ImageView imageView = this.imageView.get();
                // Nothing is shown unless the view's tag equals url, so a view that has since been
                // bound to another url keeps its image.
                if (imageView != null && imageView.getTag() != null && imageView.getTag().equals(url)) {
                    imageView.setImageBitmap(bitmap);
                    imageView.setBackgroundResource(0);
                    if (imageView.getParent() != null) {
                        if (imageView.getParent() instanceof ViewGroup) {
                            if (((ViewGroup) imageView.getParent()).getChildAt(1) != null) {
                                if (((ViewGroup) imageView.getParent()).getChildAt(1) instanceof ProgressBar) {
                                    ((ViewGroup) imageView.getParent()).getChildAt(1).setVisibility(View.GONE);

                                }
                            }
                        }
                    }
                }
            }

            if (bitmap != null) {
                // The unrounded bitmap has already been set above; the rounded one is what gets
                // cached and what the TaskDrawable below shows. For example, type photo uses
                // ordersdk_corner_radius_verified, restaurant uses ordersdk_corner_radius, and any
                // other type uses a radius equal to width.
                if (rounded) {
                    if (type.equals("photos")||type.equals("photo")) {
                        bitmap = OrderUtils.getRoundedCornerBitmap(bitmap, sdk.getMainApplicationContext().getResources().getDimension(R.dimen.ordersdk_corner_radius_verified));
                    } else if (type.equals("restaurant")) {
                        bitmap = OrderUtils.getRoundedCornerBitmap(bitmap, sdk.getMainApplicationContext().getResources().getDimension(R.dimen.ordersdk_corner_radius));
                    } else
                        bitmap = OrderUtils.getRoundedCornerBitmap(bitmap, (float) width);
                }
                // Uses the same key that display() checks, so the next display of this url and
                // type skips the download.
                sdk.cache.put(keys.buildKey(url, type), bitmap);
            }else if(imageView != null){
                // remember the failed url so a later retry can pick it up
                final ImageView imageView = this.imageView.get();
                // The task found is whichever task the view's TaskDrawable holds now, which may be
                // this one or a newer one.
                final BitmapLoadTask bitmapWorkerTask = keys.findTask(imageView);
                if (bitmapWorkerTask != null) {
                    if (bitmapWorkerTask.previousUrl.equals(""))
                        bitmapWorkerTask.previousUrl = new String(bitmapWorkerTask.url);
                    // An empty url marks the task as not pending, so RetryTasks restarts it from
                    // previousUrl.
                    bitmapWorkerTask.url = "";
                }

            }

            if(imageView != null && bitmap != null){
                final ImageView imageView = this.imageView.get();
                // Only in PHASE_INIT is the image wrapped and the task dropped from loader.tasks;
                // in any other state the view's task is reset so a later RetryTasks pass can
                // restart it.
                if (imageView != null&&loader.getState()==ImageLoader.PHASE_INIT) {
                    final BitmapLoadTask bitmapWorkerTask = keys.findTask(imageView);

                    // The image is applied only if url is non-empty and the view's task is still
                    // loading this url or remembers it as previousUrl. The new task placed in the
                    // TaskDrawable is not started here; it only lets findTask and cancelOutdated
                    // see url on the view.
                    if (!url.equals("")&&bitmapWorkerTask != null&&(bitmapWorkerTask.url.equals(url)||bitmapWorkerTask.previousUrl.equals(url)) ) {
                        BitmapLoadTask task = new BitmapLoadTask(url, imageView,  width, height, true, rounded, type, sdk, loader);
                        imageView.setImageDrawable(new TaskDrawable(sdk.getMainApplicationContext().getResources(), bitmap, task));
                        imageView.setBackgroundResource(0);
                    }

                    else
                        OrderUtils.logMessage("getimagearray-imageview", "wrong bitmap");

                    // Dropping the delivered task keeps RetryTasks from restarting an image that
                    // has already arrived.
                    loader.tasks.remove(this);

                }else if(imageView != null){
                    final BitmapLoadTask bitmapWorkerTask = keys.findTask(imageView);
                    if (bitmapWorkerTask != null) {
                        bitmapWorkerTask.previousUrl = new String(bitmapWorkerTask.url);

                        bitmapWorkerTask.url = "";
                    }
                }else if(imageView==null){
                    OrderUtils.logMessage("getimagearray-imageview", "null");
                }

            }
        }
    }

    /**
     * Runs on the worker thread. Returns null in PHASE_DESTROY or when a step throws before a
     * bitmap is decoded.
     */
    protected Bitmap loadBitmap(Void... myThreadID) {
        InputStream img = null;
        Bitmap slide = null;
        try {
            if(loader.getState()==ImageLoader.PHASE_DESTROY)
                return null;
            if (useCache) {
                slide = OrderUtils.loadBitmapFromCache(keys.buildKey(url, type), sdk.getMainApplicationContext());
            }
            if (slide != null)
                return slide;

            // first pass only reads the image bounds
            BitmapFactory.Options options = new BitmapFactory.Options();
            // RGB_565 stores two bytes per pixel and has no alpha, half the memory of ARGB_8888.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inJustDecodeBounds = true;

            URL source = new URL(url);
            URLConnection connection = (URLConnection) source.openConnection();
            String auth = null;
            // In test builds, urls containing zdev get a Basic Authorization header; auth keeps
            // its value so the second connection sends the same header.
            if(OrderSDK.getInstance().isTestBuild()){
                if(url.contains("zdev"))
                    connection.setRequestProperty("Authorization", auth = "Basic " + Base64.encodeToString(("USERNAME_PLACEHOLDER:PASSWORD_PLACEHOLDER".getBytes()), Base64.NO_WRAP));
            }
            img = connection.getInputStream();
            // With inJustDecodeBounds true, decodeStream returns no bitmap and only fills outWidth
            // and outHeight.
            BitmapFactory.decodeStream(img, null, options);
            img.close();


            // The first stream is closed above; the finally block closes this second one.
            URLConnection download = (URLConnection) source.openConnection();
            if (auth != null)
                download.setRequestProperty("Authorization", auth);
            img = download.getInputStream();

            options.inPreferredConfig = Bitmap.Config.RGB_565;
            // calculateInSampleSize reads outWidth and outHeight from the first pass. A sample
            // size of 2 halves each side, so a 1600x1200 source decodes to 800x600.
            options.inSampleSize = OrderUtils.calculateInSampleSize(options,
                    width, height);
            options.inJustDecodeBounds = false;

            slide = BitmapFactory.decodeStream(img, null, options);
            // Restaurant images still larger than the screen after sampling are scaled to exactly
            // width by height, without keeping the aspect ratio.
            if(type.equals("restaurant") && OrderUtils.isBitmapLargerThanScreen(sdk.getMainApplicationContext(), slide)){
                slide = Bitmap.createScaledBitmap(slide, width, height, false);
            }
            if (useCache) {
                // Saved as PNG under the same key that the cache lookup above reads on a later
                // run.
                OrderUtils.saveBitmapWithFormat(keys.buildKey(url, type), slide, sdk.getMainApplicationContext(), Bitmap.CompressFormat.PNG);
            }
        }  catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }  catch (OutOfMemoryError e) {
            // Out of memory clears the whole memory cache to free space, and slide is returned as
            // it stood when the error was thrown.
            sdk.cache.clear();
            ThrowableExtension.printStackTrace(e);

        }catch (Error e) {
            ThrowableExtension.printStackTrace(e);
        }finally{
            // Closes the second stream, or the first one if the exception came before img was
            // reassigned; errors from close are ignored.
            if(img!=null){
                try{
                    img.close();
                }catch(IOException ex){

                }catch(Exception ex){

                }
            }
        }
        return slide;

    }
}
