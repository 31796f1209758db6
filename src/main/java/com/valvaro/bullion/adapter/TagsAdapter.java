/*
 * Shows selectable tag labels and emits a tapped tag's text on tagClicks. Click subscriptions live
 * in a composite the caller passes in, and each holder remembers its current subscription so a
 * rebind can swap it out. setTags replaces the list and records selectedTag, which getSelectedTag
 * returns.
 */
package com.valvaro.bullion.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.valvaro.bullion.R;

import java.util.ArrayList;

import rx.Subscription;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public class TagsAdapter extends RecyclerView.Adapter<TagsAdapter.TagViewHolder> {

    private static final String TAG = TagsAdapter.class.getSimpleName();

    private CompositeSubscription subscriptions;

    /**
     * The adapter's own list; setTags copies the caller's tags into it.
     */
    private ArrayList<String> tags = new ArrayList<>();
    private String selectedTag;

    private PublishSubject<String> tagClicks;

    public TagsAdapter(CompositeSubscription subscriptions) {
        this.subscriptions = subscriptions;
         tagClicks = PublishSubject.create();
    }

    public String getSelectedTag() {
        return selectedTag;
    }

    public PublishSubject<String> getTagClicks() {
        return tagClicks;
    }

    /**
     * Example: setTags with "Gold" and "Silver" and a selected tag of "Gold" gives two rows, and
     * getSelectedTag then returns "Gold".
     */
    public void setTags(ArrayList<String> tags, String selectedTag) {
        this.selectedTag = selectedTag;
        this.tags.clear();
        this.tags.addAll(tags);
        notifyDataSetChanged();
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tz_bullion_landing_tags_item_view, parent, false);
        return new TagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TagViewHolder holder, int position) {
        String tag = tags.get(position);
        ViewUtils.setText(holder.valueView, tag);

        // Each bind replaces the row's previous subscription in the caller's composite, so a
        // recycled row emits only the tag it is currently bound to.
        if (holder.clickSubscription != null) {
            subscriptions.remove(holder.clickSubscription);
        }
        // The lambda captures this bind's tag, not the position, so the emitted value matches the
        // text shown when the row was bound.
        holder.clickSubscription = ViewObservables.throttledClicks(holder.container).subscribe(o -> {
            tagClicks.onNext(tag);
        }, error -> {
            // Errors in the click stream are logged under TAG and never reach tagClicks.
            Logger.log(TAG, (Object) error);
        });
        subscriptions.add(holder.clickSubscription);
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    public class TagViewHolder extends RecyclerView.ViewHolder{
        TextView valueView;
        View container;
        Subscription clickSubscription;

        TagViewHolder(View itemView) {
            super(itemView);
            valueView = (TextView) itemView.findViewById(R.id.tv_tag_value);
            // The whole row is the click target, not only the label.
            container = itemView;
        }
    }
}
