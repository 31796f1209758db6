/*
 * Shows a ticket-cancellation dialog built from a FlightsTicketCancelModel: a title, a message, up
 * to two contact rows and up to two CTA buttons. onCreate rejects a null model, an empty contact
 * list or a null CTA list with a toast and a dismiss. onViewCreated repeats the check and then
 * skips binding and tracker setup. A contact tap tracks and opens that contact's deeplink, while a
 * CTA tap tracks its display text and closes the dialog.
 */
package com.valvaro.flightsv2.dialogs;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.flightsv2.FlightsApplication;
import com.valvaro.flightsv2.analytics.ETicketTracker;
import com.valvaro.flightsv2.di.ReviewModule;
import com.valvaro.flightsv2.model.FlightETicketModel;
import com.valvaro.flightsv2.model.FlightsTicketCancelModel;

import flights.app.res.R;

import org.parceler.Parcels;

public class FlightsTicketCancelDialogFragment extends BaseDialogFragment {

    private static final String ETICKET_MODEL_KEY = "key_eticket_model";
    private static final String CANCEL_MODEL_KEY = "key_cancel_model";

    /**
     * Package-visible so the contact click listener can read contacts.get(0).deeplink.
     */
    FlightsTicketCancelModel cancelModel;

    private TextView titleTv;
    private TextView messageTv;
    private LinearLayout contactOneLayout;
    private LinearLayout contactTwoLayout;
    private TextView contactOneName;
    private TextView contactTwoName;
    private TextView ctaOneTv;
    private TextView ctaTwoTv;

    /**
     * Created in onViewCreated only after the model passes the check, so the click handlers that
     * track can rely on it.
     */
    private ETicketTracker tracker;
    private FlightETicketModel eTicketModel;

    /**
     * Both models are wrapped with Parceler into the arguments so they survive recreation of the
     * fragment.
     */
    public static FlightsTicketCancelDialogFragment newInstance(@NonNull FlightETicketModel eticketModel, @NonNull FlightsTicketCancelModel cancelModel) {
        FlightsTicketCancelDialogFragment dialogFragment = new FlightsTicketCancelDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(ETICKET_MODEL_KEY, Parcels.wrap(eticketModel));
        args.putParcelable(CANCEL_MODEL_KEY, Parcels.wrap(cancelModel));
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cancelModel = Parcels.unwrap(getArguments().getParcelable(CANCEL_MODEL_KEY));
        eTicketModel = Parcels.unwrap(getArguments().getParcelable(ETICKET_MODEL_KEY));
        // dismiss does not stop the lifecycle calls that follow, so onViewCreated repeats this
        // check before binding.
        if (StringUtils.isNull(cancelModel) || StringUtils.isEmptyList(cancelModel.contacts) || StringUtils.isNull(cancelModel.cta)) {
            ZalretoApplication.getInstance().showToast(getString(R.string.tz_food_activity_error_message));
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_flights_ticket_cancel_dialog, container, false);
        // Touching outside always cancels this dialog; no model field controls it.
        getDialog().setCanceledOnTouchOutside(true);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (StringUtils.isNull(cancelModel) || StringUtils.isEmptyList(cancelModel.contacts) || StringUtils.isNull(cancelModel.cta)) {
            return;
        }
        bindViews(view);
        // Setting the tracker after bindViews works because the listeners bound there read it only
        // when clicked.
        tracker = FlightsApplication.getInstance().component().plus(new ReviewModule()).fareRulesProvider();
    }

    private void bindViews(View view) {
        titleTv = (TextView) view.findViewById(R.id.tv_title);
        messageTv = (TextView) view.findViewById(R.id.tv_message);

        contactOneLayout = (LinearLayout) view.findViewById(R.id.ll_contacts_point_one);
        contactOneName = (TextView) contactOneLayout.findViewById(R.id.tv_contact_name);

        contactTwoLayout = (LinearLayout) view.findViewById(R.id.ll_contacts_point_two);
        contactTwoName = (TextView) contactTwoLayout.findViewById(R.id.tv_contact_name);

        ctaOneTv = (TextView) view.findViewById(R.id.tv_cta_one);
        ctaTwoTv = (TextView) view.findViewById(R.id.tv_cta_two);

        ViewUtils.setText(titleTv, cancelModel.title);
        ViewUtils.setText(messageTv, cancelModel.content);
        // Entries past the second are never shown. For example, with three contacts only rows 0
        // and 1 are bound, and the second row is bound only when a first exists.
        int contactCount = cancelModel.contacts.size();
        if (contactCount > 0) {
            bindContactOne();
            if (contactCount > 1) {
                bindContactTwo();
            }
        }
        // CTAs follow the same rule. An empty but non-null cta list passes the onCreate check and
        // binds no button.
        int ctaCount = cancelModel.cta.size();
        if (ctaCount > 0) {
            bindCtaOne();
            if (ctaCount > 1) {
                bindCtaTwo();
            }
        }
    }

    /**
     * Shows the first contact's title and makes its row open contacts.get(0).deeplink when tapped.
     */
    private void bindContactOne() {
        ViewUtils.setText(contactOneName, cancelModel.contacts.get(0).title);
        ViewUtils.setVisibility(contactOneLayout, View.VISIBLE);
        contactOneLayout.setOnClickListener(FlightsTicketCancelContactOneClickListener.create(this));
    }

    /**
     * An empty or null deeplink is only logged and the dialog stays open. Otherwise the tap is
     * tracked with the popup name and the deeplink, routed through DeepLinkRouter, and the dialog
     * closes.
     */
    void openDeeplink(String deeplink) {
        if (TextUtils.isEmpty(deeplink)) {
            Logger.logMessage("DeepLink is null/empty : " + deeplink);
        } else {
            tracker.trackETicketView(getString(R.string.tz_flights_cancellation_popup), eTicketModel, deeplink);
            DeepLinkRouter.resolveIntent(Uri.parse(deeplink)).performAction();
            getDialog().dismiss();
        }
    }

    /** A tap on the second contact opens its deeplink, as the first contact does. */
    void onCancelClick(View view) {
        openDeeplink(cancelModel.contacts.get(1).deeplink);
    }

    /**
     * Mirrors bindContactOne for the entry at index 1, with CancelButtonListener attached to the
     * row.
     */
    private void bindContactTwo() {
        ViewUtils.setText(contactTwoName, cancelModel.contacts.get(1).title);
        ViewUtils.setVisibility(contactTwoLayout, View.VISIBLE);
        contactTwoLayout.setOnClickListener(CancelButtonListener.create(this));
    }

    /**
     * Shows and labels the first CTA and attaches ConfirmButtonListener.
     */
    private void bindCtaOne() {
        ViewUtils.setVisibility(ctaOneTv, View.VISIBLE);
        ViewUtils.setText(ctaOneTv, cancelModel.cta.get(0).display);
        ctaOneTv.setOnClickListener(ConfirmButtonListener.create(this));
    }

    /**
     * Tracks the first CTA's display text and closes the dialog without any navigation.
     */
    final void onCtaOneClick(View v) {
        tracker.trackETicketView(getString(R.string.tz_flights_cancellation_popup), eTicketModel, cancelModel.cta.get(0).display);
        getDialog().dismiss();
    }

    /**
     * The second-CTA counterpart of bindCtaOne, attaching DismissButtonListener.
     */
    private void bindCtaTwo() {
        ViewUtils.setVisibility(ctaTwoTv, View.VISIBLE);
        ViewUtils.setText(ctaTwoTv, cancelModel.cta.get(1).display);
        ctaTwoTv.setOnClickListener(DismissButtonListener.create(this));
    }

    /**
     * Same as onCtaOneClick for the CTA at index 1.
     */
    final void onCtaTwoClick(View v) {
        tracker.trackETicketView(getString(R.string.tz_flights_cancellation_popup), eTicketModel, cancelModel.cta.get(1).display);
        getDialog().dismiss();
    }
}
