/*
 * Fills a list-style view with similar food items and takes an item out of the list when it is
 * tapped. getView reuses row views through a tagged SimilarItemViewHolder, binds title, price and
 * veg icon, and swaps the row's click subscription in the CompositeSubscription supplied by the
 * caller. A tap removes the item from the adapter's list, redraws, stores the old position in the
 * item's index, emits the item on itemSelectSubject and may send an analytics click. The list is
 * the caller's own object, so removals change it too.
 */
package com.valvaro.food.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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

import java.util.List;

public class SimilarFoodAdapter extends BaseAdapter {

    private static final String TAG = SimilarFoodAdapter.class.getSimpleName();
    private Context context;
    List<ParentFoodItem> items;
    /**
     * Emits each tapped item, already removed from items and carrying its former position in
     * index.
     */
    rx.subjects.PublishSubject<ParentFoodItem> itemSelectSubject;
    /**
     * Owned by the caller; the adapter only adds and removes row click subscriptions in it, so the
     * caller's cleanup stops them.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;

    public SimilarFoodAdapter(Context context, rx.subscriptions.CompositeSubscription subscriptions, List<ParentFoodItem> items) {
        super();
        this.context = context;
        this.subscriptions = subscriptions;
        this.items = items;
        itemSelectSubject = rx.subjects.PublishSubject.create();
    }

    public rx.subjects.PublishSubject<ParentFoodItem> getSelectSubject() {
        return itemSelectSubject;
    }

    @Override
    public int getCount() {
        // Zero rows whenever StringUtils.isEmptyList reports the list empty, so getView is not
        // called for it.
        return !StringUtils.isEmptyList(items) ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getParentItem(position);
    }

    public ParentFoodItem getParentItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so ids shift after a tapped item is removed.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        SimilarItemViewHolder viewHolder;
        // A null view means there is no row to recycle, so a new one is inflated and its holder
        // stored in the tag; otherwise the tagged holder is reused.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.tz_food_similar_item, parent, false);
            viewHolder = new SimilarItemViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (SimilarItemViewHolder) view.getTag();
        }

        final ParentFoodItem item = getParentItem(position);
        viewHolder.bind(item);

        // Recycled views get a fresh subscription on every getView; the one from the previous bind
        // of the same view is removed from subscriptions first.
        if (viewHolder.clickSubscription != null) {
            subscriptions.remove(viewHolder.clickSubscription);
        }
        viewHolder.clickSubscription = ViewObservables.throttledClicks(view)
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Removal and redraw come before setting index and emitting, so
                        // subscribers already see the list without the item; position is the one
                        // captured when the row was bound.
                        items.remove(position);
                        notifyDataSetChanged();
                        item.index = position;
                        itemSelectSubject.onNext(item);
                        // The position goes to analytics as a string, e.g. "2".
                        trackSimilarItem(position + "");
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors from the click stream are only logged under this adapter's tag.
                        logError(throwable);
                    }
                });
        subscriptions.add(viewHolder.clickSubscription);
        return view;
    }

    static void logError(Throwable f) {
        Logger.error(TAG, f);
    }

    private class SimilarItemViewHolder {

        private ImageView vegIcon;
        private TextView titleView, priceView;
        private View mainLayout;
        /**
         * Subscription from this row's latest bind, kept so the next bind can remove it from the
         * shared set.
         */
        rx.Subscription clickSubscription;

        SimilarItemViewHolder(View v) {
            vegIcon = (ImageView) v.findViewById(R.id.food_item_veg_icon);
            titleView = (TextView) v.findViewById(R.id.title);
            priceView = (TextView) v.findViewById(R.id.price);
            mainLayout = v.findViewById(R.id.main_layout);
        }

        public void bind(ParentFoodItem anyItem) {
            if (!TextUtils.isEmpty(anyItem.baseItem.title)) {
                titleView.setText(anyItem.baseItem.title);
            }

            // Price is the rupee string resource followed by the raw price value, with no number
            // formatting.
            priceView.setText(context.getString(R.string.tz_rupees_unicode) + anyItem.baseItem.price);

            //show Veg Icon
            if (com.zalreto.utilities.StringUtils.isNotNull(anyItem.baseItem.isVeg)) {
                // 1 is veg and 0 non-veg; any other value hides the icon. A hidden icon is made
                // visible again when a recycled view binds a veg item.
                ViewUtils.setVisibility(vegIcon, View.VISIBLE);
                if (anyItem.baseItem.isVeg == 1) {
                    vegIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.tz_veg_icon));
                } else if (anyItem.baseItem.isVeg == 0) {
                    vegIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.tz_non_veg_icon));
                } else {
                    ViewUtils.setVisibility(vegIcon, View.GONE);
                }
            } else {
                ViewUtils.setVisibility(vegIcon, View.GONE);
            }
        }
    }

    /**
     * Sends the similar-item click with the position as desc2, only when
     * AppUtils.isMobileEndsWith4Check() returns true.
     */
    private void trackSimilarItem(String position) {
        if (AppUtils.isMobileEndsWith4Check()) {
            ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
            eventBuilder.setEventCategory("food").setEventDescFromResource(R.string.tz_food_cart_similar_item)
                    .setDesc2(position);
            ClickEvents.sendBasicClick(eventBuilder);
        }
    }
}
