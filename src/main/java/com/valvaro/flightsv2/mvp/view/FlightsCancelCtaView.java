/*
 * Shows up to three call-to-action buttons from a list of cancel CTAs. Each visible button is tied
 * to a throttled click stream that passes the matching CTA's action to
 * SortTypeView.onSortTypeSelected. Subscriptions collect in one composite and are disposed when
 * the view is detached from its window. An empty list hides the whole view.
 */
package com.valvaro.flightsv2.mvp.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zalreto.R;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.flightsv2.model.FlightsCancelCTA;
import com.valvaro.flightsv2.mvp.contract.SortTypeView;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class FlightsCancelCtaView extends LinearLayout {
    /**
     * Milliseconds passed to throttledClicks, so repeated taps on a button within a second trigger
     * its action only once.
     */
    private final long debounceTime = 1000;
    private Button firstButton;
    private Button secondButton;
    private Button thirdButton;
    /**
     * Holds every click subscription from setCtas until onDetachedFromWindow disposes of them
     * together.
     */
    private CompositeSubscription subscriptions;

    public FlightsCancelCtaView(Context context) {
        super(context);
        initViews(context);
    }

    public FlightsCancelCtaView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }
    public FlightsCancelCtaView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }
    private void initViews(Context context){
        LayoutInflater inflater = LayoutInflater.from(context);
        View  view = inflater.inflate(R.layout.tz_flight_cancel_cta_view,this, true);
        firstButton = (Button) view.findViewById(R.id.btn_cta1);
        secondButton = (Button) view.findViewById(R.id.btn_cta2);
        thirdButton = (Button) view.findViewById(R.id.btn_cta3);
        subscriptions = new CompositeSubscription();
    }

    /**
     * The second and third buttons are hidden first, then re-shown only when the list has enough
     * entries. Entries beyond the third are ignored. Each button's action reads its CTA by a fixed
     * index (0, 1 or 2) from the same list, which is why an action is attached only when the list
     * is long enough.
     */
    public void setCtas(@NonNull List<FlightsCancelCTA> list, @NonNull SortTypeView sortTypeView){
        if(StringUtils.isEmptyList(list)){
            ViewUtils.setVisibility(this,GONE);
        } else{
            ViewUtils.setVisibility(this,VISIBLE);
            ViewUtils.setVisibility(secondButton,GONE);
            ViewUtils.setVisibility(thirdButton,GONE);
            ViewUtils.setTextOrVisibility(firstButton,list.get(0).text, GONE);
            setCtaRedBgWhiteFonts(firstButton);
            // The first action always reads index 0, which this else branch guarantees exists.
            subscriptions.add(ViewObservables.throttledClicks(firstButton, debounceTime).subscribe(FlightsCancelFirstAction.create(sortTypeView, list)));
            if(list.size() > 1){
                ViewUtils.setTextOrVisibility(secondButton,list.get(1).text,GONE);
                setCtaWhiteBgRedFonts(firstButton);
                subscriptions.add(ViewObservables.throttledClicks(secondButton, debounceTime).subscribe(FlightsCancelSecondAction.create(sortTypeView, list)));

                if(list.size() > 2){
                    ViewUtils.setTextOrVisibility(thirdButton,list.get(2).text,GONE);
                    subscriptions.add(ViewObservables.throttledClicks(thirdButton, debounceTime).subscribe(FlightsCancelThirdAction.create(sortTypeView, list)));
                }
            }


        }
    }

    /**
     * Outlined style: a bordered background with text in the theme's primary color.
     */
    private void setCtaWhiteBgRedFonts(Button btn){
        btn.setBackgroundDrawable(ContextCompat.getDrawable(btn.getContext(), R.drawable.tz_red_boundary_rectangle));
        btn.setTextColor(com.zalreto.utilities.AppUtils.getThemeAttributeValue(R.attr.colorPrimary, btn.getContext()));
    }

    /**
     * Filled style: the button selector background with white text.
     */
    private void setCtaRedBgWhiteFonts(Button btn){
        btn.setBackgroundDrawable(ContextCompat.getDrawable(btn.getContext(), R.drawable.tz_cta_button_selector));
        btn.setTextColor(ContextCompat.getColor(btn.getContext(), R.color.white));
    }

    /**
     * Disposing here stops the throttled click streams from outliving the view.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        NetworkModule.disposeSubscription(subscriptions);
    }


}
