package com.valvaro.deals_v2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.res.generated.R;
import com.valvaro.deals_v2.StatusMessage;
import com.valvaro.deals_v2.model.DealMainLandingModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * The row of deal tags on the deals landing. Tapping a tag selects it and emits its position and
 * link, so the landing loads that tag's deals and the row scrolls the tag into view.
 */
public class DealTagsAdapter extends RecyclerView.Adapter<DealTagsAdapter.TagViewHolder> {

    /** Tag selections: the code is the tag's position, the message its link. */
    public final PublishSubject<StatusMessage> tagSubject = PublishSubject.create();

    /** The same selections, for the views that only listen. */
    public final Observable<StatusMessage> tagSelections = tagSubject.asObservable();

    public final Observable<StatusMessage> tagsObservable = tagSelections;

    public int selectedPosition = -1;

    private final LayoutInflater inflater;
    private final List<DealMainLandingModel.Tags> tags = new ArrayList<>();

    public DealTagsAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setItems(List<DealMainLandingModel.Tags> tagList) {
        tags.clear();
        if (tagList != null) {
            tags.addAll(tagList);
        }
    }

    public void setTags(List<DealMainLandingModel.Tags> tagList) {
        setItems(tagList);
        notifyDataSetChanged();
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TagViewHolder(inflater.inflate(R.layout.tz_item_deal_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(TagViewHolder holder, int position) {
        DealMainLandingModel.Tags tag = tags.get(position);
        holder.title.setText(tag.title);
        holder.title.setSelected(position == selectedPosition);
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    final void selectTag(int position) {
        if (position < 0 || position >= tags.size() || position == selectedPosition) {
            return;
        }
        if (selectedPosition >= 0 && selectedPosition < tags.size()) {
            tags.get(selectedPosition).isSelected = false;
        }
        selectedPosition = position;
        DealMainLandingModel.Tags tag = tags.get(position);
        tag.isSelected = true;
        notifyDataSetChanged();
        tagSubject.onNext(new StatusMessage(position, tag.link));
    }

    final class TagViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        TagViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.deal_tag_title);
            itemView.setOnClickListener(view -> selectTag(getAdapterPosition()));
        }
    }
}
