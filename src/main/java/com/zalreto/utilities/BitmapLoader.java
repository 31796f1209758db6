package com.zalreto.utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

/**
 * A class to manage the loading of an image into a view.
 *
 * @see {@link ImageLoader}
 */
public class BitmapLoader {

    // private static field
    private static final String tag = BitmapLoader.class.getSimpleName();

    // Instance Fields
    public int resourceId;
    private Context context;
    private rx.Subscription subscription;

    /**
     * The only constructor of the class
     *
     * @param context - context for image loading
     */
    public BitmapLoader(Context context) {
        this.context = context;
    }

    /**
     * This will load a bitmap onto an ImageView from the resource id. The subscription is kept
     * and is only released through {@link #unsubscribe()}
     *
     * @param resourceId - resource id of the bitmap to get from the resource
     * @param imageView  - asynchronously set the bitmap onto here
     */
    public void loadBitmap(final int resourceId, final ImageView imageView) {
        this.resourceId = resourceId;
        // The bitmap is decoded right here on the calling thread, before the schedulers apply.
        this.subscription = ImageLoader.asObservable(BitmapFactory.decodeResource(context.getResources(), resourceId))
                .subscribeOn(rx.schedulers.Schedulers.computation())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<Bitmap>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Logger.log(tag, "onError: ");
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        // The bitmap is dropped if the view passed in was null.
                        if (imageView != null) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
    }

    // utility method
    public void unsubscribe() {
        // Does nothing if loadBitmap was never called, since the subscription is still null then.
        if (this.subscription != null) {
            this.subscription.unsubscribe();
        }
    }
}
