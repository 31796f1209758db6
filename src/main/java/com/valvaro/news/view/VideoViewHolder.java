/*
 * Row holder for a video. bind fills the title, view count, duration and upload time from a
 * VideoResponse and loads the thumbnail with Glide. A click on the row opens the item's link as a
 * deep link tagged with the news_listing page source, then calls dismiss. Clicks reach the holder
 * itself, which the constructor sets as the item view's listener.
 */
package com.valvaro.news.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.bumptech.glide.Glide;
import com.valvaro.news.R;
import com.valvaro.news.model.VideoResponse;

public class VideoViewHolder extends BaseViewHolder<VideoResponse> {
    private final TextView titleView;
    private final TextView durationView;
    private final TextView timeView;
    private final TextView viewsView;
    private final ImageView imageView;
    /**
     * Sent as the page_source extra on every deep link opened from this row.
     */
    private final String sourceScreen = "news_listing";

    public VideoViewHolder(View itemView, int type) {

        super(itemView, type);
        titleView = (TextView) itemView.findViewById(R.id.title);
        durationView = (TextView) itemView.findViewById(R.id.duration);
        viewsView = (TextView) itemView.findViewById(R.id.views);
        timeView = (TextView) itemView.findViewById(R.id.time);
        imageView = (ImageView) itemView.findViewById(R.id.img);
        itemView.setOnClickListener(this);
    }

    @Override
    public void bind(VideoResponse response) {
        super.bind(response);
        ViewUtils.setTextOrVisibility(titleView, response.data.title, View.GONE);
        ViewUtils.setTextOrVisibility(viewsView, response.data.views, View.GONE);
        ViewUtils.setTextOrVisibility(durationView, response.data.duration, View.GONE);
        ViewUtils.setTextOrVisibility(timeView, response.data.uploadedAt, View.GONE);

        // Known dimensions set a minimum size before the image loads, keeping the row's size
        // steady; unlike the gallery row, no placeholder is shown.
        if (response.data.image != null) {
            imageView.setMinimumHeight(response.data.image.height);
            imageView.setMinimumWidth(response.data.image.width);
            Glide.with(imageView.getContext()).load(response.data.image.url)
                    .into(imageView);
        } else {
            Glide.with(imageView.getContext()).load(response.data.image)
                    .into(imageView);
        }
    }

    @Override
    public void onClick(View v) {
        // Without data or a link the click does nothing, and dismiss is skipped too, unlike
        // GalleryViewHolder.openGallery.
        if (item.getData() != null && !TextUtils.isEmpty(item.getData().link)) {
            String baseUrlWithScheme = "garmefen://garmefen/" + item.getData().link;
            final IntentAction intentAction = DeepLinkRouter.resolveUrlIntent(baseUrlWithScheme);
            // The extra is put straight onto the resolved intent before performAction launches it.
            intentAction.getIntent().putExtra("page_source", sourceScreen);
            intentAction.performAction(itemView.getContext());
            dismiss();
        }
    }
}
