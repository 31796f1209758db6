/*
 * Renders an UnavailableCab row and handles taps on the whole row. bind stores the ride and fills
 * name, status, price and ETA text. It then uses a preference flag to decide whether the RSD
 * marker shows and picks the peak or low pricing banner. onClick reads the stored ride, sends an
 * analytics event describing it, then posts an add-account event on the event bus for three type
 * and service-type pairs; other pairs post nothing. Because onClick reads the field that bind
 * sets, a tap before the first bind has no ride to read.
 */
package com.valvaro.cabs.views;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zalreto.ZalretoApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.app.R;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.AnalyticsEvent;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.view.TextView;
import com.valvaro.cabs.CabsActivity;
import com.valvaro.cabs.constants.BookingCardType;
import com.valvaro.cabs.data.CabData;
import com.valvaro.cabs.data.CabsAddAccountEvent;
import com.valvaro.cabs.data.UnavailableCab;
import com.valvaro.cabs.events.CabsEventBus;

public class CabViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener {
    private static final String TAG = CabViewHolder2.class.getSimpleName();
    private final Context context;
    private final EventBus eventBus;
    private TextView nameView;
    private TextView subNameView;
    private TextView priceView;
    private TextView etaView;
    private TextView labelView;
    private View rsdView;
    private ImageView logoView;
    private TextView lowPeakView;
    private UnavailableCab ride;
    private View lowPeakContainer;
    private final ImageView fareChangeIconView;


    /**
     * Child views are looked up once here. Later binds only change their content and visibility,
     * so each bind must set every view an earlier row might have changed.
     */
    public CabViewHolder2(View itemView, Context context, EventBus eventBus) {
        super(itemView);
        this.context = context;
        this.eventBus = eventBus;
        itemView.setOnClickListener(this);
        logoView = (ImageView) itemView.findViewById(R.id.iv_cab_logo);
        nameView = (TextView) itemView.findViewById(R.id.tv_cab_name);
        subNameView = (TextView) itemView.findViewById(R.id.tv_cab_subname);
        priceView = (TextView) itemView.findViewById(R.id.tv_cab_est_price);
        etaView = (TextView) itemView.findViewById(R.id.tv_cab_time);
        labelView = (TextView) itemView.findViewById(R.id.tv_cab_label);
        rsdView = itemView.findViewById(R.id.rsd);
        lowPeakContainer = itemView.findViewById(R.id.ll_low_peak_price);
        lowPeakView = (TextView) itemView.findViewById(R.id.tv_cab_low_peak);
        fareChangeIconView = (ImageView) itemView.findViewById(R.id.iv_fare_change_icon);
    }

    /**
     * The analytics builder fills desc fields in a fixed order; desc3 is set only when a surcharge
     * exists and is left unset otherwise.
     */
    @Override
    public void onClick(View view) {
        Logger.debug(TAG, "Clicked on a cab");
        CabData.Data data = ride.data;
        AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder();
        builder.setEventCategory("cabs");
        builder.setContent("click");
        builder.setDesc1(data.type);
        builder.setDesc2(data.name);
        if(data.surcharge != null){
            builder.setDesc3(data.surcharge.value);
        }
        builder.setDesc4(String.valueOf(data.eta));
        builder.setDesc5(data.priceEstimate);
        // The event reports a 1-based position: the first row, at layout position 0, is sent as
        // "1".
        builder.setDesc6(String.valueOf(getLayoutPosition() + 1));
        builder.setDesc7(data.serviceType);
        builder.setDesc8("No");
        builder.setDesc9(data.authenticated ? "Yes" : "No");
        builder.setEventDesc("Cabs_CabClicked");
        ZalretoApplication.getInstance().appComponent.analyticsTracker().track(builder);
        // The same stored ride feeds the add-account event, which carries the whole ride plus its
        // type and service type.
        CabData.Data data1 = ride.data;
        CabsAddAccountEvent addAccountEvent = new CabsAddAccountEvent();
        addAccountEvent.cabData = ride;
        addAccountEvent.type = data1.type;
        addAccountEvent.serviceType = data1.serviceType;
        // The screen is chosen from the type and service-type pair, and the post happens only
        // inside a matched branch. A matched type with an unlisted service type, or any other
        // type, sends analytics but no add-account event.
        if("ola".equals(data1.type)){
            if("cab".equals(data1.serviceType)){
                addAccountEvent.screen = BookingCardType.OLA_CAB_DETAILS;
                eventBus.post(CabsEventBus.addAccountEvent, addAccountEvent);
            }else if("auto".equals(data1.serviceType)){
                addAccountEvent.screen = BookingCardType.OLA_AUTO_DETAILS;
                eventBus.post(CabsEventBus.addAccountEvent, addAccountEvent);
            }
        }else if("uber".equals(data1.type)) {
            if("cab".equals(data1.serviceType)){
                addAccountEvent.screen = BookingCardType.UBER_CAB_DETAILS;
                eventBus.post(CabsEventBus.addAccountEvent, addAccountEvent);
            }
        }
    }

    public void bind(UnavailableCab ride) {
        this.ride = ride;
        CabData.Data cabData = ride.data;
        logoView.setImageResource(CabsActivity.providerIconFor(cabData.type, cabData.iconId));
        subNameView.setTextColor(ContextCompat.getColor(context, R.color.gray_dark));
        etaView.setTextColor(ContextCompat.getColor(context, R.color.red));
        nameView.setText(cabData.name);
        // An empty or null status text hides the sub-name line, and a non-empty one makes it
        // visible again on rebind.
        if (TextUtils.isEmpty(cabData.statusText)) {
            subNameView.setVisibility(View.GONE);
        } else {
            subNameView.setVisibility(View.VISIBLE);
            subNameView.setText(cabData.statusText);
        }
        priceView.setText("\u20b9" + cabData.priceEstimate);
        etaView.setText(cabData.etaText);
        labelView.setVisibility(View.GONE);
        ViewUtils.setTextOrVisibility(labelView, cabData.label, View.GONE);
        // the RSD marker shows only while no preference is set for this cab and campaign
        if(cabData.showRsd != null && cabData.showRsd == 1 && !TextUtils.isEmpty(cabData.rsdCampaignId)){
            // The preference key joins type, name and campaign id with underscores: type "a", name
            // "Mini" and campaign "c1" give "a_Mini_c1". A stored true hides the marker, and a
            // missing key reads as false, so the marker shows.
            if(!PreferenceStore.getInstance().getBoolean(cabData.type+"_" + cabData.name+"_"+cabData.rsdCampaignId, false)){
                rsdView.setVisibility(View.VISIBLE);
            }else{
                rsdView.setVisibility(View.GONE);
            }
        }else{
            // Reached when showRsd is null, is not 1, or the campaign id is empty. The null test
            // comes first because comparing a null boxed value with 1 would throw.
            rsdView.setVisibility(View.GONE);
        }
        bindPricing(cabData);


    }

    /**
     * Peak text takes priority: when both peak and low texts are set, only the peak text shows,
     * with the fare-up icon. When neither is set, the whole container is hidden.
     */
    private void bindPricing(CabData.Data cabData) {
        if (!TextUtils.isEmpty(cabData.peakPricingText)) {
            lowPeakContainer.setVisibility(View.VISIBLE);
            lowPeakView.setText(cabData.peakPricingText);
            ViewUtils.resetImage(fareChangeIconView, R.drawable.tz_fare_up);
        } else if (!TextUtils.isEmpty(cabData.lowPricingText)) {
            lowPeakContainer.setVisibility(View.VISIBLE);
            lowPeakView.setText(cabData.lowPricingText);
            ViewUtils.resetImage(fareChangeIconView, R.drawable.tz_fare_down);
        } else {
            lowPeakContainer.setVisibility(View.GONE);
        }
    }
}
