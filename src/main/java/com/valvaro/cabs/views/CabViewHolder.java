/*
 * Displays one cab option as a RecyclerView row: the constructor looks up the child views once,
 * bind() fills them from a CabData, and a tap on the row goes to onClick(). bind() must run before
 * any click, because onClick() reads the cabData field that bind() stores. Holders are reused for
 * other rows, so bind() and bindPricingChange() set the text, colour and visibility of every
 * optional view on each call, not only when data is present. A click first sends an analytics
 * event and then, for some provider type and service type pairs, posts a CabsAddAccountEvent on
 * the injected EventBus naming the detail screen to open.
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
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickHandler.ClickEventBuilder;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.valvaro.cabs.CabsActivity;
import com.valvaro.cabs.constants.BookingCardType;
import com.valvaro.cabs.data.CabData;
import com.valvaro.cabs.data.CabsAddAccountEvent;
import com.valvaro.cabs.events.CabsEventBus;

import app.generated.res.R;

public class CabViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
{
    private static final String TAG = CabViewHolder.class.getSimpleName();
    /**
     * A price estimate equal to this string after trimming is shown as is, without the character
     * prefix bind() adds to other estimates.
     */
    private static final String SEPARATOR = "-";
    private final Context context;
    private final EventBus eventBus;
    private ImageView logo;
    private com.zalreto.view.TextView nameView;
    private com.zalreto.view.TextView subnameView;
    private com.zalreto.view.TextView priceView;
    private com.zalreto.view.TextView timeView;
    private com.zalreto.view.TextView labelView;
    private CabData cabData;

    private View rsdView;
    private View lowPeakLayout;
    private com.zalreto.view.TextView lowPeakView;
    private final ImageView fareChangeIcon;

    /**
     * Child views are looked up once per holder, so each later bind() only sets values; the holder
     * registers itself as the row's click listener.
     */
    public CabViewHolder(View itemView, Context context, EventBus eventBus)
    {
        super(itemView);
        this.context = context;
        this.eventBus = eventBus;

        itemView.setOnClickListener(this);
        logo = (ImageView) itemView.findViewById(R.id.iv_cab_logo);
        nameView = (com.zalreto.view.TextView) itemView.findViewById(R.id.tv_cab_name);
        subnameView = (com.zalreto.view.TextView) itemView.findViewById(R.id.tv_cab_subname);
        priceView = (com.zalreto.view.TextView) itemView.findViewById(R.id.tv_cab_est_price);
        timeView = (com.zalreto.view.TextView) itemView.findViewById(R.id.tv_cab_time);
        labelView = (com.zalreto.view.TextView) itemView.findViewById(R.id.tv_cab_label);

        rsdView = itemView.findViewById(R.id.rsd);

        lowPeakLayout = itemView.findViewById(R.id.ll_low_peak_price);
        lowPeakView = (com.zalreto.view.TextView) itemView.findViewById(R.id.tv_cab_low_peak);
        fareChangeIcon = (ImageView) itemView.findViewById(R.id.iv_fare_change_icon);
    }

    @Override
    public void onClick(View v)
    {
        Logger.debug(TAG, "Clicked on a cab");
        CabData.Data data = this.cabData.data;
        ClickEventBuilder clickEventBuilder = new ClickEventBuilder();
        clickEventBuilder.setEventCategory("cabs");
        clickEventBuilder.setContent("click");
        clickEventBuilder.setDesc1(data.type);
        clickEventBuilder.setDesc2(data.name);
        // surcharge is optional, so desc3 stays unset when it is absent.
        if(data.surcharge != null)
        {
            clickEventBuilder.setDesc3(data.surcharge.value);
        }
        clickEventBuilder.setDesc4(String.valueOf(data.eta));
        clickEventBuilder.setDesc5(data.priceEstimate);
        // getLayoutPosition() is zero-based, so the first row is reported as "1".
        clickEventBuilder.setDesc6(String.valueOf(getLayoutPosition() + 1));
        clickEventBuilder.setDesc7(data.serviceType);

        clickEventBuilder.setDesc8("Yes");
        clickEventBuilder.setDesc9(data.authenticated ? "Yes" : "No");

        clickEventBuilder.setEventDesc("Cabs_CabClicked");
        ZalretoApplication.getInstance().appComponent.analytics().onAdvancedClick(clickEventBuilder);

        // The analytics event above is sent for every click, while this event is posted only for
        // the type and serviceType pairs matched below.
        CabData.Data valvaroCab = cabData.data;
        CabsAddAccountEvent cabsWrapper = new CabsAddAccountEvent();
        cabsWrapper.cabData = cabData;
        cabsWrapper.type = valvaroCab.type;
        cabsWrapper.serviceType = valvaroCab.serviceType;
        cabsWrapper.rsdCampaignId = valvaroCab.rsdCampaignId;
        cabsWrapper.showRsd = valvaroCab.showRsd;
        cabsWrapper.name = valvaroCab.name;

        // Each matched pair picks its BookingCardType screen; a known type with an unmatched
        // serviceType, or an unknown type, posts nothing, so the click has no effect beyond
        // analytics.
        if ("ola".equals(valvaroCab.type))
        {
            if ("cab".equals(valvaroCab.serviceType))
            {
                cabsWrapper.screen = BookingCardType.OLA_CAB_DETAILS;
                eventBus.post(CabsEventBus.addAccountEvent, cabsWrapper);
            }
            else if ("auto".equals(valvaroCab.serviceType))
            {
                cabsWrapper.screen = BookingCardType.OLA_AUTO_DETAILS;
                eventBus.post(CabsEventBus.addAccountEvent, cabsWrapper);
            }
        }
        else if ("uber".equals(valvaroCab.type))
        {
            if ("cab".equals(valvaroCab.serviceType))
            {
                cabsWrapper.screen = BookingCardType.UBER_CAB_DETAILS;
                eventBus.post(CabsEventBus.addAccountEvent, cabsWrapper);
            }
        }
        else if ("jugnoo".equals(valvaroCab.type))
        {
            if ("auto".equals(valvaroCab.serviceType))
            {
                cabsWrapper.screen = BookingCardType.JUGNOO_AUTO_DETAILS;
                eventBus.post(CabsEventBus.addAccountEvent, cabsWrapper);
            }
        }
        else if ("mega".equals(valvaroCab.type))
        {
            if ("cab".equals(valvaroCab.serviceType))
            {
                cabsWrapper.screen = BookingCardType.MEGA_CABS_DETAILS;
                eventBus.post(CabsEventBus.addAccountEvent, cabsWrapper);
            }
        }
    }

    /**
     * Keeps cabData for onClick() and rewrites every view of the recycled row from it.
     */
    public void bind(CabData cabData)
    {
        this.cabData = cabData;
        CabData.Data cab = cabData.data;

        int drawable = CabsActivity.providerIconFor(cab.type, cab.iconId);
        logo.setImageResource(drawable);

        // Colours are reset on each bind so a recycled row does not keep colours from a previous
        // row.
        subnameView.setTextColor(ContextCompat.getColor(context, R.color.green));
        timeView.setTextColor(ContextCompat.getColor(context, R.color.text_black));

        nameView.setText(cab.name);
        // An empty or null statusText hides the subname line entirely rather than leaving a blank
        // gap.
        if (TextUtils.isEmpty(cab.statusText))
        {
            subnameView.setVisibility(View.GONE);
        }
        else
        {
            subnameView.setVisibility(View.VISIBLE);
            subnameView.setText(cab.statusText);
        }

        // Example: an estimate of " - " is shown unchanged, while "120" is shown with the escaped
        // character in front of it.
        if(!TextUtils.isEmpty(cab.priceEstimate) && SEPARATOR.equalsIgnoreCase(cab.priceEstimate.trim()))
        {
            ViewUtils.setText(priceView, cab.priceEstimate);
        }
        else
        {
            ViewUtils.setText(priceView, "\u20b9" + cab.priceEstimate);
        }
        timeView.setText(cab.etaText);

        // The label starts hidden on each bind; the call at the end then decides its final text
        // and visibility from cab.label.
        labelView.setVisibility(View.GONE);

        bindPricingChange(cab);

        // The null check comes first because showRsd is compared with == 1, which unboxes it; the
        // preference key joins type, name and campaign id with underscores, e.g. type "a", name
        // "Mini", campaign "42" gives "a_Mini_42".
        if(cab.showRsd!=null && cab.showRsd == 1 && (!TextUtils.isEmpty(cab.rsdCampaignId)))
        {
            // the rsd badge stays hidden once its preference flag is set
            boolean redeemed = PreferenceStore.getInstance().getBoolean(cab.type + "_" + cab.name + "_" + cab.rsdCampaignId, false);
            if(!redeemed)
            {
                rsdView.setVisibility(View.VISIBLE);
            }
            else
            {
                rsdView.setVisibility(View.GONE);
            }
        }
        else
        {
            rsdView.setVisibility(View.GONE);
        }

        ViewUtils.setTextOrVisibility(labelView, cab.label,View.GONE);
    }

    /**
     * Peak pricing text wins over low pricing text when both are set; the shared row shows the
     * matching up or down fare icon, and with neither text the whole row is hidden.
     */
    private void bindPricingChange(CabData.Data cab)
    {
        if (!TextUtils.isEmpty(cab.peakPricingText))
        {
            lowPeakLayout.setVisibility(View.VISIBLE);
            lowPeakView.setText(cab.peakPricingText);
            ViewUtils.resetImage(fareChangeIcon, R.drawable.tz_fare_up);
        }
        else if (!TextUtils.isEmpty(cab.lowPricingText))
        {
            lowPeakLayout.setVisibility(View.VISIBLE);
            lowPeakView.setText(cab.lowPricingText);
            ViewUtils.resetImage(fareChangeIcon, R.drawable.tz_fare_down);
        }
        else
        {
            lowPeakLayout.setVisibility(View.GONE);
        }
    }
}
