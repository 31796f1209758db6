/*
 * Collapsible card for one flight leg in the cancellation flow. The header shows the airline icon,
 * cities, a sub-text line and a trip arrow. A child container below it holds views added by
 * callers. Construction inflates the layout, binds children, builds a height animator over the
 * child container and wires the collapse area to toggleExpand. toggleExpand then animates the
 * container and flips the collapse area by 180 degrees. setDetails fills the header, with leg
 * index 1 marked by the return arrow.
 */
package com.valvaro.flightsv2.mvp.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalreto.R;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.bumptech.glide.Glide;
import com.valvaro.flightsv2.helper.ViewHeightAnimator;
import com.valvaro.flightsv2.model.FightsCancelOnewayFlightDetails;

public class FlightsCancelContainerView extends LinearLayout{

    /**
     * Kept for inflation and for the image loader in setDetails.
     */
    private final Context context;
    private ImageView airlineIcon;
    private TextView srcCityTv;
    private ImageView tripArrow;
    private TextView desCityTv;
    private TextView subTextTv;
    private LinearLayout childContainer;
    private LinearLayout collapseLayout;

    /**
     * Animates the child container's height. It is created once in init and shared by every
     * toggle.
     */
    private ViewHeightAnimator expandHelper;

    public FlightsCancelContainerView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public FlightsCancelContainerView(Context context,
            AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public FlightsCancelContainerView(Context context,
            AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Order matters: views must be bound before the animator is built over childContainer, and the
     * click listener is attached only once the animator exists.
     */
    private void init() {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.tz_flights_cancel_container_view,this ,true);
        bindViews(view);
        setupExpand();
        collapseLayout.setOnClickListener(FlightsCancelContainerClickListener.create(this));
    }

    private void bindViews(View view) {
        airlineIcon = (ImageView) view.findViewById(R.id.iv_airline_icon);
        srcCityTv = (TextView) view.findViewById(R.id.tv_src_city);
        tripArrow = (ImageView) view.findViewById(R.id.iv_trip_arrow);
        desCityTv = (TextView) view.findViewById(R.id.tv_des_city);
        subTextTv = (TextView) view.findViewById(R.id.tv_airline_num_dates);
        collapseLayout = (LinearLayout) view.findViewById(R.id.tz_collapse_icon_layout);
        childContainer = (LinearLayout) view.findViewById(R.id.rl_container);
        // Kept as a local variable because only its tint is set here. The rotation in toggleExpand
        // is applied to the enclosing collapse layout.
        ImageView collapseIcon = (ImageView) view.findViewById(R.id.tz_collapse_icon);
        AppUtils.setTint(collapseIcon, com.zalreto.utilities.AppUtils.getThemeAttributeValue(R.attr.colorPrimary, getContext()));
    }

    private void setupExpand() {
        expandHelper = new ViewHeightAnimator.Builder(childContainer).build();
    }

    /**
     * Each call turns the collapse layout by a further 180 degrees, so the icon points alternately
     * down and up.
     */
    public void toggleExpand(){
        expandHelper.toggle();
        collapseLayout.setRotation(collapseLayout.getRotation() + 180);
    }

    /**
     * The airline icon is loaded and center-cropped into the header. Leg index 1 switches the
     * arrow to the return drawable, and any other index leaves the arrow as it is.
     */
    public void setDetails(FightsCancelOnewayFlightDetails details, int legIndex) {
        Glide.with(context).load(details.iconUrl).centerCrop().into(airlineIcon);
        ViewUtils.setText(srcCityTv, details.src.city);
        ViewUtils.setText(desCityTv, details.des.city);
        ViewUtils.setText(subTextTv, details.subText);
        // The return leg shows a return arrow
        if(legIndex == 1)
            tripArrow.setImageDrawable(ContextCompat.getDrawable(tripArrow.getContext(), R.drawable.tz_flight_return_arrow_icon));
    }

    /**
     * Inserts at index 0, so each added view goes above the earlier ones and the last one added
     * shows first. It passes the container's own layout params object for the child.
     */
    public void addChildView(View view){
        childContainer.addView(view, 0,childContainer.getLayoutParams());
    }

    /**
     * Exposes the container itself, so callers can change its children directly rather than
     * through addChildView.
     */
    public LinearLayout getChildContainerView() {
       return childContainer;
    }
}
