/*
 * Custom view that shows a locker card. It inflates its layout into itself during construction and
 * caches the child views, then fills them from a locker item passed to setData. A null item hides
 * the whole card. Otherwise each text field is filled or hidden on its own, and a flag toggles the
 * locker icon.
 */
package com.valvaro.bullion.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.bullion.R;
import com.valvaro.bullion.model.BullionLockerItemData;

public class BullionLockerLayout extends RelativeLayout {

    private final Context context;

    private TextView balanceView;
    private TextView amountView;
    private TextView quantityView;
    private TextView quantitySubtextView;
    private TextView amountSubtextView;
    private ImageView lockerIcon;

    public BullionLockerLayout(Context context) {
        this(context, null);
    }

    public BullionLockerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, so the layout is inflated and the views bound before any setData
     * call.
     */
    public BullionLockerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflateLayout();
    }

    private void inflateLayout() {
        // Passing this as the root attaches the inflated children to this RelativeLayout, and the
        // returned view is this layout itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.tz_locker_layout, this);
        bindViews(view);
    }

    private void bindViews(View v) {
        balanceView = (TextView) v.findViewById(R.id.tv_bullion_locker_balance);

        lockerIcon = (ImageView) v.findViewById(R.id.iv_locker);

        amountView = (TextView) v.findViewById(R.id.tv_locker_amount);
        // Amount and quantity get the application's bold typeface once, at bind time.
        amountView.setTypeface(ZalretoApplication.boldTypeface);

        quantityView = (TextView) v.findViewById(R.id.tv_locker_quantity);
        quantityView.setTypeface(ZalretoApplication.boldTypeface);

        quantitySubtextView = (TextView) v.findViewById(R.id.tv_locker_quantity_subtext);

        amountSubtextView = (TextView) v.findViewById(R.id.tv_locker_amount_subtext);
    }

    /**
     * Null data gives GONE, so the card takes no space. Otherwise the view is made VISIBLE before
     * binding, which undoes an earlier hide.
     */
    public void setData(BullionLockerItemData data, boolean setLockerIcon) {
        if (data == null)
            setVisibility(GONE);
        else {
            setVisibility(VISIBLE);
            bindData(data, setLockerIcon);
        }
    }

    private void bindData(BullionLockerItemData data, boolean setLockerIcom) {
        if (setLockerIcom)
            ViewUtils.setVisibility(lockerIcon, VISIBLE);
        else
            ViewUtils.setVisibility(lockerIcon, GONE);
        // The localized locker balance string is passed as the fallback for the balance title.
        ViewUtils.setTextWithFallback(balanceView, data.balanceTitle, context.getString(R.string.tz_locker_balance));
        // Each value field passes INVISIBLE rather than GONE. An INVISIBLE view keeps its space,
        // so siblings positioned relative to it stay in place.
        ViewUtils.setTextOrVisibility(amountView, data.amount, INVISIBLE);
        ViewUtils.setTextOrVisibility(quantityView, data.quantity, INVISIBLE);
        ViewUtils.setTextOrVisibility(quantitySubtextView, data.quantitySubtext, INVISIBLE);
        ViewUtils.setTextOrVisibility(amountSubtextView, data.amountSubtext, INVISIBLE);
    }


}
