/*
 * Shows a list of category chat heads in a RecyclerView, where each row is a single TextView with
 * the category label and its product count in parentheses. Clicks on a row are throttled and
 * turned into that row's adapter position. The position is pushed into the categoryClicks subject
 * supplied by the caller, which decides what becomes selected. Every holder's click subscription
 * is added to the caller's CompositeSubscription, so the caller controls when those subscriptions
 * end. Rows whose data is marked selected use the theme's primary colour and the bold typeface,
 * and the others use black and the regular typeface.
 */
package com.valvaro.food.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.food.R;
import com.valvaro.food.data.FoodChatHeadData;

import java.util.List;

public class ChatHeadAdapter extends RecyclerView.Adapter<ChatHeadAdapter.ChatHeadViewHolder> {

    private static final String TAG = ChatHeadAdapter.class.getSimpleName();
    private Context context;
    private List<FoodChatHeadData> chatHeads;
    /**
     * Receives the adapter position of each throttled row click; it carries no category data, so
     * the receiver looks the row up itself.
     */
    private rx.subjects.PublishSubject<Integer> categoryClicks;
    private rx.subscriptions.CompositeSubscription subscriptions;

    public ChatHeadAdapter(Context context, List<FoodChatHeadData> chatHeads,
                           rx.subjects.PublishSubject<Integer> categoryClicks, rx.subscriptions.CompositeSubscription subscriptions) {
        this.context = context;
        this.chatHeads = chatHeads;
        this.categoryClicks = categoryClicks;
        this.subscriptions = subscriptions;
    }
    class ChatHeadViewHolder extends RecyclerView.ViewHolder {
        private TextView categoryView;

        ChatHeadViewHolder(View itemView) {
            super(itemView);
            this.categoryView = (TextView) itemView.findViewById(R.id.text);

            // The subscription is made once, when the holder is created, not on each bind.
            // getAdapterPosition is read at click time, so a recycled holder reports the row it
            // currently shows.
            ChatHeadAdapter.this.subscriptions.add(
                    ViewObservables.throttledClicks(itemView)
                            .subscribe(ignored -> ChatHeadAdapter.this.categoryClicks.onNext(getAdapterPosition()), t -> logError(t) )
            );

        }

        void logError(Throwable t) {
            Logger.log(TAG, (Object) t);
        }
    }

    @Override
    public ChatHeadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ChatHeadViewHolder holder, int pos) {
        bindChatHead(holder, pos);
    }

    @Override
    public int getItemCount() {
        // A null or empty list is treated as zero rows instead of being dereferenced.
        return StringUtils.isEmptyList(chatHeads) ? 0 : chatHeads.size();
    }

    public ChatHeadViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.tz_item_food_chat_head, parent, false);
        return new ChatHeadViewHolder(view);
    }

    public void bindChatHead(ChatHeadViewHolder holder, int position) {
        // A null entry skips binding entirely, so a recycled holder keeps whatever text and style
        // it last had.
        if (this.chatHeads.get(position) != null) {
            // The category goes through the localized format string, and then two spaces and the
            // count are appended. For example, a count of 12 gives the formatted label followed by
            // "  (12)".
            holder.categoryView.setText(
                    String.format(this.context.getString(R.string.tz_food_item_listing_chat_head_data),
                            this.chatHeads.get(position).category) + "  " + "(" + this.chatHeads.get(position).numberOfProducts + ")"
            );

            // Both branches set colour and typeface, because a recycled holder must not keep the
            // selected styling from an earlier row.
            if (this.chatHeads.get(position).isSelected) {
                holder.categoryView.setTextColor(AppUtils.getThemeAttributeValue(R.attr.colorPrimary,
                        ZalretoApplication.getInstance().getThemeContext()));
                holder.categoryView.setTypeface(ZalretoApplication.boldTypeface);

            } else {
                holder.categoryView.setTextColor(this.context.getResources().getColor(R.color.text_black));
                holder.categoryView.setTypeface(ZalretoApplication.regularTypeface);
            }


        }
    }

}
