/*
 * Strip showing the logo of the partner that sold the ticket. It starts hidden and becomes visible
 * only when a non-blank logo URL is set. setPartnerClickable can also reveal a tinted down arrow
 * and attach a click listener built from the caller's SoldByClickListener to the clickable area.
 */
package com.valvaro.flightsv2.mvp.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.R;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.bumptech.glide.Glide;

public class FlightsTicketSoldByView extends LinearLayout{

    private ImageView partnerLogo;
    public FlightsTicketSoldByView(Context context) {
        super(context);
        initViews(context);
    }

    public FlightsTicketSoldByView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public FlightsTicketSoldByView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * The strip starts hidden, so a booking without a partner logo takes no space.
     */
    private void initViews(Context context){
        View inflate = LayoutInflater.from(context).inflate(R.layout.tz_flights_ticket_soldby_view, this, true);
        partnerLogo = (ImageView) inflate.findViewById(R.id.iv_partner);
        // Hidden until a partner logo is set
        ViewUtils.setVisibility(this,GONE);
    }

    /**
     * A blank or null URL leaves the visibility unchanged, so a strip that was shown earlier stays
     * shown.
     */
    public void setPartner(@Nullable String logoUrl){
        if(!StringUtils.isBlank(logoUrl)){
            ViewUtils.setVisibility(this, VISIBLE);
            setPartnerLogImage(logoUrl);
        }
    }

    /**
     * The arrow and the click handler are added only when both the URL is non-blank and the
     * listener is non-null. With a logo but no listener, the strip shows without either.
     */
    public void setPartnerClickable(@Nullable String logoUrl, @Nullable SoldByClickListener listener){
        if(!StringUtils.isBlank(logoUrl)){
            ViewUtils.setVisibility(this, VISIBLE);
            setPartnerLogImage(logoUrl);
            if(StringUtils.isNotNull(listener)){
                showArrow();
                findViewById(R.id.ll_clickable_area).setOnClickListener(TicketSoldByClickListener.create(listener));
            }
        }
    }

    /**
     * Glide loads the image asynchronously into the logo view, using the logo view's context.
     */
    private void setPartnerLogImage(String logoUrl){
        Glide.with(partnerLogo.getContext())
                .load(logoUrl)
                .into(partnerLogo);
    }

    /**
     * The drawable comes from the application context, then its color filter is set to the theme's
     * primary color taken from the arrow's own context.
     */
    private void showArrow(){
        ImageView arrowDown = (ImageView) findViewById(R.id.iv_arrow_down);
        arrowDown.setImageDrawable( ContextCompat.getDrawable(ZalretoApplication.getInstanceContext(), R.drawable.tz_arrow_down));
        AppUtils.applyColorFilter(arrowDown.getDrawable(), com.zalreto.utilities.AppUtils.getThemeAttributeValue(R.attr.colorPrimary, arrowDown.getContext()));
        ViewUtils.setVisibility(arrowDown, VISIBLE);
    }

    /** A tap on the clickable sold-by area is handed to its listener. */
    static void onSoldByClicked(SoldByClickListener target, View view) {
        target.onSoldByClick();
    }

    /**
     * Callback that setPartnerClickable wires to taps on the sold-by area.
     */
    public interface SoldByClickListener{
        void onSoldByClick();
    }
}
