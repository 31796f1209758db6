/*
 * Holds one gallery thumbnail in a RecyclerView. The constructor wires a throttled click
 * subscription that reports this holder's position to the listener. bindImage picks a thumbnail
 * URL for each bound item and loads it.
 */
package com.valvaro.hotels.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;

import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.hotels.R;
import com.valvaro.hotels.listeners.CountListener;
import com.valvaro.hotels.models.HotelGalleryImageData;
import com.valvaro.hotels.models.HotelImageUrlMeta;

public class GalleryImageViewHolder extends RecyclerView.ViewHolder {

  private ImageView imageView;

  private Context context;
  private HotelImageUrlMeta urlMeta;

  public GalleryImageViewHolder(View itemView, Context context, rx.subscriptions.CompositeSubscription callback, CountListener countListener,
      HotelImageUrlMeta urlMeta) {
    super(itemView);
    this.context = context;
    this.urlMeta = urlMeta;
    imageView = (ImageView) itemView.findViewById(R.id.view_image);

    // The subscription goes into the caller's CompositeSubscription, so it lives until that
    // composite is cleared rather than until the holder is recycled. One is created per holder,
    // not per bind.
    callback.add(ViewObservables.throttledClicks(imageView).subscribe(GalleryImageClickAction.create(this, countListener)));
  }

  /**
   * position is not used here; the click action reads the adapter position itself.
   */
  public void bindImage(HotelGalleryImageData data, final int position, final int imageListType) {
    String imageUrl;
    // list type 2 carries ready-made thumbnail URLs
    if (imageListType == 2) {
      imageUrl = data.thumbnailUrl;
    } else {
      // Other list types derive a thumbnail URL from the full image URL through the shared URL
      // metadata.
      imageUrl = urlMeta.getPartnerBasedThumbnailUrl(data.url);
    }
    // A null or malformed URL skips loading entirely, and nothing here resets the image view in
    // that case.
    if (URLUtil.isValidUrl(imageUrl)) {
      AppUtils.loadImageOrPlaceholder(imageView, context, R.drawable.tz_light_gray_placeholder, imageUrl);
    }
  }

}
