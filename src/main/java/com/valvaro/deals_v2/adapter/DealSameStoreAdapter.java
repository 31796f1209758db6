/*
 * Binds a DealGenericList's data array into same-store offer rows. Each row gets a title, an image
 * with a placeholder, an optional savings message, and either a struck-through actual price next
 * to a selling price or an activate-offer label. Row clicks are throttled, open the item's
 * offerLink through DeepLinkRouter and send a click event through trackEvent. Each bind adds its
 * click subscription to the CompositeSubscription the adapter creates in its constructor.
 */
package com.valvaro.deals_v2.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.AnyRes;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.analytics.ClickEvents.EventBuilder;
import com.zalreto.view.TextView;
import com.jakewharton.rxbinding.view.RxView;
import com.valvaro.deals_v2.model.DealGenericList;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import java.util.concurrent.TimeUnit;

import app.resources.generated.R;

public class DealSameStoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Obtained once from the constructor's context and reused for every row inflation.
     */
    private LayoutInflater inflater =null;
    /**
     * May be null, or hold a null data array; getItemCount then reports zero rows, so no bind
     * runs.
     */
    DealGenericList deals;
    Context context;
    private CompositeSubscription subscriptions;
    /**
     * Sent as the content field of every click event this adapter logs.
     */
    String sourceId;

    public DealSameStoreAdapter(String sourceId, Context context, DealGenericList deals) {
        this.context = context;
        this.deals = deals;
        this.sourceId = sourceId;
        subscriptions = new CompositeSubscription();
        inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        if (deals != null && deals.data != null) {
            return deals.data.length;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false attaches nothing to parent yet; RecyclerView adds the row itself, and
        // parent only supplies layout params.
        View v = inflater.inflate(R.layout.tz_deal_same_store_offer_item, parent, false);
        return new com.valvaro.deals_v2.adapter.DealSameStoreAdapter.SameStoreViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holderTemp, final int position) {
        // The cast holds because onCreateViewHolder only ever returns SameStoreViewHolder.
        final com.valvaro.deals_v2.adapter.DealSameStoreAdapter.SameStoreViewHolder holder = (com.valvaro.deals_v2.adapter.DealSameStoreAdapter.SameStoreViewHolder) holderTemp;
        holder.title.setText(deals.data[position].title);
        ViewUtils.setImageResourceAndLoad(context, holder.image, deals.data[position].imageLink, R.drawable.tz_deal_placeholder);
        // The message is hidden when there is no price object, save is empty, or save parses to 0.
        // For example, save "50" shows tz_deal_save formatted with the tz_rupees_unicode string
        // and "50". save must be a plain integer string for parseInt to succeed.
        if (deals.data[position].dealPrice == null || TextUtils.isEmpty(deals.data[position].dealPrice.save) || Integer.parseInt(deals.data[position].dealPrice.save)==0) {
            holder.message.setVisibility(View.GONE);
        }else {
            holder.message.setVisibility(View.VISIBLE);
            holder.message.setText(String.format(context.getResources().getString(R.string.tz_deal_save),context.getResources().getString(R.string.tz_rupees_unicode),deals.data[position].dealPrice.save));
        }

        // A missing, empty or zero selling price turns the call-to-action into the green
        // activate-offer label and hides the actual price. Otherwise, for example selling "199",
        // the label reads the tz_rupees_unicode prefix plus "199" in black.
        if (deals.data[position].dealPrice == null || TextUtils.isEmpty(deals.data[position].dealPrice.selling) || Integer.parseInt(deals.data[position].dealPrice.selling) == 0) {
            holder.cta.setText(context.getResources().getString(R.string.tz_deal_activate_offer));
            holder.cta.setTextColor(context.getResources().getColor(R.color.data_meter_green));
            holder.actualPrice.setVisibility(View.GONE);
        }else {
            if (deals.data[position].dealPrice.actual != null) {
                holder.actualPrice.setVisibility(View.VISIBLE);
                holder.actualPrice.setText(context.getResources().getString(R.string.tz_rupees_unicode) + deals.data[position].dealPrice.actual);
                // OR-ing the flag adds strike-through while keeping the paint flags already set on
                // the view.
                holder.actualPrice.setPaintFlags(holder.actualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }else{
                // Hidden explicitly because a recycled row may still show an earlier item's actual
                // price.
                holder.actualPrice.setVisibility(View.GONE);
            }
            holder.cta.setTextColor(context.getResources().getColor(R.color.text_black));
            holder.cta.setText(context.getResources().getString(R.string.tz_rupees_unicode) + deals.data[position].dealPrice.selling);
        }

        // throttleFirst passes the first click and drops any further clicks within the next 500
        // ms, so a double tap opens the link only once.
        Subscription subscription = RxView.clicks(holder.layout)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Uses the position captured when this row was bound, not one re-read at
                        // click time.
                        DeepLinkRouter.resolveUrlIntent(deals.data[position].offerLink)
                                .performAction(context);
                        // The click is logged after the deep link action runs, with the row
                        // position as a string in the second description.
                        trackEvent(R.string.tz_deal_list_deal_click, sourceId, "deal_detail_other_offers", position + "", "");
                    }
                });

        subscriptions.add(subscription);

    }

    public class SameStoreViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView message;
        TextView actualPrice;
        ImageView image;
        TextView cta;
        ViewGroup layout;

        public SameStoreViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.deal_title);
            message = (TextView) itemView.findViewById(R.id.deal_message);
            image = (ImageView) itemView.findViewById(R.id.deal_img);
            cta = (TextView) itemView.findViewById(R.id.deal_cta);
            actualPrice = (TextView) itemView.findViewById(R.id.deal_actual_price);
            layout = (ViewGroup) itemView.findViewById(R.id.rl);
        }
    }

    /**
     * Builds a click event with the application context, the fixed category "deal" and the fixed
     * screen "screen_deal_detail". The remaining fields come straight from the arguments, and
     * eventDesc must be a string resource id.
     */
    public void trackEvent(@AnyRes int eventDesc, String content, String desc1, String desc2, String desc3) {
        final EventBuilder eventBuilder = new EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder
                .setEventCategory("deal")
                .setEventDescFromResource(eventDesc)
                .setScreen("screen_deal_detail")
                .setContent(content)
                .setDesc1(desc1)
                .setDesc2(desc2)
                .setDesc3(desc3);
        ClickEvents.sendBasicClick(eventBuilder);
    }
}
