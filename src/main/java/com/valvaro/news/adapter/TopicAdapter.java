package com.valvaro.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.zalreto.view.TextView;
import com.valvaro.news.R;
import com.valvaro.news.model.SourceResponse;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * The items of a news topic, each an image with its title. Taps come out of getItemClicks; the
 * click streams are added to the subscriptions the screen passes in.
 */
public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.TopicHolder> {

    private final Context context;
    private final CompositeSubscription subscriptions;
    private final PublishSubject<SourceResponse.SourceData> itemClicks = PublishSubject.create();
    private List<SourceResponse.SourceData> items;

    public TopicAdapter(Context context, List<SourceResponse.SourceData> items, CompositeSubscription subscriptions) {
        this.context = context;
        this.items = items;
        this.subscriptions = subscriptions;
    }

    public Observable<SourceResponse.SourceData> getItemClicks() {
        return itemClicks;
    }

    public void setItems(List<SourceResponse.SourceData> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public TopicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TopicHolder(LayoutInflater.from(context).inflate(R.layout.tz_topic_item, parent, false));
    }

    @Override
    public void onBindViewHolder(TopicHolder holder, int position) {
        SourceResponse.SourceData item = items.get(position);
        holder.title.setText(item.title);
        if (item.image != null) {
            Glide.with(context).load(item.image.url).centerCrop().into(holder.image);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class TopicHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;

        TopicHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.topic_image);
            title = (TextView) itemView.findViewById(R.id.topic_title);
            // One click stream per holder, throttled so a double tap opens the item once.
            subscriptions.add(RxView.clicks(itemView).throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .subscribe(aVoid -> {
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            itemClicks.onNext(items.get(position));
                        }
                    }));
        }
    }
}
