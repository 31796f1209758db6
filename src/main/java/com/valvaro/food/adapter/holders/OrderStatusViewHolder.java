/*
 * Renders the order status card in the food listing. The constructor looks up the card's views
 * once, and bind fills them from an order status item: it drives the status bar through an
 * OrderStatusPresenter, shows the call and details buttons, and shows an optional coupon line.
 * Clicks on refresh, call and details are throttled streams whose subscriptions go into the
 * adapter's requestSubscriptions. The click actions read back this holder's presenter and context
 * and report through trackEvent.
 */
package com.valvaro.food.adapter.holders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.user.orderdetail.views.OrderStatusBarView;
import com.zalreto.activity.user.orderdetail.views.OrderStatusPresenter;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.valvaro.food.R;
import com.valvaro.food.adapter.FoodLandingAdapter;
import com.valvaro.food.data.FoodRestaurantListingData;

public class OrderStatusViewHolder extends RecyclerView.ViewHolder
{

    private static final String LOG_TAG = OrderStatusViewHolder.class.getSimpleName();

    private OrderStatusBarView orderStatusBar;
    private View ctaLayout;
    private TextView detailsCta;
    private TextView callCta;
    private View refreshCta;
    private TextView couponText;
    private TextView helpText;
    private View statusLayout;

    /**
     * Package-private because RefreshClickAction pushes into its orderStatusRefreshStream, and
     * bind and bindCtas add click subscriptions to its requestSubscriptions.
     */
    FoodLandingAdapter presenter;

    /**
     * Taken from the item view; CallClickAction and DetailsClickAction open deep links with it.
     */
    Context context;

    /**
     * Built once per holder over the status bar, help text and status layout; bind reads and
     * writes its lastStatus.
     */
    private OrderStatusPresenter statusBarController;

    public OrderStatusViewHolder( View itemView, FoodLandingAdapter presenter )
    {
        super( itemView );
        this.presenter = presenter;
        context = itemView.getContext();
        orderStatusBar = (OrderStatusBarView) itemView.findViewById( R.id.order_status_bar );
        ctaLayout = itemView.findViewById( R.id.cta_layout );
        detailsCta = (TextView) itemView.findViewById( R.id.details_cta );
        callCta = (TextView) itemView.findViewById( R.id.call_cta );
        refreshCta = itemView.findViewById( R.id.refresh_cta );
        couponText = (TextView) itemView.findViewById( R.id.order_coupon_text );
        helpText = (TextView) itemView.findViewById( R.id.order_helptext );
        statusLayout = itemView.findViewById( R.id.order_status_layout );
        statusBarController = new OrderStatusPresenter( orderStatusBar, helpText, statusLayout );
    }

    public void bind( FoodRestaurantListingData.OrderStatusListingItem item )
    {

        // A null item, or one without orderSummary, leaves the views as an earlier bind set them
        // and adds no refresh subscription.
        if (item != null && item.orderSummary != null)
        {
            // Only when lastStatus already holds a value other than -1 and the new status differs
            // (for example 2 then 3) is lastStatus moved to 3 and setStatus called before the
            // calls below; with -1 the stored value is left unchanged.
            if(statusBarController.lastStatus != -1 && statusBarController.lastStatus != item.orderSummary.status)
            {
                statusBarController.lastStatus = item.orderSummary.status;

                statusBarController.setStatus(item.orderSummary.status);
            }

            statusBarController.setOrderStatus(item.orderSummary.type);
            statusBarController.updateStatus(item.orderSummary.status);
            statusBarController.setStatus(item.orderSummary.status);

            // Resets both texts before the coupon check below, which is the only place couponText
            // is made visible.
            ViewUtils.hide(helpText , couponText);
            helpText.setVisibility(View.GONE);

            bindCtas( item );

            if( item.orderSummary.coupon != null && !TextUtils.isEmpty( item.orderSummary.coupon.message ) )
            {
                couponText.setVisibility( View.VISIBLE );
                couponText.setText( item.orderSummary.coupon.message );
            }

            // Runs on every bind that reaches here, so rebinding the same item tracks another
            // appear event.
            trackEvent( "appear" );
            // Each bind adds one more refresh subscription to the adapter's list;
            // RefreshClickAction pushes true into the adapter's refresh stream and
            // RefreshErrorAction logs any error.
            presenter.requestSubscriptions.add( ViewObservables.throttledClicks( refreshCta )
                    .subscribeOn( rx.android.schedulers.AndroidSchedulers.mainThread() )
                    .subscribe( RefreshClickAction.create( this ),
                            RefreshErrorAction.getInstance() ) );
        }
    }

    private void bindCtas( FoodRestaurantListingData.OrderStatusListingItem item )
    {
        // With neither CTA present the method returns at once and leaves ctaLayout's visibility
        // unchanged.
        if( item.primaryCta != null || item.secondaryCta != null )
        {
            ctaLayout.setVisibility( View.VISIBLE );
        }
        else
        {
            return;
        }

        if( item.primaryCta != null )
        {
            // A primary CTA with empty text gets no text, no click subscription and no visibility
            // change on callCta.
            if( TextUtils.isEmpty( item.primaryCta.text ) == false )
            {
                callCta.setText( item.primaryCta.text );
                presenter.requestSubscriptions.add( ViewObservables.throttledClicks( callCta )
                        .subscribe( CallClickAction.create( this, item ),
                                CallClickErrorAction.getInstance() ) );
                callCta.setVisibility( View.VISIBLE );
            }
        }
        else
                callCta.setVisibility( View.GONE );

        if( item.secondaryCta != null )
        {
            // Unlike callCta, detailsCta is shown whenever secondaryCta exists, even with empty
            // text, but it only gets a click subscription when the text is non-empty.
            if( TextUtils.isEmpty( item.secondaryCta.text ) == false )
            {
                detailsCta.setText( item.secondaryCta.text );
                presenter.requestSubscriptions.add( ViewObservables.throttledClicks( detailsCta )
                        .subscribe( DetailsClickAction.create( this, item ) ) );
            }
            detailsCta.setVisibility( View.VISIBLE );
        }
        else
            detailsCta.setVisibility( View.GONE );
    }

    /**
     * Console log a local error while performing {@link RefreshErrorAction}
     * @param throwable request error
     */
    static void logRefreshError(Throwable throwable) {
        Logger.logError(LOG_TAG, throwable);
    }

    /**
     * Console log a local error while performing {@link CallClickErrorAction}
     * @param throwable request error
     */
    static void logCallClickError(Throwable throwable) {
        Logger.logError(LOG_TAG, throwable);
    }

    void trackEvent( String eventType )
    {
        // Events are sent only when AppUtils.isMobileEndsWith4 returns true; otherwise the call
        // does nothing.
        if( AppUtils.isMobileEndsWith4() )
        {
            ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(
                    ZalretoApplication.getInstanceContext() );

            // Each event carries category food, the CSR card description string, and the event
            // type (appear, call_click, details_click or refresh_click) as desc1.
            builder.setEventCategory( "food" ).setEventDescFromResource( R.string.tz_food_CSR_card ).setDesc1( eventType );

            ClickEvents.sendBasicClick( builder );
        }
    }
}
