/*
 * Renders one selectable room option (radio state, title, final price, struck-through original
 * price, optional discount and a list of policy rows) and reports taps back to the
 * HotelDetailView. Row and radio-button clicks are subscribed once in the constructor. Policy
 * info-icon clicks are rebuilt on every bind inside a child CompositeSubscription that
 * clearPolicies swaps out. Tapping an info icon calls showTooltip, which builds a tooltip placed
 * within the option frame. bind must run before any click so that optionIndex and roomIndex hold
 * the row's position.
 */
package com.valvaro.hotels.view;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.hotels.ResourceIds.Ids;
import com.valvaro.hotels.ResourceIds.Layouts;
import com.valvaro.hotels.listeners.HotelDetailView;
import com.valvaro.hotels.models.HotelRoomOption;
import com.valvaro.hotels.mvp.model.HotelDetailData;

import java.util.List;

public class RoomOptionViewHolder extends RecyclerView.ViewHolder {
    /**
     * Package-private so that RoomClickCallback and RoomTapCallback can read it at click time;
     * only bind sets it.
     */
    int optionIndex;
    int roomIndex;
    private Context context;
    private RadioButton radioButton;
    private TextView titleView;
    private TextView finalPriceView;
    private TextView originalPriceView;
    private TextView discountView;
    private LinearLayout policiesLayout;
    private FrameLayout roomOptionFrame;
    /**
     * Holds the last tooltip built by showTooltip; each call replaces it.
     */
    private com.d.a.d_2 roomTooltip;

    /**
     * Owned by the caller; every click subscription made here is added to it, so unsubscribing it
     * releases all of them.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;

    /** Click subscriptions for the policy rows currently shown; replaced on each rebuild. */
    private rx.subscriptions.CompositeSubscription policySubscriptions;


    public RoomOptionViewHolder(View itemView, HotelDetailView listener,
                                rx.subscriptions.CompositeSubscription compositeSubscription,
                                Context baseContext) {
        super(itemView);
        context = baseContext;
        subscriptions = compositeSubscription;
        radioButton = (RadioButton) itemView.findViewById(Ids.radio_room);
        titleView = (TextView) itemView.findViewById(Ids.option_room);
        finalPriceView = (TextView) itemView.findViewById(Ids.view_price_final_room);
        originalPriceView = (TextView) itemView.findViewById(Ids.view_price_original_room);
        // The strike-through flag is OR-ed into the existing paint flags once, so any other flags
        // on the original price stay set.
        originalPriceView.setPaintFlags(originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        discountView = (TextView) itemView.findViewById(Ids.view_discount_room);
        policiesLayout = (LinearLayout) itemView.findViewById(Ids.layout_policies_room);
        roomOptionFrame = (FrameLayout) itemView.findViewById(Ids.frame_room_option);
        // Tapping the row or its radio button both select this option
        subscriptions.add(ViewObservables.throttledClicks(itemView)
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(RoomClickCallback.create(this, listener),
                        ThrowableLogger.getInstance()));
        // subscribeOn with the main-thread scheduler makes the subscription to the radio button's
        // clicks happen on Android's main thread, the same as the row subscription above.
        subscriptions.add(ViewObservables.throttledClicks(radioButton)
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(RoomTapCallback.create(this, listener),
                        ThrowableLoggerForRooms.getInstance()));
    }

    /**
     * The indexes are stored before anything else so that later clicks report this position. A
     * null or empty policies list only hides the container. Otherwise the container is shown and
     * rebuilt from the full list.
     */
    public void bind(HotelRoomOption option,
                     int roomIndex,
                     int optionIndex) {
        this.roomIndex = roomIndex;
        this.optionIndex = optionIndex;
        radioButton.setChecked(option.isSelected);
        ViewUtils.setText(titleView, option.title);
        ViewUtils.setText(finalPriceView, option.fPrice);
        ViewUtils.setText(originalPriceView, option.oPrice);
        ViewUtils.setTextOrVisibility(discountView, option.discount, View.GONE);
        if (StringUtils.isEmptyList(option.policies)) {
            ViewUtils.hide(policiesLayout);
        } else {
            ViewUtils.show(policiesLayout);
            addPolicies(policiesLayout, option.policies, option.policies.size());
        }
    }

    /**
     * count is the number of leading entries read, and bind passes the full size. For example,
     * three policies where the second has empty text give two inflated rows, and only those rows
     * whose description is non-empty get a visible, clickable info icon.
     */
    private void addPolicies(ViewGroup container,
                             List<HotelDetailData.Policies> policies,
                             int count) {
        // Must run first. It empties the container and creates the policySubscriptions that the
        // loop adds into. Without it, rows would pile up on every rebind, and policySubscriptions
        // would still be null on the first bind.
        clearPolicies();
        for (int i = 0; i < count; i++) {
            HotelDetailData.Policies policy = policies.get(i);
            if (!TextUtils.isEmpty(policy.text)) {
                // Inflated with attachToRoot false so the row gets layout params from the
                // container but is attached only by the addView at the end of this iteration.
                View view = LayoutInflater.from(context).inflate(Layouts.tz_view_policy_room,
                        container, false);
                TextView policyText = (TextView) view.findViewById(Ids.text_policy);
                TextView subText = (TextView) view.findViewById(Ids.subtext_policy);
                ImageView infoView = (ImageView) view.findViewById(Ids.info_policy);
                ViewUtils.setTextOrVisibility(policyText, policy.text, View.GONE);
                ViewUtils.setTextOrVisibility(subText, policy.subtext, View.GONE);
                if (TextUtils.isEmpty(policy.description)) {
                    ViewUtils.hide(infoView);
                } else {
                    ViewUtils.show(infoView);
                    // Each rebind adds a new subscription to the policy container; the earlier
                    // ones are released in clearPolicies.
                    policySubscriptions.add(ViewObservables.throttledClicks(infoView)
                            .subscribe(PolicyInfoClickCallback.create(this, policy, infoView),
                                    ThrowableLoggerForPolicies.getInstance()));
                }
                container.addView(view);
            }
        }
    }

    /**
     * Any exception while inflating or building the tooltip is logged and not rethrown, so a
     * failed tooltip does not propagate into the click callback.
     */
    final void showTooltip(String text,
                           View view) {
        try {
            View contentView = LayoutInflater.from(context).inflate(Layouts.tz_view_tooltip_hotel, null);
            TextView contentTextView = (TextView) contentView.findViewById(Ids.textview_tooltip);
            contentTextView.setText(text);
            AppUtils.dpToPxSystem(10);
            // The builder receives the tapped view, the inflated content and roomOptionFrame. The
            // result is kept in roomTooltip.
            roomTooltip = new com.d.a.d_2.a_2(context)
                    .a(view, 1)
                    .a(contentView)
                    .b(true)
                    .a(roomOptionFrame)
                    .b();
        } catch (Exception exception) {
            Logger.logException(exception);
        }
    }

    /**
     * In RxJava 1, removing a subscription from a CompositeSubscription also unsubscribes it, so
     * icons from the previous bind stop delivering clicks. On the first call the field is null and
     * nothing is removed. The new child is registered with the parent so that disposing the parent
     * also disposes the policy subscriptions.
     */
    private void clearPolicies() {
        policiesLayout.removeAllViews();
        if (policySubscriptions != null) {
            subscriptions.remove(policySubscriptions);
        }
        policySubscriptions = new rx.subscriptions.CompositeSubscription();
        subscriptions.add(policySubscriptions);
    }

}
