/*
 * Lists the FTUE content rows, each one an icon and a line of text, in a RecyclerView.
 * onCreateViewHolder and onBindViewHolder delegate to the public inflateViewHolder and
 * bindContent. The holder looks up its two views once, so binding only sets the text and starts
 * the image load.
 */
package com.valvaro.subscription.states.non_subscribed.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.subscription.R;
import com.valvaro.subscription.models.NonSubscribedDataModel;

import java.util.List;

public class ContentAdapter extends RecyclerView.Adapter {

    private List<NonSubscribedDataModel.Content> contents;

    public ContentAdapter(List<NonSubscribedDataModel.Content> contents) {
        this.contents = contents;
    }

    /**
     * viewType is ignored because every row uses the same layout. The inflater comes from the
     * parent's context, so the adapter holds no Context of its own.
     */
    public ContentViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.tz_ftue_content_item_layout, parent, false);
        return new ContentViewHolder(v);
    }

    public void bindContent(ContentViewHolder holder, int position) {
        NonSubscribedDataModel.Content content = contents.get(position);
        ViewUtils.setText(holder.text, content.text);
        // The icon URL is iconUrl plus "_" plus the density bucket plus ".png". For example,
        // "book" in bucket "hdpi" gives "book_hdpi.png". The last argument, 0, passes no
        // placeholder resource.
        ViewUtils.loadImageSafely(holder.icon.getContext(), holder.icon, content.iconUrl + "_" + AppUtils.getDensityBucket(holder.icon.getContext()) + ".png", 0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindContent((ContentViewHolder) holder, position);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        // One row for every content entry, with no cap. An empty list shows nothing.
        return contents.size();
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView text;

        public ContentViewHolder(View itemView) {
            super(itemView);
            this.icon = (ImageView) itemView.findViewById(R.id.tz_ftue_content_item_icon);
            this.text = (TextView) itemView.findViewById(R.id.tz_ftue_content_text);
        }
    }
}
