package com.valvaro.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.valvaro.news.Photo2;
import com.valvaro.news.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * A grid of photo stories. A tap sends the tapped index on getClickSubject; the click streams are
 * added to the subscriptions the fragment passes in.
 */
public class PhotoStoryAdapter extends RecyclerView.Adapter<PhotoStoryAdapter.PhotoHolder> {

    private final Context context;
    private final List<Photo2> photos;
    private final CompositeSubscription subscriptions;
    private final PublishSubject<Integer> clickSubject = PublishSubject.create();

    public PhotoStoryAdapter(Context context, List<Photo2> photos, CompositeSubscription subscriptions) {
        this.context = context;
        this.photos = photos;
        this.subscriptions = subscriptions;
    }

    public Observable<Integer> getClickSubject() {
        return clickSubject;
    }

    @Override
    public PhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoHolder(LayoutInflater.from(context).inflate(R.layout.tz_photo_story_item, parent, false));
    }

    @Override
    public void onBindViewHolder(PhotoHolder holder, int position) {
        Glide.with(context).load(photos.get(position).url).centerCrop().into(holder.image);
    }

    @Override
    public int getItemCount() {
        return photos == null ? 0 : photos.size();
    }

    class PhotoHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        PhotoHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.photo_story_image);
            subscriptions.add(RxView.clicks(itemView).throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .subscribe(aVoid -> {
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            clickSubject.onNext(position);
                        }
                    }));
        }
    }
}
