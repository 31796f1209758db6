package com.valvaro.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.view.TextView;
import com.valvaro.news.R;

import java.util.ArrayList;
import java.util.List;

import modularity.core.NewsCategory;
import rx.subjects.PublishSubject;

/**
 * The row of category tags above a news list. The tag with defaultValue 1 starts selected; a tap
 * selects a tag and sends its index on clickSubject.
 */
public class TagsAdapter extends RecyclerView.Adapter<TagsAdapter.TagHolder> {

    public final PublishSubject<Integer> clickSubject = PublishSubject.create();

    private final LayoutInflater inflater;
    private final List<NewsCategory> categories = new ArrayList<>();
    private int selectedIndex = -1;

    public TagsAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setCategories(List<NewsCategory> newCategories) {
        categories.clear();
        selectedIndex = -1;
        if (newCategories != null) {
            categories.addAll(newCategories);
            for (int i = 0; i < categories.size(); i++) {
                if (categories.get(i).defaultValue == 1) {
                    selectedIndex = i;
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public TagHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TagHolder(inflater.inflate(R.layout.tz_news_tag_item, parent, false));
    }

    @Override
    public void onBindViewHolder(TagHolder holder, int position) {
        holder.name.setText(categories.get(position).name);
        holder.name.setSelected(position == selectedIndex);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    class TagHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView name;

        TagHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tag_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            int previous = selectedIndex;
            selectedIndex = position;
            if (previous >= 0) {
                notifyItemChanged(previous);
            }
            notifyItemChanged(position);
            clickSubject.onNext(position);
        }
    }
}
