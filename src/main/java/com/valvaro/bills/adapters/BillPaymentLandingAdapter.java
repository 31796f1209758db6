/*
 * RecyclerView adapter for the bill payment landing page. It shows a list of LandingItem entries
 * whose landingItemType picks one of eight holder kinds, from the banner and category grid to
 * several bill rows. onBindViewHolder branches on the holder's class and casts the item at that
 * position to the matching data type. The adapter creates three PublishSubjects and hands them to
 * the holders; callers subscribe through the getters to receive category taps, bill taps and
 * positions. It keeps the last bound banner holder, so the screen can reset that banner's
 * subscriptions or stop its auto scroll.
 */
package com.valvaro.bills.adapters;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.landing.explore.data.ExploreOffer;
import com.zalreto.landing.explore.viewholder.BannerViewHolder;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.valvaro.bills.R;
import com.valvaro.bills.data.BannerItem;
import com.valvaro.bills.data.BillClick;
import com.valvaro.bills.data.CategoryGridItem;
import com.valvaro.bills.data.LandingHeaderItem;
import com.valvaro.bills.data.MyBillItem;
import com.valvaro.bills.data.NonDueBillItem;
import com.valvaro.bills.data.SuggestedBillerItem;
import com.valvaro.bills.model.LandingItem;
import com.valvaro.bills.viewholder.CategoryGridViewHolder;
import com.valvaro.bills.viewholder.CouponHeaderHolder;
import com.valvaro.bills.viewholder.MyBillHolder;
import com.valvaro.bills.viewholder.MyBillViewHolder;
import com.valvaro.bills.viewholder.NonDueBillHolder;
import com.valvaro.bills.viewholder.NonDueBillViewHolder;
import com.valvaro.bills.viewholder.SuggestedBillerViewHolder;

import java.util.List;

public class BillPaymentLandingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = BillPaymentLandingAdapter.class.getSimpleName();

    /**
     * The caller's list is held by reference, not copied, so changes to it appear here once the
     * adapter is notified.
     */
    private List<LandingItem> items;
    private Context context;

    private rx.subscriptions.CompositeSubscription subscriptions;

    /**
     * Passed into the BillerCategoryAdapter built for each grid row, so taps from every grid
     * arrive on this one subject.
     */
    private rx.subjects.PublishSubject<android.support.v4.util.Pair<String, String>> categoryClicks;
    /**
     * Shared by five holder types (suggested billers and the four bill row kinds), so a single
     * subscriber sees taps from all of them.
     */
    private rx.subjects.PublishSubject<BillClick> billClicks;
    /**
     * Only MyBillHolder and NonDueBillHolder are given this subject.
     */
    private rx.subjects.PublishSubject<Integer> positionSubject;

    /**
     * Stays null until a banner is bound; if there are several banner rows, only the most recently
     * bound one is kept.
     */
    private BannerViewHolder bannerHolder;

    public BillPaymentLandingAdapter(List<LandingItem> items, Context c, rx.subscriptions.CompositeSubscription subscriptions) {
        this.items = items;
        this.context = c;
        this.subscriptions = subscriptions;
        this.categoryClicks = rx.subjects.PublishSubject.create();
        this.billClicks = rx.subjects.PublishSubject.create();
        this.positionSubject = rx.subjects.PublishSubject.create();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
                // The banner has a fixed 130 dp height and a -5 dp bottom margin, both converted
                // to pixels for the device, so the next row overlaps it slightly.
                View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.tz_landing_grid_header, parent, false);
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, AppUtils.dpToPx(context, 130));
                layoutParams.setMargins(0, 0, 0, AppUtils.dpToPx(context, -5));
                headerView.setLayoutParams(layoutParams);
                viewHolder = new BannerViewHolder(headerView);
                break;
            case 1:
                View gridView = LayoutInflater.from(context).inflate(R.layout.tz_grid_landing_billpayment, parent, false);
                viewHolder = new CategoryGridViewHolder(gridView, context);
                break;
            case 2:
                View categoryView = LayoutInflater.from(context).inflate(R.layout.tz_item_suggested_biller_billpayment, parent, false);
                viewHolder = new SuggestedBillerViewHolder(categoryView, subscriptions, billClicks);
                break;
            case 3:
                View myBillView = LayoutInflater.from(context).inflate(R.layout.tz_item_my_bills_billpayment, parent, false);
                viewHolder = new MyBillViewHolder(myBillView, subscriptions, context, billClicks);
                break;
            case 4:
                View couponHeaderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.tz_item_header_listing_coupons, parent, false);
                viewHolder = new CouponHeaderHolder(couponHeaderView);
                break;
            case 5:
                View nonDueBillView = LayoutInflater.from(context).inflate(R.layout.tz_item_nondue_bill_billpayment, parent, false);
                viewHolder = new NonDueBillViewHolder(nonDueBillView, subscriptions, billClicks);
                break;
            case 6:
                View billAdd = LayoutInflater.from(context).inflate(R.layout.tz_item_ubd_billpayment, parent, false);
                viewHolder = new MyBillHolder(billAdd, subscriptions, context, billClicks, positionSubject);
                break;
            case 7:
                View nonDue = LayoutInflater.from(context).inflate(R.layout.tz_item_ubc_billpayment, parent, false);
                viewHolder = new NonDueBillHolder(nonDue, subscriptions, billClicks, positionSubject);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any failure during binding, such as a ClassCastException when an item's class does not
        // match the holder its type chose, is logged and the row is left unbound instead of
        // crashing the list.
        try {
            if (holder instanceof CategoryGridViewHolder) {
                CategoryGridViewHolder categoryHolder = (CategoryGridViewHolder) holder;
                CategoryGridItem item = (CategoryGridItem) items.get(position);
                // A new BillerCategoryAdapter and a four-column GridLayoutManager are built on
                // every bind; showAll is false, so the grid shows at most eight tiles.
                categoryHolder.setupGrid(new BillerCategoryAdapter(item.billerCategoryList, context, categoryClicks, false), new GridLayoutManager(context, 4));
            } else if (holder instanceof BannerViewHolder) {
                bannerHolder = (BannerViewHolder) holder;
                BannerItem item = (BannerItem) items.get(position);
                // showOffers takes an array, so the offer list is copied into one of matching
                // size.
                bannerHolder.showOffers(item.exploreOffers.toArray(new ExploreOffer[item.exploreOffers.size()]), R.string.tz_bill_payment_banner_click);
            } else if (holder instanceof CouponHeaderHolder) {
                CouponHeaderHolder couponHeader = (CouponHeaderHolder) holder;
                LandingHeaderItem headerItem = (LandingHeaderItem) items.get(position);
                couponHeader.showCoupon(headerItem.headerText);
            } else if (holder instanceof SuggestedBillerViewHolder) {
                SuggestedBillerViewHolder viewHolder = (SuggestedBillerViewHolder) holder;
                SuggestedBillerItem item = (SuggestedBillerItem) items.get(position);
                viewHolder.bind(item);
            } else if (holder instanceof MyBillViewHolder) {
                MyBillViewHolder viewHolder = (MyBillViewHolder) holder;
                MyBillItem item = (MyBillItem) items.get(position);
                viewHolder.bind(item);
            } else if (holder instanceof NonDueBillViewHolder) {
                NonDueBillViewHolder viewHolder = (NonDueBillViewHolder) holder;
                NonDueBillItem item = (NonDueBillItem) items.get(position);
                viewHolder.bind(item);
            } else if (holder instanceof MyBillHolder) {
                // MyBillHolder and NonDueBillHolder bind the same item classes as MyBillViewHolder
                // and NonDueBillViewHolder; they differ in layout and in also receiving
                // positionSubject.
                MyBillHolder viewHolder = (MyBillHolder) holder;
                MyBillItem item = (MyBillItem) items.get(position);
                viewHolder.bind(item);
            } else if (holder instanceof NonDueBillHolder) {
                NonDueBillHolder viewHolder = (NonDueBillHolder) holder;
                NonDueBillItem item = (NonDueBillItem) items.get(position);
                viewHolder.bind(item);
            }
        } catch (Exception exception) {
            Logger.logException(TAG, exception);
        }
    }

    @Override
    public int getItemCount() {
        return (StringUtils.isEmptyList(items)) ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // landingItemType has to be between 0 and 7 to match a case in onCreateViewHolder.
        return items.get(position).landingItemType;
    }

    /**
     * Both banner calls do nothing when no banner has been bound yet.
     */
    public void resetBannerSubscriptions() {
        if (bannerHolder != null) {
            bannerHolder.resetSubscriptions();
        }
    }

    public void stopBannerAutoScroll() {
        if (bannerHolder != null) {
            bannerHolder.stopAutoScroll();
        }
    }

    /**
     * PublishSubject does not replay, so taps emitted before a subscriber attaches are lost.
     */
    public rx.subjects.PublishSubject<android.support.v4.util.Pair<String, String>> getCategoryClicks() {
        return categoryClicks;
    }

    public rx.subjects.PublishSubject<BillClick> getBillClicks() {
        return billClicks;
    }

    public rx.subjects.PublishSubject<Integer> getPositionSubject() {
        return positionSubject;
    }

}
