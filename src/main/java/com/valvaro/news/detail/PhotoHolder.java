/*
 * Photo row: bind shows the image block only when the photo has a URL, picks a scale type from the
 * height-to-width ratio, sets a minimum size from the photo's dimensions and loads the picture
 * with Glide using placeholder and error drawables. Taps on the caption or image block send true
 * on closeSubject.
 */
package com.valvaro.news.detail;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.news.R;
import com.valvaro.news.data.Photo;
import rx.Observer;
import rx.subscriptions.CompositeSubscription;

import java.util.List;

public class PhotoHolder extends BaseItemHolder<Photo> {
    private RelativeLayout imgLayout;
    private ImageView image;
    private TextView caption;
    private RelativeLayout tapLayout;

    public PhotoHolder(View itemView, List<Float> textSizes, CompositeSubscription subscriptions, Observer<Boolean> closeSubject) {
        super(itemView, textSizes, subscriptions, closeSubject);
        imgLayout = (RelativeLayout) itemView.findViewById(R.id.img_layout);
        tapLayout = (RelativeLayout) itemView.findViewById(R.id.tap_layout);
        image = (ImageView) itemView.findViewById(R.id.news_img);
        caption = (TextView) itemView.findViewById(R.id.image_caption);

        // The caption uses index 2 of the shared sizes, so a non-empty list needs at least three
        // entries.
        if (!StringUtils.isEmptyList(textSizes)) {
            caption.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizes.get(2));
        }

        /*
        RxJava Observables implementation
         */


        subscriptions.add(
                ViewObservables.throttledClicks(caption)
                        .subscribe(aVoid -> closeSubject.onNext(true)));

        // Both tap subscriptions are made once per holder and kept in the shared subscription set.
        subscriptions.add(
                ViewObservables.throttledClicks(imgLayout)
                        .subscribe(aVoid -> closeSubject.onNext(true)));
    }

    @Override
    public void bind(Photo photo) {
        super.bind(photo);

        if (!TextUtils.isEmpty(photo.url)) {
            ViewUtils.show(imgLayout);

            // Zero or negative dimensions skip the ratio and fall back to CENTER_INSIDE.
            if (photo.height > 0 && photo.width > 0) {
                // Integer division truncates, so only photos at least four times taller than wide
                // use FIT_CENTER: 1300 by 300 gives 4 and FIT_CENTER, while 1100 by 300 gives 3
                // and CENTER_INSIDE.
                int k = photo.height / photo.width;
                if (k > 3) {
                    image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                } else {
                    image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                }
            } else {
                image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }
            ViewUtils.setTextOrVisibility(caption, photo.caption, View.GONE);
            // The photo's pixel dimensions are used directly as the view's minimum size.
            image.setMinimumHeight(photo.height);
            image.setMinimumWidth(photo.width);
            // Glide is tied to the application context, so the request is not bound to an
            // activity's lifecycle.
            com.bumptech.glide.Glide.with(ZalretoApplication.getInstanceContext())
                    .load(photo.url)
                    .placeholder(R.drawable.tz_mountain_grey_bitmap)
                    .error(R.drawable.tz_image_error)
                    .listener(new com.bumptech.glide.request.RequestListener<String, com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFirstResource) {
                            // Returning false lets Glide show the error drawable itself.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, String model, com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            // Once the image is ready the background turns transparent; returning
                            // false still lets Glide set the drawable.
                            image.setBackgroundColor(ContextCompat.getColor(image.getContext(), R.color.transparent));
                            return false;
                        }
                    })
                    .dontAnimate().into(image);
        } else {
            ViewUtils.hide(imgLayout);
        }
    }
}
