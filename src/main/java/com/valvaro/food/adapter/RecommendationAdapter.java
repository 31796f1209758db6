/*
 * A RecyclerView adapter for recommended food items in the cart. setRecommendations copies the
 * given items into the adapter's own list. Each bound row shows the main item's title,
 * description, price and veg marker, plus a similar-items link when that recommendation has
 * similar items. Row taps go out as position and item pairs on selectionSubject through
 * RecommendationTapAction. Taps on the similar-items link go to the owning FoodCartAdapter's
 * recommendationClicks through RecommendationViewAction. Both click subscriptions are added to
 * that FoodCartAdapter's subscriptions, and setSelectionSubject must be called before a row is
 * tapped.
 */
package com.valvaro.food.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.valvaro.food.R;
import com.valvaro.food.data.ParentFoodItem;
import com.valvaro.food.data.RecommendedFoodItemData;

import java.util.ArrayList;

import rx.subjects.PublishSubject;

public class RecommendationAdapter extends RecyclerView.Adapter {

    private static final String TAG = RecommendationAdapter.class.getSimpleName();
    public Context context;

    /**
     * Owned by the adapter and refilled in place by setRecommendations. RecommendationViewAction
     * reads it by position when a tap happens.
     */
    public ArrayList<RecommendedFoodItemData> recommendations;
    /**
     * The owning cart adapter. Its subscriptions collect this adapter's click subscriptions, and
     * its recommendationClicks receives taps on the similar-items link.
     */
    FoodCartAdapter listener;
    /**
     * Receives (position, item) pairs for row taps. It stays null until setSelectionSubject is
     * called.
     */
    PublishSubject<Pair<Integer, ParentFoodItem>> selectionSubject;

    public RecommendationAdapter(Context context, FoodCartAdapter listner) {
        this.context = context;
        recommendations = new ArrayList<>();
        this.listener = listner;
    }

    public void setRecommendations(ArrayList<RecommendedFoodItemData> recommendations) {
        // Clears and then copies, so later changes to the caller's list don't reach this one.
        // Nothing here notifies the RecyclerView of the change.
        this.recommendations.clear();
        this.recommendations.addAll(recommendations);
    }

    public void setSelectionSubject(PublishSubject<Pair<Integer, ParentFoodItem>> selectionSubject) {
        this.selectionSubject = selectionSubject;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.tz_food_recommendation_item_type1, parent, false);
        return new RecommendationViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        ParentFoodItem food = recommendations.get(position).mainItem;

        boolean similarItemsExists = !StringUtils.isEmptyList(recommendations.get(position).similarItems);

        RecommendationViewHolder holder = (RecommendationViewHolder) viewHolder;
        if (viewHolder instanceof RecommendationViewHolder) {
            holder.title.setText(food.baseItem.title);
            holder.description.setText(food.baseItem.description);
            // The price is the rupee-symbol string followed by the raw price value, with no number
            // formatting. For example, a price of 120 shows as the symbol followed by 120.
            holder.price.setText(context.getString(R.string.tz_rupees_unicode) + food.baseItem.price);
            holder.description.setText(food.baseItem.description);
            // isVeg 1 shows the veg icon, 0 the non-veg icon, and any other value or null hides
            // it. A hidden icon is shown again when the holder is reused for a veg or non-veg item.
            ViewUtils.setVisibility(holder.vegIcon, View.VISIBLE);
            if (StringUtils.isNotNull(food.baseItem.isVeg)) {
                if (food.baseItem.isVeg == 1) {
                    holder.vegIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.tz_veg_icon));
                } else if (food.baseItem.isVeg == 0) {
                    holder.vegIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.tz_non_veg_icon));
                } else {
                    ViewUtils.setVisibility(holder.vegIcon, View.GONE);
                }
            } else {
                ViewUtils.setVisibility(holder.vegIcon, View.GONE);
            }

            if (similarItemsExists) {
                holder.similarItemsView.setVisibility(View.VISIBLE);
            } else {
                holder.similarItemsView.setVisibility(View.GONE);
            }
        }
        //Subscribe to listen to clicks on the main layout.

        //A tap emits the recommended item together with its position.
        listener.subscriptions.add(ViewObservables.throttledClicks(holder.mainLayout)
            .subscribe(RecommendationTapAction.create(this,food,position),LogErrorAction.getInstance()));

        //A tap on the "similar items" view emits the recommendation and tracks the click.
        listener.subscriptions.add(ViewObservables.throttledClicks(holder.similarItemsView)
                .subscribe(RecommendationViewAction.create(this,position), LogLoadErrorAction.getInstance()));
    }

    private class RecommendationViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private TextView description;
        private TextView price;
        private ImageView vegIcon;

        private ViewGroup mainLayout;
        private View similarItemsView;

        RecommendationViewHolder(View view) {
            super(view);
            vegIcon = (ImageView) view.findViewById(R.id.food_item_veg_icon);
            title = (TextView) view.findViewById(R.id.title);
            description = (TextView) view.findViewById(R.id.description);
            price = (TextView) view.findViewById(R.id.price);
            mainLayout = (ViewGroup) view.findViewById(R.id.main_layout);
            similarItemsView = view.findViewById(R.id.view_similar_items);

        }


    }

    @Override
    public int getItemCount() {
        return !StringUtils.isEmptyList(recommendations) ? recommendations.size() : 0;
    }


    /**
     * Both loggers write the throwable under this class's tag. LogErrorAction and
     * LogLoadErrorAction call them.
     */
    static void logError(Throwable throwable) {
        Logger.error(TAG, throwable);
    }

    static void logLoadError(Throwable throwable) {
        Logger.error(TAG, throwable);
    }

    /**
     * Sends a food click event with the similar-items description and the position as text, but
     * only when AppUtils.isMobileEndsWith4Check() returns true; otherwise nothing is sent.
     */
    void trackSimilarItemsView(String position){
        if(AppUtils.isMobileEndsWith4Check()){
            ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
            eventBuilder.setEventCategory("food").setEventDescFromResource(R.string.tz_food_cart_similar_item).setDesc1(position);
            ClickEvents.sendBasicClick(eventBuilder);
        }
    }
}
