/*
 * Shows a dialog telling the user that a cab booking continues in another app, and opens that app
 * when the button is pressed. newInstance packs the cab data, both locations, an optional message,
 * the button type and a title flag into arguments. onCreateView unpacks them, logs the screen, and
 * sets the texts and the button label. onClick launches the app chosen by the button type or the
 * cab type, then dismisses the dialog. openAppButton is shared with the analytics event, which
 * reads its label.
 */
package com.zalreto.ui.cabs;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zalreto.ZalretoApplication;
import com.zalreto.DimensionUtils;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.directtalk.R;
import com.zalreto.network.data.cabs.CabData;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.zalreto.view.TextView;
import com.segment.analytics.Properties;

import org.parceler.Parcels;

public class CabContinueToExternalAppPopup extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Package name checked for installation and used to build the launch intent for the PAYTM_APP
     * button type.
     */
    public final static String PAYTM_PACKAGE = "net.one97.paytm";

    private static final String KEY_CAB_DATA = "cab_data";
    private static final String KEY_PICK_LOCATION = "pick_location";
    private static final String KEY_DROP_LOCATION = "drop_location";

    private static final String KEY_POPUP_MSG = "popup_msg";
    private static final String KEY_POPUP_CTA = "popup_cta";
    private static final String KEY_SHOW_TITLE = "show_title";
    private static final String PAYTM_APP = "paytm";
    private UserLocation pickLocation;
    private UserLocation dropLocation;
    private CabData.Data cabData;
    private String ctaType;
    private Button openAppButton;

    public static CabContinueToExternalAppPopup newInstance(CabData.Data cabData,
                                                            UserLocation pickLocation,
                                                            UserLocation dropLocation,
                                                            String popupMsg, String cta, boolean showTitle) {
        Bundle bundle = new Bundle();
        CabContinueToExternalAppPopup popupFragment = new CabContinueToExternalAppPopup();
        // Parcels.wrap makes the cab data parcelable so it fits in the Bundle; onCreateView
        // reverses it with Parcels.unwrap.
        bundle.putParcelable(KEY_CAB_DATA, Parcels.wrap(cabData));
        bundle.putSerializable(KEY_PICK_LOCATION, pickLocation);
        bundle.putSerializable(KEY_DROP_LOCATION, dropLocation);
        bundle.putBoolean(KEY_SHOW_TITLE,showTitle);

        // Null or empty message and button strings are not stored, so getString later returns null
        // for them.
        if (popupMsg != null & !TextUtils.isEmpty(popupMsg)) {
            bundle.putString(KEY_POPUP_MSG, popupMsg);
        }

        if (cta != null & !TextUtils.isEmpty(cta)) {
            bundle.putString(KEY_POPUP_CTA, cta);
        }

        popupFragment.setArguments(bundle);

        return popupFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE drops the platform dialog title; the layout has its own title view,
        // toggled by the showTitle argument.
        setStyle(STYLE_NO_TITLE, R.style.ZalretoDialog2);
    }

    @Override
    public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                              @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.cabs_continue_to_ext_app, container, false);
        pickLocation = (UserLocation) getArguments().getSerializable(KEY_PICK_LOCATION);
        dropLocation = ((UserLocation) getArguments().getSerializable(KEY_DROP_LOCATION));
        // Must run before trackScreen, which reads the cab type for its properties.
        cabData = (CabData.Data) Parcels.unwrap(getArguments().getParcelable(KEY_CAB_DATA));
        trackScreen();

        String popupMsg = getArguments().getString(KEY_POPUP_MSG);
        ctaType = getArguments().getString(KEY_POPUP_CTA);
        boolean showTitle = getArguments().getBoolean(KEY_SHOW_TITLE,false);

        TextView continueText = (TextView) rootView.findViewById(R.id.tv_continue_to_ext_app);
        TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_continue_dialog_title);
        tvTitle.setVisibility(View.GONE);
        if(showTitle){
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        // Without a custom message, the text depends on the cab type; any type other than the two
        // known ones leaves the layout's default text.
        if (TextUtils.isEmpty(popupMsg)) {
            if (cabData.type.equals("ola")) {
                continueText.setText(getString(R.string.continue_in_ola));
            } else if (cabData.type.equals("uber")) {
                continueText.setText(getString(R.string.continue_in_uber));
            }
        } else {
            continueText.setText(popupMsg);
        }

        openAppButton = (Button) rootView.findViewById(R.id.cab_open_app);

        // The label follows the button type from the arguments, which can differ from the cab
        // type; an unknown type keeps the layout's label.
        switch (ctaType) {
            case "ola":
                openAppButton.setText(getString(R.string.open_ola_app));
                break;
            case "uber":
                openAppButton.setText(getString(R.string.open_uber_app));
                break;
            case PAYTM_APP:
                // If the PAYTM_PACKAGE app is missing, the label uses the open_uber_app string and
                // the click falls back to openExternalApp.
                boolean isPaytmInstalled = DimensionUtils.isAppInstalled(PAYTM_PACKAGE, getActivity());
                if (isPaytmInstalled) {
                    openAppButton.setText(getString(R.string.open_paytm_app));
                } else {
                    openAppButton.setText(getString(R.string.open_uber_app));
                }
                break;
        }

        openAppButton.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cab_open_app:
                // The button type chooses the path here, but openExternalApp itself branches on
                // cabData.type.
                switch (ctaType) {
                    case "ola":
                    case "uber":
                        openExternalApp();
                        break;
                    case PAYTM_APP:
                        boolean isPaytmInstalled = DimensionUtils.isAppInstalled(PAYTM_PACKAGE, getActivity());
                        if (isPaytmInstalled) {
                            // The launch intent for the installed package is passed straight to
                            // startActivity.
                            Intent launchIntent = getActivity().getPackageManager().getLaunchIntentForPackage("net.one97.paytm");
                            startActivity(launchIntent);
                            trackOpenApp(PAYTM_APP);
                        } else {
                            openExternalApp();
                        }
                        break;
                }

                // Runs after any launch, so the dialog closes whichever branch was taken,
                // including an unknown button type.
                this.getDialog().dismiss();
                break;
        }
    }

    private void openExternalApp() {
        // Only the second branch sends an open-app event. Both branches pass the pickup location,
        // and the second also passes the drop location.
        if (cabData.type.equals("ola")) {
            AppUtils.openOlaApp(getActivity(), pickLocation, cabData);
        } else if (cabData.type.equals("uber")) {
            trackOpenApp("uber");
            AppUtils.openUberApp(getActivity(), pickLocation, dropLocation, cabData);
        }
    }

    /**
     * Reads the label from openAppButton, so it must run after onCreateView has set it. The action
     * resource is the same for every cab type; the label argument tells the types apart.
     */
    private void trackOpenApp(String cabType){
        Analytics.sendEvent(new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance())
                .setCategory("cabs")
                .setAction(R.string.cabs_open_uber_app_clicked)
                .setLabel(cabType)
                .setCtaText(openAppButton.getText().toString()));
    }

    private void trackScreen() {
        Properties properties = new Properties();
        properties.put("category", "Cabs");
        // Type is added only when present, so a null cab data still logs the screen.
        if (cabData != null && !TextUtils.isEmpty(cabData.type)) {
            properties.put("Type", cabData.type);
        }
        AnalyticsTracker.logScreen("Screen_CabsContinueInCabApp", properties);
    }
}
