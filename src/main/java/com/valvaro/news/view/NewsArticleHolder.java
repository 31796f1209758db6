/*
 * Binds one article card. It fills the title, description and call-to-action text, hiding each
 * view whose text is missing, and loads the image or hides it. It also logs a shown event tagged
 * with the adapter position and a subscription state. Taps on the whole card or on the read-now
 * button both go to openArticle, which logs a click, launches the article's deeplink, and then
 * calls removePoll on the adapter. The listeners are set once in the constructor and read the card
 * stored by the latest bind.
 */
package com.valvaro.news.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.bumptech.glide.Glide;
import com.valvaro.news.R;
import com.valvaro.news.adapter.NewsAdapter;
import com.valvaro.news.model.StatusResponse;

import rx.subscriptions.CompositeSubscription;

import static com.zalreto.utilities.ViewUtils.setTextOrVisibility;

public class NewsArticleHolder extends BaseViewHolder<StatusResponse> {

    private static final String TAG = NewsArticleHolder.class.getName();
    /**
     * bind picks one of these two values: status 0 maps to unsubscribed, any other status to
     * subscribed. The value is sent as desc2 on both events.
     */
    private static final String UNSUBSCRIBED_USER = "unsubscribed_user";
    private static final String SUBSCRIBED_USER = "subscribed_user";
    private static final String PAGE_SOURCE = "news_article";

    private final ImageView imageView;
    private final TextView titleView;
    private final TextView descriptionView;
    private final TextView readNowButton;
    private NewsAdapter adapter;
    private String userState;
    /**
     * Last bound data; openArticle reads it, so bind must have run before a click is handled.
     */
    private StatusResponse card;

    private Context context;

    private CompositeSubscription subscriptions;

    /**
     * @param v The root view.
     */
    public NewsArticleHolder(final View v, Context context, int type, NewsAdapter adapter) {
        super(v, type);
        this.context = context;
        this.adapter = adapter;
        // Created by this holder rather than passed in; only the two click subscriptions below are
        // added to it.
        subscriptions = new CompositeSubscription();
        titleView = (TextView) v.findViewById(R.id.title);
        descriptionView = (TextView) v.findViewById(R.id.des);
        readNowButton = (TextView) v.findViewById(R.id.read_now);
        imageView = (ImageView) v.findViewById(R.id.img);
        // The root view and the read-now button route to the same handler, so both log and open
        // the same article.
        subscriptions.add(ViewObservables.throttledClicks(v).subscribe(vd -> openArticle()));
        subscriptions.add(ViewObservables.throttledClicks(readNowButton).subscribe(vd -> openArticle()));
    }

    @Override
    public void bind(StatusResponse data) {
        super.bind(data);
        card = data;
        userState = data.getData().status == 0 ? UNSUBSCRIBED_USER : SUBSCRIBED_USER;
        // Runs after userState is set, so the event carries the state of the card being bound.
        trackShown();
        setTextOrVisibility(titleView, data.data.title, View.GONE);
        setTextOrVisibility(descriptionView, data.data.description, View.GONE);
        setTextOrVisibility(readNowButton, data.data.callToAction.text, View.GONE);
        if (data.data.image != null) {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(imageView.getContext()).load(data.data.image.url).placeholder(R.drawable.tz_ic_mountain_placeholder).into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    public void openArticle() {
        trackClicked();
        // With no link, nothing is opened, but the click has already been logged above.
        if (card.getData() != null && !TextUtils.isEmpty(card.getData().link)) {
            IntentAction intentAction = DeepLinkRouter.resolveUrlIntent(card.getData().link);
            intentAction.putExtra("page_source", PAGE_SOURCE);
            intentAction.performAction(context);
            // removePoll runs only after a link was actually launched.
            adapter.removePoll();
        }

    }

    /**
     * The adapter position is sent as a string in desc1, the same way trackClicked does it.
     */
    private void trackShown() {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        builder.setEventCategory("news")
                .setEventDescFromResource(R.string.tz_horoscope_card_show)
                .setDesc1("" + getAdapterPosition())
                .setDesc2(userState);
        ClickEvents.sendBasicClick(builder);
    }

    private void trackClicked() {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        builder.setEventCategory("news")
                .setEventDescFromResource(R.string.tz_horoscope_card_click)
                .setDesc1("" + getAdapterPosition())
                .setDesc2(userState);
        ClickEvents.sendBasicClick(builder);
    }
}
