/*
 * Lays out gallery images in a RecyclerView grid, one GalleryImageViewHolder per image. Every
 * holder shares the caller's subscriptions, count listener and image URL meta. Binding passes the
 * image, its position and the @PriceRange value fixed at construction.
 */
package com.valvaro.hotels.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalreto.utilities.StringUtils;
import com.valvaro.hotels.ResourceIds.LayoutRes;
import com.valvaro.hotels.constants2.PriceRange;
import com.valvaro.hotels.listeners.CountListener;
import com.valvaro.hotels.models.HotelGalleryImageData;
import com.valvaro.hotels.models.HotelImageUrlMeta;
import com.valvaro.hotels.view.GalleryImageViewHolder;

import java.util.List;

public class PhotoGridAdapter extends RecyclerView.Adapter<GalleryImageViewHolder> {
    private Context context;
    private HotelImageUrlMeta imageMeta;
    private int imageType;
    /**
     * The caller's list, not a copy; changes to it show only after the caller notifies the
     * adapter.
     */
    private List<HotelGalleryImageData> items;
    private rx.subscriptions.CompositeSubscription listener;
    /**
     * Handed to each holder; the adapter never calls it itself.
     */
    private CountListener photoListener;

    public PhotoGridAdapter(List<HotelGalleryImageData> list, Context context, rx.subscriptions.CompositeSubscription subscriptions, CountListener countListener, HotelImageUrlMeta hotelImageUrlMeta, @PriceRange int i) {
        this.items = list;
        this.context = context;
        this.listener = subscriptions;
        this.photoListener = countListener;
        this.imageMeta = hotelImageUrlMeta;
        this.imageType = i;
    }

    @Override
    public GalleryImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with the adapter's context rather than the parent's.
        return new GalleryImageViewHolder(LayoutInflater.from(this.context).inflate(LayoutRes.tz_item_photo_grid_hotel, viewGroup, false), this.context, this.listener, this.photoListener, this.imageMeta);
    }

    @Override
    public void onBindViewHolder(GalleryImageViewHolder galleryImageViewHolder, int i) {
        bindItem(galleryImageViewHolder, i);
    }

    public void bindItem(GalleryImageViewHolder galleryImageViewHolder, int i) {
        galleryImageViewHolder.bindImage(this.items.get(i), i, this.imageType);
    }

    public int getItemCount() {
        return StringUtils.isEmptyList(this.items) ? 0 : this.items.size();
    }
}
