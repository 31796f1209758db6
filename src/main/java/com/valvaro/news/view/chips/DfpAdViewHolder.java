package com.valvaro.news.view.chips;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.dfp.DfpAdHelper;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.news.R;
import com.valvaro.news.adapter.NewsAdapter;
import com.valvaro.news.model.AdResponse;
import com.valvaro.news.view.BaseViewHolder;

/**
 * A native ad row of the news list (view types 18 to 20): the ad's image, title and action label.
 * The impression is recorded on the first bind of each ad, and a tap opens the ad's deep link
 * and records the click.
 */
public class DfpAdViewHolder extends BaseViewHolder<AdResponse> {

    private final Context context;
    private final NewsAdapter adapter;
    private final ImageView imageView;
    private final TextView titleView;
    private final TextView actionView;

    public DfpAdViewHolder(View itemView, Context context, int type, NewsAdapter adapter) {
        super(itemView, type);
        this.context = context;
        this.adapter = adapter;
        imageView = (ImageView) itemView.findViewById(R.id.img);
        titleView = (TextView) itemView.findViewById(R.id.title);
        actionView = (TextView) itemView.findViewById(R.id.read_now);
        itemView.setOnClickListener(this);
    }

    @Override
    public void bind(AdResponse response) {
        super.bind(response);
        AdResponse.AdData data = response.getData();
        if (data == null) {
            return;
        }
        ViewUtils.setTextOrVisibility(titleView, data.title, View.GONE);
        ViewUtils.setTextOrVisibility(actionView, data.actionLabel, View.GONE);
        if (data.image != null && !TextUtils.isEmpty(data.image.url)) {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(context).load(data.image.url).into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
        if (!data.tracked && data.adData != null) {
            data.tracked = true;
            DfpAdHelper.trackImpression(data.adData);
        }
    }

    @Override
    public void onClick(View v) {
        if (item == null || item.getData() == null) {
            return;
        }
        AdResponse.AdData data = item.getData();
        if (data.adData != null) {
            DfpAdHelper.trackClick(data.adData);
        }
        if (!TextUtils.isEmpty(data.link)) {
            IntentAction intentAction = DeepLinkRouter.resolveUrlIntent(data.link);
            intentAction.putExtra("page_source", data.sourceScreen == null ? "news_home_list" : data.sourceScreen);
            intentAction.performAction(context);
        }
    }
}
