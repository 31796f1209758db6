/*
 * Shows a no-title dialog that offers two ways forward for a cab type: connect the account inside
 * this app, or go on through the provider's own app or signup flow. The factory methods put either
 * full cab data with locations or only a type string into the arguments, along with a source mode.
 * onCreateView reads that mode back to fill cabType and, in full mode, cabData and pickLocation.
 * Those fields set the button labels, the offer and terms visibility, and the screen-view event.
 * onClick then routes the user's choice to a hosting CabsListFragment or
 * UserConnectedAccountsActivity and dismisses the dialog.
 */
package com.valvaro.cabs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.user.UserConnectedAccountsActivity;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.AnalyticsEvents;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.zalreto.view.TextView;
import com.segment.analytics.Properties;
import com.valvaro.cabs.service.CabsApi;
import com.valvaro.cabs.data.CabData;

import org.parceler.Parcels;

import host.provider.common.CommonHeaderProvider;
import host.provider.ProviderHelper;

/**
 * Dialog that lets the user connect a cab account inside the app or continue in the cab provider's own app.
 */
public class CabsContinueToAppDialog extends BaseDialogFragment implements View.OnClickListener {

    private static final String CAB_DATA_KEY = "cab_data";
    private static final String PICK_LOCATION_KEY = "pick_location";
    private static final String DROP_LOCATION_KEY = "drop_location";
    private static final String CAB_TYPE_KEY = "cab_type";
    private static final String CAB_SOURCE_KEY = "cab_source";

    /**
     * Source modes stored under CAB_SOURCE_KEY. Type-only is 0, so an argument bundle without that
     * key also reads as type-only through Bundle.getInt's default.
     */
    private static final int SOURCE_TYPE_ONLY = 0;
    private static final int SOURCE_FULL_DATA = 1;

    /**
     * These fields are filled in onCreateView. cabData and pickLocation stay null in type-only
     * mode, and the null checks below branch on that.
     */
    private UserLocation pickLocation;
    private CabData.Data cabData;
    private ProviderHelper providerHelper;
    private CommonHeaderProvider cashFormatter;
    private String cabType;
    private int cabSource;

    /**
     * Full-data factory. The Parceler wrapper lets CabData.Data go into the Bundle, and both
     * locations are stored as Serializable.
     */
    public static CabsContinueToAppDialog newInstance(CabData.Data data, UserLocation pickLocation, UserLocation dropLocation, CabsApi cabsApi) {
        Bundle bundle = new Bundle();
        CabsContinueToAppDialog dialog = new CabsContinueToAppDialog();
        bundle.putParcelable(CAB_DATA_KEY, Parcels.wrap(data));
        bundle.putSerializable(PICK_LOCATION_KEY, pickLocation);
        bundle.putSerializable(DROP_LOCATION_KEY, dropLocation);
        bundle.putInt(CAB_SOURCE_KEY, SOURCE_FULL_DATA);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Type-only factory: only the type string and the mode are stored, so no offer, terms or
     * screen-view event can be shown later.
     */
    public static CabsContinueToAppDialog newInstance(String cabType) {
        Bundle bundle = new Bundle();
        CabsContinueToAppDialog dialog = new CabsContinueToAppDialog();
        bundle.putString(CAB_TYPE_KEY, cabType);
        bundle.putInt(CAB_SOURCE_KEY, SOURCE_TYPE_ONLY);
        dialog.setArguments(bundle);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the title bar. The feature has to be requested before the dialog gets its
        // content view, and that happens after this method returns.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_cabs_continue_to_app, container, false);

        // cashFormatter supplies the label used in the fallback offer subtext further down.
        cashFormatter = ZalretoApplication.getInstance().getProviderComponent().commonHeaderProvider();
        providerHelper = ZalretoApplication.getInstance().getProviderComponent().getProviderHelper();

        // The mode decides which argument keys were written, so it is read before any of them.
        cabSource = getArguments().getInt(CAB_SOURCE_KEY);

        if (cabSource == SOURCE_FULL_DATA) {
            cabData = Parcels.unwrap(getArguments().getParcelable(CAB_DATA_KEY));
            pickLocation = (UserLocation) getArguments().getSerializable(PICK_LOCATION_KEY);
            // In full mode the type comes from the cab data, so cabType is set in both modes.
            cabType = cabData.type;
        } else {
            cabType = getArguments().getString(CAB_TYPE_KEY);
        }

        LinearLayout offerLayout = (LinearLayout) view.findViewById(R.id.ll_offer_layout);

        Button buttonContinueInOurApp = (Button) view.findViewById(R.id.b_continue_in_our_app);
        buttonContinueInOurApp.setTypeface(ZalretoApplication.boldTypeface);

        TextView offerText = (TextView) view.findViewById(R.id.tv_popup_cabs_offer);

        TextView offerSub = (TextView) view.findViewById(R.id.tv_popup_cabs_offer_sub);

        TextView continueInExtApp = (TextView) view.findViewById(R.id.tv_continue_in_ext_app);

        // Must run after cabData is assigned, because the event is only sent in full-data mode.
        trackScreenView();

        // Only "ola" and "uber" get specific texts. Any other type keeps the texts from the
        // layout.
        if ("ola".equals(cabType)) {
            buttonContinueInOurApp.setText(R.string.tz_add_ola_continue);
            continueInExtApp.setText(R.string.tz_continue_in_ola);
        } else if ("uber".equals(cabType)) {
            buttonContinueInOurApp.setText(R.string.tz_add_uber_continue);
            continueInExtApp.setText(R.string.tz_uber_signup_string);
        }

        View signupTermsView = view.findViewById(R.id.signup_terms);
        TextView signupTerms = (TextView) view.findViewById(R.id.tv_signup_terms);
        // LinkMovementMethod makes links inside the terms text respond to taps.
        signupTerms.setMovementMethod(LinkMovementMethod.getInstance());

        // Offer and terms can only appear in full-data mode; in type-only mode both are hidden.
        if (cabData != null) {
            if (!TextUtils.isEmpty(cabData.offerText)) {
                offerLayout.setVisibility(View.VISIBLE);
                ViewUtils.setTextOrVisibility(offerText, cabData.offerText, View.GONE);
                // If offerSubText is empty, the fallback is used: the Ola cash string for "ola"
                // and the Uber string for every other type, each formatted with cashFormatter's
                // label.
                ViewUtils.setTextWithFallback(offerSub, cabData.offerSubText,
                        ZalretoApplication.getInstanceContext().getString(
                                "ola".equals(cabType) ? R.string.tz_cash_on_ola_account : R.string.tz_cash_on_uber_account,
                                cashFormatter.getLabel(2))
                );
            } else {
                offerLayout.setVisibility(View.GONE);
            }
            // A signupType of 0 hides the terms; any other value shows them.
            signupTermsView.setVisibility(cabData.signupType == 0 ? View.GONE : View.VISIBLE);
        } else {
            offerLayout.setVisibility(View.GONE);
            signupTermsView.setVisibility(View.GONE);
        }

        // Both views share this listener, and onClick tells them apart by view ID.
        buttonContinueInOurApp.setOnClickListener(this);
        continueInExtApp.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        // In-app path: asks the host to connect with the flags (true, false).
        if (id == R.id.b_continue_in_our_app) {
            if (getParentFragment() instanceof CabsListFragment) {
                // Only the CabsListFragment path sends the add-account click event.
                trackAddAccountClick(cabType);
                ((CabsListFragment) getParentFragment()).connectPendingAccount(true, false);
            } else if (getActivity() instanceof UserConnectedAccountsActivity) {
                ((UserConnectedAccountsActivity) getActivity()).connectAccount(cabType, true, false);
            }

            // The dialog is dismissed even when neither host type matches; in that case the click
            // does nothing else.
            getDialog().dismiss();
        } else if (id == R.id.tv_continue_in_ext_app) {
            // A click event with fixed field values is sent before any type check, so it is logged
            // for every cab type. Types other than ola and uber then only dismiss.
            ClickHandler.ClickEventBuilder clickBuilder = new ClickHandler.ClickEventBuilder();
            clickBuilder.setEventCategory("cabs");
            clickBuilder.setDesc1("NA");
            clickBuilder.setDesc2(String.valueOf(150));
            clickBuilder.setDesc3(String.valueOf(0));
            clickBuilder.setDesc4(String.valueOf(0));
            clickBuilder.setDesc5(String.valueOf(0));
            clickBuilder.setDesc6("NA");
            clickBuilder.setDesc7("INR");
            clickBuilder.setDesc8("Cab App");
            clickBuilder.setEventDesc("Completed_Order");
            ZalretoApplication.getInstance().appComponent.getClickHandler().onAdvancedClick(clickBuilder);

            if ("ola".equals(cabType)) {
                // Passes the pick location and cab data that were read in onCreateView.
                RideAppLauncher.launchOlaApp(getActivity(), pickLocation, cabData);
            } else if ("uber".equals(cabType)) {
                AnalyticsEvents.sendBasicClick(new AnalyticsEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                        .setEventCategory("cabs")
                        .setEventDescFromResource(R.string.tz_cabs_new_user_info_clicked)
                        .setContent("uber"));
                // The target depends on the source mode as well as the host type: full data goes
                // to the list fragment, type-only goes to the accounts activity. Both get the
                // flags (false, true), the reverse of the in-app button.
                if (cabSource == SOURCE_FULL_DATA && getParentFragment() instanceof CabsListFragment) {
                    ((CabsListFragment) getParentFragment()).connectPendingAccount(false, true);
                } else if (cabSource == SOURCE_TYPE_ONLY && getActivity() instanceof UserConnectedAccountsActivity) {
                    ((UserConnectedAccountsActivity) getActivity()).connectAccount(cabType, false, true);
                }
            }

            getDialog().dismiss();
        }
    }

    /**
     * desc1 carries the cab type and desc2 carries the cabs source label from resources.
     */
    private void trackAddAccountClick(String cabType) {
        AnalyticsEvents.sendBasicClick(new AnalyticsEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                .setEventCategory("cabs")
                .setEventDescFromResource(R.string.tz_cabs_add_account_button_clicked)
                .setDesc1(cabType)
                .setDesc2(ZalretoApplication.getInstanceContext().getString(R.string.tz_source_cabs)));
    }

    /**
     * Sends the event only when cab data exists, using the cab's name as the Subtype.
     */
    private void trackScreenView() {
        if (cabData != null) {
            Properties event = new Properties();
            event.put("category", "Cabs");
            event.put("type", cabType);
            event.put("Subtype", cabData.name);
            AnalyticsTracker.trackEventWithData("Screen_CabsAddAccounts", event);
        }
    }
}
