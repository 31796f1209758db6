/*
 * Binds a flash article card with a title, a description, call-to-action text and an optional
 * image, and sends analytics events. Taps on the whole card and on the call-to-action text are
 * subscribed once in the constructor. Both lead to onArticleClicked, which records the click and
 * broadcasts an intent with the action FlashBroadcastReceiver. Each bind records a shown event,
 * and onRecycle disposes the click subscriptions.
 */
package com.valvaro.news.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.zalreto.ZalretoApplication;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.valvaro.news.R;
import com.valvaro.news.model.TextImageResponse;

public class FlashArticleViewHolder extends BaseViewHolder<TextImageResponse>
{

    private TextImageResponse currentModel;
    private rx.subscriptions.CompositeSubscription subscriptions;
    private Context context;
    private final TextView titleText;
    private final TextView descriptionText;
    private final TextView subscribeText;
    private final ImageView imageView;
    private final String tag = FlashArticleViewHolder.class.getName();


    public FlashArticleViewHolder(View itemView, Context ctx, int viewType)
    {
        super(itemView, viewType);
        this.context = ctx;
        subscriptions = new rx.subscriptions.CompositeSubscription();
        titleText = (TextView) itemView.findViewById(R.id.title);
        descriptionText = (TextView) itemView.findViewById(R.id.des);
        subscribeText = (TextView) itemView.findViewById(R.id.subscribe);
        imageView = (ImageView) itemView.findViewById(R.id.img);

        // Subscribed here, once per holder, so rebinding a holder adds no extra click handlers.
        subscriptions.add(ViewObservables.throttledClicks(itemView).subscribe(FlashViewClickAction.create(this)));
        subscriptions.add(ViewObservables.throttledClicks(subscribeText).subscribe(FlashSubscribeClickAction.create(this)));
    }

    @Override
    public void bind(TextImageResponse baseObject)
    {
        // There is no null check: baseObject, its data and callToAction are all dereferenced.
        super.bind(baseObject);
        this.currentModel = baseObject;

        // Fires on every bind, including a rebind to the same item.
        trackArticleShown();

        ViewUtils.setTextOrVisibility(titleText, baseObject.data.title, View.GONE);
        ViewUtils.setTextOrVisibility(descriptionText, baseObject.data.description, View.GONE);
        ViewUtils.setTextOrVisibility(subscribeText, baseObject.data.callToAction.text, View.GONE);

        // Both branches set visibility, because a holder hidden by an earlier image-less item
        // would otherwise stay hidden. Glide shows the placeholder until the image loads.
        if (baseObject.data.image != null)
        {
            imageView.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(imageView.getContext()).load(baseObject.data.image.url).placeholder(R
                    .drawable.tz_ic_mountain_placeholder).into(imageView);
        }
        else
        {
            imageView.setVisibility(View.GONE);
        }

    }

    public void onArticleClicked()
    {
        trackArticleClicked();
        sendFlashBroadcast();
    }

    public void sendFlashBroadcast()
    {
        // Only the action string is sent, so receivers must register for exactly that action.
        Intent intent = new Intent("FlashBroadcastReceiver");
        context.sendBroadcast(intent);
    }

    /**
     * Hands the composite holding the constructor's click subscriptions to NetworkModule for
     * disposal.
     */
    public void onRecycle()
    {
        Logger.log(tag, "onDestroy called");
        NetworkModule.disposeSubscription(subscriptions);
    }

    private void trackArticleShown()
    {
        Logger.log(tag, "flash subscription article shown event");
        ClickEvents.EventBuilder eventBuilder =
                new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());

        eventBuilder.setEventCategory("news")
                .setEventDescFromResource(R.string.tz_news_flash_article_show);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    private void trackArticleClicked()
    {
        Logger.log(tag, "flash subscription article clicked event");
        ClickEvents.EventBuilder eventBuilder =
                new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());

        eventBuilder.setEventCategory("news")
                .setEventDescFromResource(R.string.tz_news_flash_article_click);
        ClickEvents.sendBasicClick(eventBuilder);
    }
}
