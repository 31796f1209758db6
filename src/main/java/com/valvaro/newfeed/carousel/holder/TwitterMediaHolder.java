/*
 * Shows one TweetMediaContent row: source icon, name, location, update time, description, main
 * image, play overlay, and retweet and favorite counts. The constructor finds each child view once
 * and listens for clicks on the image, share, profile and likes views. bind refreshes all of them
 * for every reused row. onClick routes image and share taps to openMedia and share in the base
 * class.
 */
package com.valvaro.newfeed.carousel.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalreto.utilities.ImageLoader;
import com.zalreto.utilities.ViewUtils;
import com.valvaro.feed.R2;
import com.valvaro.newfeed.carousel.action.ClickAction;
import com.valvaro.newfeed.data.media.TweetMediaContent;

import rx.Subscriber;

public class TwitterMediaHolder extends MediaBaseHolder<TweetMediaContent> {

    private TextView sourceName;
    private TextView sourceLocation;
    private TextView updateTime;
    private TextView title;
    private TextView retweetsText;
    private TextView sharesText;
    private ImageView sourceImage;
    private ImageView mediaImage;
    private ImageView playButton;
    private View shareView;

    public TwitterMediaHolder(View itemView, Subscriber<ClickAction> subscriber) {
        super(itemView, subscriber);
        sourceImage = (ImageView) itemView.findViewById(R2.ViewIds.src_img);
        playButton = (ImageView) itemView.findViewById(R2.ViewIds.btn_play_video);
        sourceName = (TextView) itemView.findViewById(R2.ViewIds.src_name);
        sourceLocation = (TextView) itemView.findViewById(R2.ViewIds.src_location);
        updateTime = (TextView) itemView.findViewById(R2.ViewIds.media_update_time);
        title = (TextView) itemView.findViewById(R2.ViewIds.media_title);
        mediaImage = (ImageView) itemView.findViewById(R2.ViewIds.media_img);
        retweetsText = (TextView) itemView.findViewById(R2.ViewIds.twitter_retweets_num_text);
        // bind fills this view from media.favorites.
        sharesText = (TextView) itemView.findViewById(R2.ViewIds.twitter_shares_num_text);
        itemView.findViewById(R2.ViewIds.media_profile_layout).setOnClickListener(this);
        itemView.findViewById(R2.ViewIds.media_likes_layout).setOnClickListener(this);
        mediaImage.setOnClickListener(this);
        shareView = itemView.findViewById(R2.ViewIds.ll_share);
        shareView.setOnClickListener(this);
    }

    @Override
    public void bind(TweetMediaContent media) {
        super.bind(media);
        // All views are written on every bind, including those passed View.GONE as a fallback,
        // because a recycled holder otherwise keeps the previous tweet's values.
        ImageLoader.loadSourceIcon(itemView.getContext(), media.source.name, media.source.imgIconUri, sourceImage);
        ViewUtils.setTextOrVisibility(sourceName, media.source.name, View.GONE);
        ViewUtils.setTextOrVisibility(sourceLocation, media.source.location, View.GONE);
        ViewUtils.setTextOrVisibility(updateTime, media.updatedTime, View.GONE);
        ViewUtils.setTextOrVisibility(title, media.description, View.GONE);
        // Uses setImageResourceAndLoad, where the image holder uses loadImageSafely, with the same
        // gray_light color resource.
        ViewUtils.setImageResourceAndLoad(itemView.getContext(), mediaImage, media.imageUrl, R2.ColorIds.gray_light);
        // Visibility is set in both branches because the holder can be reused across media types;
        // mediaType 1 hides the overlay, and any other value shows it with the video icon.
        if (media.mediaType == 1) {
            ViewUtils.setVisibility(playButton, View.GONE);
        } else {
            ViewUtils.setVisibility(playButton, View.VISIBLE);
            ViewUtils.resetImage(playButton, R2.IconIds.tz_twitter_video_icon);
        }
        ViewUtils.setTextOrVisibility(title, media.description, View.GONE);
        ViewUtils.setTextOrVisibility(retweetsText, media.retweets, View.GONE);
        ViewUtils.setTextOrVisibility(sharesText, media.favorites, View.GONE);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R2.ViewIds.media_img) {
            openMedia();
        } else if (id == R2.ViewIds.ll_share) {
            // shareView is hidden while share() runs onNext and is restored afterwards, so
            // synchronous handlers that read itemView see the row without it.
            ViewUtils.setVisibility(shareView, View.GONE);
            share();
            ViewUtils.setVisibility(shareView, View.VISIBLE);
        } else if (id == R2.ViewIds.media_profile_layout) {

        } else if (id == R2.ViewIds.media_likes_layout) {

        }
    }
}
