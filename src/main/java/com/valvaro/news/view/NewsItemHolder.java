/*
 * Binds one news feed article. It sets time, source, description, title and view count, hiding
 * each one that is missing, shows the share count with "0" as a fallback, and loads the image with
 * a placeholder. onClick routes taps by view id: WhatsApp, generic share and Facebook share each
 * have their own action, and any other registered view opens the article. Each action reaches
 * onEvent as a FeedItemHolder carrying the item, the root view and an action code.
 */
package com.valvaro.news.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvaro.news.R;
import com.valvaro.news.data.FeedItemHolder;

import modularity.core.NewsFeed;

import rx.Subscriber;

import static com.zalreto.utilities.ViewUtils.loadImageSafely;
import static com.zalreto.utilities.ViewUtils.setTextOrVisibility;
import static com.zalreto.utilities.ViewUtils.setTextWithFallback;

public class NewsItemHolder extends FeedItemViewHolder {

    private ImageView newsImage;
    private TextView titleView;
    private TextView descriptionView;
    private TextView sourceView;
    private TextView timeView;
    private TextView fbCountView;
    private TextView viewCountView;
    private ImageView whatsappButton;
    private ImageView shareButton;
    private View fbShareLayout;

    public NewsItemHolder(View v, Subscriber subscriber) {
        super(v, subscriber);
        newsImage = (ImageView) v.findViewById(R.id.news_img);
        titleView = (TextView) v.findViewById(R.id.news_title);
        descriptionView = (TextView) v.findViewById(R.id.news_description);
        sourceView = (TextView) v.findViewById(R.id.news_source);
        timeView = (TextView) v.findViewById(R.id.news_time);
        fbCountView = (TextView) v.findViewById(R.id.news_fb_number);
        viewCountView = (TextView) v.findViewById(R.id.view_count);
        whatsappButton = (ImageView) v.findViewById(R.id.news_whatsapp);
        shareButton = (ImageView) v.findViewById(R.id.news_share);
        fbShareLayout = v.findViewById(R.id.fb_share_layout);
        View clickableLayout = v.findViewById(R.id.layout_news_content);

        // This holder is the single listener for all five views, so onClick must tell them apart
        // by view id.
        whatsappButton.setOnClickListener(this);
        fbShareLayout.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        newsImage.setOnClickListener(this);
        clickableLayout.setOnClickListener(this);
    }


    @Override
    public void setItem(NewsFeed.Data.Article item) {
        super.setItem(item);
        setTextOrVisibility(timeView, item.updatedTime, View.GONE);
        setTextWithFallback(fbCountView, item.fbShares, "0");
        setTextOrVisibility(sourceView, item.source.name, View.GONE);
        setTextOrVisibility(descriptionView, item.description, View.GONE);
        setTextOrVisibility(titleView, item.title, View.GONE);
        setTextOrVisibility(viewCountView, item.views, View.GONE);
        loadImageSafely(itemView.getContext(), newsImage, item.imageUrl, R.drawable.tz_feed_place_holder);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.news_whatsapp) {
            shareWhatsapp();
        } else if (id == R.id.news_share) {
            shareGeneric();
        } else if (id == R.id.fb_share_layout) {
            shareFacebook();
        } else {
            // Covers both the image and the content layout, since neither has its own branch.
            openNews();
        }
    }

    private void shareWhatsapp() {
        // The three share controls are hidden only while onEvent runs with itemView and are
        // restored right after it returns.
        setButtonsVisibility(View.GONE);
        // Action code 4 here; generic share sends 3, Facebook 5, and opening the article 1.
        onEvent(new FeedItemHolder(item, itemView, 4));
        setButtonsVisibility(View.VISIBLE);
    }

    private void shareGeneric() {
        setButtonsVisibility(View.GONE);
        onEvent(new FeedItemHolder(item, itemView, 3));
        setButtonsVisibility(View.VISIBLE);
    }

    private void shareFacebook() {
        // Unlike the other actions, this one leaves the share controls visible during the event.
        onEvent(new FeedItemHolder(item, itemView, 5));
    }

    private void openNews() {
        setButtonsVisibility(View.GONE);
        onEvent(new FeedItemHolder(item, itemView, 1));
        setButtonsVisibility(View.VISIBLE);
    }

    private void setButtonsVisibility(int visibility) {
        fbShareLayout.setVisibility(visibility);
        whatsappButton.setVisibility(visibility);
        shareButton.setVisibility(visibility);
    }
}
