/*
 * Shows one VideoMediaContent row: source icon and name, subscriber count, update time,
 * description, thumbnail, play overlay, and view, like and dislike counts. The constructor looks
 * up every child once and registers the holder as click listener on the image, share, profile and
 * likes views. bind refills them all each time the row is reused. onClick sends image and share
 * taps to openMedia and share in the base class.
 */
package com.valvaro.newfeed.carousel.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalreto.utilities.ImageLoader;
import com.zalreto.utilities.ViewUtils;
import com.valvaro.feed.R2;
import com.valvaro.newfeed.carousel.action.ClickAction;
import com.valvaro.newfeed.data.media.VideoMediaContent;

import rx.Subscriber;

public class YoutubeMediaHolder extends MediaBaseHolder<VideoMediaContent> {

    private TextView sourceName;
    private TextView subscriberCount;
    private TextView updateTime;
    private ImageView sourceImage;
    private TextView title;
    private ImageView mediaImage;
    private ImageView playButton;
    private TextView viewsText;
    private TextView upVotesText;
    private TextView downVotesText;
    private View shareView;

    public YoutubeMediaHolder(View itemView, Subscriber<ClickAction> subscriber) {
        super(itemView, subscriber);
        sourceImage = (ImageView) itemView.findViewById(R2.ViewIds.src_img);
        playButton = (ImageView) itemView.findViewById(R2.ViewIds.btn_play_video);
        sourceName = (TextView) itemView.findViewById(R2.ViewIds.src_name);
        // bind fills this view from the source's subscriber field.
        subscriberCount = (TextView) itemView.findViewById(R2.ViewIds.src_num);
        updateTime = (TextView) itemView.findViewById(R2.ViewIds.media_update_time);
        title = (TextView) itemView.findViewById(R2.ViewIds.media_title);
        mediaImage = (ImageView) itemView.findViewById(R2.ViewIds.media_img);
        viewsText = (TextView) itemView.findViewById(R2.ViewIds.youtube_views_num);
        upVotesText = (TextView) itemView.findViewById(R2.ViewIds.youtube_up_votes);
        downVotesText = (TextView) itemView.findViewById(R2.ViewIds.youtube_down_votes);
        itemView.findViewById(R2.ViewIds.media_profile_layout).setOnClickListener(this);
        itemView.findViewById(R2.ViewIds.media_likes_layout).setOnClickListener(this);
        mediaImage.setOnClickListener(this);
        shareView = itemView.findViewById(R2.ViewIds.ll_share);
        shareView.setOnClickListener(this);
    }

    @Override
    public void bind(VideoMediaContent media) {
        super.bind(media);
        // Every view is written on each bind, since a recycled holder otherwise keeps the previous
        // video's values; all the text fields pass View.GONE as the visibility argument.
        ImageLoader.loadSourceIcon(itemView.getContext(), media.source.name, media.source.imgIconUri, sourceImage);
        ViewUtils.setTextOrVisibility(sourceName, media.source.name, View.GONE);
        ViewUtils.setTextOrVisibility(subscriberCount, media.source.subscriber, View.GONE);
        ViewUtils.setTextOrVisibility(updateTime, media.updatedTime, View.GONE);
        ViewUtils.setTextOrVisibility(title, media.description, View.GONE);
        ViewUtils.setImageResourceAndLoad(itemView.getContext(), mediaImage, media.imageUrl, R2.ColorIds.gray_light);
        // Both branches set visibility because a reused holder may have shown the other state;
        // mediaType 1 hides the overlay, and any other value shows it with the play icon.
        if (media.mediaType == 1) {
            ViewUtils.setVisibility(playButton, View.GONE);
        } else {
            ViewUtils.setVisibility(playButton, View.VISIBLE);
            ViewUtils.resetImage(playButton, R2.IconIds.tz_youtube_play_icon);
        }
        ViewUtils.setTextOrVisibility(viewsText, media.views, View.GONE);
        // The up and down vote views take the likes and dislike fields respectively.
        ViewUtils.setTextOrVisibility(upVotesText, media.likes, View.GONE);
        ViewUtils.setTextOrVisibility(downVotesText, media.dislike, View.GONE);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R2.ViewIds.media_img) {
            openMedia();
        } else if (id == R2.ViewIds.ll_share) {
            // Hiding shareView around share() means a handler that runs synchronously on onNext
            // and reads itemView sees the row without the share view; the view is shown again
            // afterwards.
            ViewUtils.setVisibility(shareView, View.GONE);
            share();
            ViewUtils.setVisibility(shareView, View.VISIBLE);
        } else if (id == R2.ViewIds.media_profile_layout) {

        } else if (id == R2.ViewIds.media_likes_layout) {

        }
    }
}
