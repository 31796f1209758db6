/*
 * Row holder for a news story. bind shows the title, source name, update time and a Glide-loaded
 * image from a SourceResponse, and uses the summary field as the URL of a small image loaded into
 * sentimentView. The summary also decides the layout: when it is present the source name is capped
 * at 70dp to leave room for that image, otherwise at 140dp. loadImage hides the sentiment view if
 * Glide reports a load failure or the request throws. Clicks go to the holder itself, which the
 * constructor registers as the item view's listener.
 */
package com.valvaro.news.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zalreto.utilities.DisplayUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.view.TextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.valvaro.news.R;
import com.valvaro.news.model.SourceResponse;

public class NewsStoryViewHolder extends BaseViewHolder<SourceResponse> {
    private static final String TAG = NewsStoryViewHolder.class.getSimpleName();
    private final Context context;
    private final TextView titleView;
    private final TextView sourceView;
    private final TextView timeView;
    private final ImageView imageView;
    /**
     * Public so callers can reach the extra icon; its visibility is set again on every bind.
     */
    public final ImageView sentimentView;

    public NewsStoryViewHolder(Context context, View itemView, int type) {
        super(itemView, type);
        this.context = context;
        // The holder is the click listener; its onClick is inherited, since none is declared here.
        itemView.setOnClickListener(this);
        titleView = (TextView) itemView.findViewById(R.id.title);
        sourceView = (TextView) itemView.findViewById(R.id.source);
        timeView = (TextView) itemView.findViewById(R.id.time);
        imageView = (ImageView) itemView.findViewById(R.id.img);
        sentimentView = (ImageView) itemView.findViewById(R.id.sentiment);
    }

    @Override
    public void bind(SourceResponse response) {
        super.bind(response);
        ViewUtils.setTextOrVisibility(titleView, response.data.title, View.GONE);

        // Rows are recycled, so visibility is set in both branches; otherwise an icon hidden or
        // shown for an earlier story would carry over.
        if(!TextUtils.isEmpty(response.data.summary)){
            sentimentView.setVisibility(View.VISIBLE);
            loadImage(context,sentimentView,response.data.summary);
        }else{
            sentimentView.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(response.data.summary)) {
            // Example: with a summary the source text is capped at dpToPx(70), half the 140dp
            // width allowed without one.
            sourceView.setMaxWidth(DisplayUtils.dpToPx(70));
        }else{
            sourceView.setMaxWidth(DisplayUtils.dpToPx(140));
        }

        // A null source object hides the view directly, since there is no name to read.
        if (response.data.source != null) {
            ViewUtils.setTextOrVisibility(sourceView, response.data.source.name, View.GONE);
        } else {
            sourceView.setVisibility(View.GONE);
        }

        ViewUtils.setTextOrVisibility(timeView, response.data.updatedAt, View.GONE);

        if (response.data.image != null) {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(imageView.getContext()).load(response.data.image.url)
                    .placeholder(R.drawable.tz_ic_mountain_placeholder)
                    .into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }

    }

    public void loadImage(Context context , ImageView sentiment , String url){
        if (sentiment==null || context==null)
            return;

        if (!TextUtils.isEmpty(url)) {
            try {
                Glide.with(context).load(url).listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        sentiment.setVisibility(View.GONE);
                        // Returning false lets Glide continue its normal failure handling on the
                        // target after the view is hidden.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // Returning false leaves setting the drawable on the view to Glide.
                        return false;
                    }
                }).into(sentiment);
            } catch (Exception e) {
                sentimentView.setVisibility(View.GONE);
                Logger.log(TAG,e);
            }
        }
    }
}
