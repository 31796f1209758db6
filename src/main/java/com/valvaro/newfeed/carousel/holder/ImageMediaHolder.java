/*
 * Shows one TimedMediaContent row: source icon, name and location, update time, description, main
 * image, likes and a play overlay. The constructor looks up every child view once and registers
 * the holder as click listener on the image, share, profile and likes views. bind fills those
 * views each time the row is reused. onClick turns image and share taps into ClickActions through
 * the base class.
 */
package com.valvaro.newfeed.carousel.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.ImageLoader;
import com.zalreto.utilities.ViewUtils;
import com.valvaro.feed.R2;
import com.valvaro.newfeed.carousel.action.ClickAction;
import com.valvaro.newfeed.data.media.TimedMediaContent;

import rx.Subscriber;

public class ImageMediaHolder extends MediaBaseHolder<TimedMediaContent> {

    private TextView sourceName;
    private TextView sourceLocation;
    private TextView updateTime;
    private TextView title;
    private ImageView mediaImage;
    private ImageView sourceImage;
    private ImageView playButton;
    private TextView likesText;
    private View shareView;
    private final int imageWidth;

    public ImageMediaHolder(View itemView, Subscriber<ClickAction> subscriber) {
        super(itemView, subscriber);
        imageWidth = AppUtils.dpToPx(itemView.getContext(), 321);
        sourceImage = (ImageView) itemView.findViewById(R2.ViewIds.src_img);
        playButton = (ImageView) itemView.findViewById(R2.ViewIds.btn_play_video);
        sourceName = (TextView) itemView.findViewById(R2.ViewIds.src_name);
        sourceLocation = (TextView) itemView.findViewById(R2.ViewIds.src_location);
        updateTime = (TextView) itemView.findViewById(R2.ViewIds.media_update_time);
        title = (TextView) itemView.findViewById(R2.ViewIds.media_title);
        mediaImage = (ImageView) itemView.findViewById(R2.ViewIds.media_img);
        likesText = (TextView) itemView.findViewById(R2.ViewIds.instagram_likes_text);
        View profileLayout = itemView.findViewById(R2.ViewIds.media_profile_layout);
        View likesLayout = itemView.findViewById(R2.ViewIds.media_likes_layout);
        likesLayout.setOnClickListener(this);
        profileLayout.setOnClickListener(this);
        mediaImage.setOnClickListener(this);
        shareView = itemView.findViewById(R2.ViewIds.ll_share);
        shareView.setOnClickListener(this);
    }

    @Override
    public void bind(TimedMediaContent media) {
        super.bind(media);
        // Every view is written on each bind because a recycled holder otherwise still shows the
        // previous item's values.
        ImageLoader.loadSourceIcon(itemView.getContext(), media.source.name, media.source.imgIconUri, sourceImage);
        // Unlike location, time and description, the name and likes use plain setText with no
        // visibility argument.
        ViewUtils.setText(sourceName, media.source.name);
        ViewUtils.setTextOrVisibility(sourceLocation, media.source.location, View.GONE);
        ViewUtils.setTextOrVisibility(updateTime, media.updatedTime, View.GONE);
        ViewUtils.setTextOrVisibility(title, media.description, View.GONE);
        ViewUtils.loadImageSafely(itemView.getContext(), mediaImage, media.imageUrl, R2.ColorIds.gray_light);
        ViewUtils.setText(likesText, media.likes);
        // Both branches set visibility because the holder may come from a row with the other media
        // type; mediaType 1 hides the overlay.
        if (media.mediaType == 1) {
            ViewUtils.setVisibility(playButton, View.GONE);
        } else {
            ViewUtils.setVisibility(playButton, View.VISIBLE);
            ViewUtils.resetImage(playButton, R2.IconIds.tz_instagram_video_icon);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R2.ViewIds.media_img) {
            openMedia();
        } else if (id == R2.ViewIds.ll_share) {
            // The share view is hidden while share() calls onNext and is shown again afterwards,
            // so a handler that runs synchronously and reads itemView sees the row without it.
            ViewUtils.setVisibility(shareView, View.GONE);
            share();
            ViewUtils.setVisibility(shareView, View.VISIBLE);
        } else if (id == R2.ViewIds.media_profile_layout) {

        } else if (id == R2.ViewIds.media_likes_layout) {

        }
    }
}
