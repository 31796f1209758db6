/*
 * Displays an offer banner row and acts on a tap according to the offer's call-to-action. bind
 * stores the offer and sets the background colour, title alignment, title and CTA text, and the
 * optional image. onClick reads the stored offer and sends a click analytics event first. When a
 * CTA exists, it then shows a toast, posts an add-account event built from the offer, or routes a
 * deep link, chosen by the CTA's action type. The image visibility is set on both branches of
 * bind, so a recycled row does not keep the previous offer's image state.
 */
package com.valvaro.cabs.views;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.app.R;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.view.TextView;
import com.bumptech.glide.Glide;
import com.valvaro.cabs.constants.BookingCardType;
import com.valvaro.cabs.data.CabData;
import com.valvaro.cabs.data.CabsAddAccountEvent;
import com.valvaro.cabs.data.OfferBannerData;
import com.valvaro.cabs.events.CabsEventBus;

public class OfferBannerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private static final String TAG = OfferBannerViewHolder.class.getSimpleName();
    private final Context context;
    private final EventBus eventBus;
    private final View itemView;
    private OfferBannerData.Data offer;
    private TextView titleView;
    private TextView ctaView;
    private ImageView imageView;
    /**
     * Values matched against offer.cta.actionType. Any other value, such as 0 or 4, matches no
     * case, and the tap produces only the analytics event.
     */
    private static final int ACTION_TOAST = 1;
    private static final int ACTION_ADD_ACCOUNT = 2;
    private static final int ACTION_DEEPLINK = 3;

    public OfferBannerViewHolder(View itemView, Context context, EventBus eventBus) {
        super(itemView);
        this.context = context;
        this.eventBus = eventBus;
        this.itemView = itemView;
        titleView = (TextView) itemView.findViewById(R.id.tv_offer_text);
        ctaView = (TextView) itemView.findViewById(R.id.tv_cta_text);
        imageView = (ImageView) itemView.findViewById(R.id.iv_offer_image);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Logger.debug(TAG, "Clicked on an Banner offer");
        ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext()).setEventCategory("cabs").setEventDescRes(R.string.tz_cabs_mini_banner_clicked).setDesc1(offer.name).setDesc2(offer.type));
        // With no CTA, the tap ends after the analytics event.
        if (offer.cta != null) {
            switch (offer.cta.actionType) {
                case ACTION_TOAST:
                    ZalretoApplication.getInstance().showToast(offer.cta.message);
                    break;
                case ACTION_ADD_ACCOUNT:
                    // The add-account event carries a CabData, so one is assembled from the
                    // offer's fields; offer.serviceType fills both cabData.type and
                    // cabData.data.serviceType.
                    CabData cabData = new CabData();
                    cabData.data = new CabData.Data();
                    cabData.data.authenticated = offer.authenticated;
                    cabData.data.serviceType = offer.serviceType;
                    cabData.type = offer.serviceType;
                    cabData.data.type = offer.type;
                    cabData.data.signupType = offer.signupType;
                    cabData.data.inAppBooking = offer.inappBooking;

                    CabsAddAccountEvent addAccountEvent = new CabsAddAccountEvent();
                    addAccountEvent.cabData = cabData;
                    addAccountEvent.type = offer.type;
                    addAccountEvent.serviceType = offer.serviceType;
                    // Unlike a cab-row tap, this event also carries the offer's source.
                    addAccountEvent.source = offer.source;
                    // Uses the same type and service-type mapping as a cab-row tap. Only three
                    // pairs post an event, and any other pair leaves the tap with no effect beyond
                    // analytics.
                    if("ola".equals(offer.type)){
                        if("cab".equals(offer.serviceType)){
                            addAccountEvent.screen = BookingCardType.OLA_CAB_DETAILS;
                            eventBus.post(CabsEventBus.addAccountEvent, addAccountEvent);
                        }else if("auto".equals(offer.serviceType)){
                            addAccountEvent.screen = BookingCardType.OLA_AUTO_DETAILS;
                            eventBus.post(CabsEventBus.addAccountEvent, addAccountEvent);
                        }
                    }else  if("uber".equals(offer.type)) {
                        if("cab".equals(offer.serviceType)){
                            addAccountEvent.screen = BookingCardType.UBER_CAB_DETAILS;
                            eventBus.post(CabsEventBus.addAccountEvent, addAccountEvent);
                        }
                    }
                    break;
                case ACTION_DEEPLINK:
                    // An empty or null deep link is skipped; otherwise the parsed Uri is resolved
                    // by DeepLinkRouter and its action runs with this holder's context.
                    if(!TextUtils.isEmpty(offer.cta.deeplink)){
                        DeepLinkRouter.resolveIntent(Uri.parse(offer.cta.deeplink)).performAction(context);
                    }
                    break;
            }
        }
    }


    public void bind(OfferBannerData.Data offerData) {
            this.offer = offerData;
            // An empty colour string uses the dim yellow resource. A non-empty one goes to
            // Color.parseColor, which throws IllegalArgumentException for a string it cannot
            // parse, such as "yellowish".
            if(TextUtils.isEmpty(offer.bgColor))
                itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.dim_yellow));
            else
                itemView.setBackgroundColor(Color.parseColor(offer.bgColor));

        // New WRAP_CONTENT params are built on each bind and replace the title's params, so
        // gravity from a previous offer never carries over.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // alignment: 1 = left, 2 = center, 3 = right, anything else falls back to left
        if (offer.alignment == 1) {
            layoutParams.gravity = Gravity.LEFT;
        }else if(offer.alignment == 2){
            layoutParams.gravity = Gravity.CENTER;
        } else if(offer.alignment == 3){
            layoutParams.gravity = Gravity.RIGHT;
        }else {
            layoutParams.gravity = Gravity.LEFT;
        }
        titleView.setLayoutParams(layoutParams);


        ViewUtils.setTextOrVisibility(titleView, offer.name, View.GONE);
        // A missing CTA hides the CTA view outright instead of reading offer.cta.text.
        if(offer.cta != null){
            ViewUtils.setTextOrVisibility(ctaView, offer.cta.text, View.GONE);
        }else{
            ViewUtils.setVisibility(ctaView, View.GONE);
        }
            // An empty URL hides the image. Otherwise Glide loads it asynchronously and shows the
            // gray rectangle drawable if the load fails.
            if (!TextUtils.isEmpty(offer.imageUrl)) {
                imageView.setVisibility(View.VISIBLE);
                Glide.with(imageView.getContext())
                        .load(offer.imageUrl)
                        .error(R.drawable.tz_rectangle_gray)
                        .into(imageView);
            } else {
                imageView.setVisibility(View.GONE);
            }

    }
}
