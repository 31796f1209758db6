/*
 * Shows a dialog asking the user to continue a cab booking in another app, and launches that app
 * when its button is tapped. newInstance packs the cab data, both locations, an optional message
 * and CTA, and a title flag into the arguments. onCreateView unpacks them into fields, logs a
 * screen view, and picks the message and button text. onClick then uses the stored popupCta and
 * cabData to choose what to launch, and dismisses the dialog. popupCta drives both the button
 * label and the click action, so the two switches must stay in step, and click analytics read the
 * label set in onCreateView.
 */
package com.valvaro.cabs;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.zalreto.view.TextView;
import com.valvaro.cabs.data.CabData;

import org.parceler.Parcels;

public class CabContinueToExternalAppPopup extends BaseDialogFragment implements View.OnClickListener {

    private static final String ARG_CAB_DATA = "cab_data";

    private static final String ARG_PICK_LOCATION = "pick_location";

    private static final String ARG_DROP_LOCATION = "drop_location";

    private static final String ARG_POPUP_MSG = "popup_msg";

    private static final String ARG_POPUP_CTA = "popup_cta";

    private static final String ARG_SHOW_TITLE = "show_title";

    private static final String PAYTM_TYPE = "paytm";

    public static final String PAYTM_PACKAGE = "net.one97.paytm";

    /**
     * Set in onCreateView; its type, "ola" or "uber", picks the default message and which app
     * openCabApp launches.
     */
    private CabData.Data cabData;

    private UserLocation pickLocation;

    private UserLocation dropLocation;

    /**
     * Never null once onCreateView has run, because the read defaults to an empty string. This
     * matters because switching on a null String throws a NullPointerException.
     */
    private String popupCta;

    /**
     * Kept as a field so trackOpenAppClick can report the label the user actually saw.
     */
    private Button openAppButton;

    /**
     * The cab data is wrapped with Parceler and the locations go in as Serializable. The reads in
     * onCreateView must use the same keys and the same forms.
     */
    public static CabContinueToExternalAppPopup newInstance(CabData.Data cabData, UserLocation pickLocation,
                                                            UserLocation dropLocation, String popupMsg, String popupCta, boolean showTitle) {
        Bundle args = new Bundle();
        CabContinueToExternalAppPopup fragment = new CabContinueToExternalAppPopup();
        args.putParcelable(ARG_CAB_DATA, Parcels.wrap(cabData));
        args.putSerializable(ARG_PICK_LOCATION, pickLocation);
        args.putSerializable(ARG_DROP_LOCATION, dropLocation);
        args.putBoolean(ARG_SHOW_TITLE, showTitle);

        // An empty message or CTA is left out of the bundle, so the view finds no value for it. An
        // empty message falls back to the per-type default text.
        if (popupMsg != null && !TextUtils.isEmpty(popupMsg)) {
            args.putString(ARG_POPUP_MSG, popupMsg);
        }

        if (popupCta != null && !TextUtils.isEmpty(popupCta)) {
            args.putString(ARG_POPUP_CTA, popupCta);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate because the dialog style must be set before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.ZalretoDialog2);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tz_cabs_continue_to_ext_app, container, false);

        // Relies on arguments having been set, so instances must come from newInstance.
        pickLocation = (UserLocation) getArguments().getSerializable(ARG_PICK_LOCATION);
        dropLocation = (UserLocation) getArguments().getSerializable(ARG_DROP_LOCATION);

        cabData = Parcels.unwrap(getArguments().getParcelable(ARG_CAB_DATA));

        // Runs after cabData is unwrapped because it reads the cab type. It copes with a null
        // cabData or type by leaving the Type property out.
        trackScreenView();

        String popupMsg = getArguments().getString(ARG_POPUP_MSG);
        // The empty-string default keeps the switches below from receiving null.
        popupCta = getArguments().getString(ARG_POPUP_CTA, "");

        boolean showTitle = getArguments().getBoolean(ARG_SHOW_TITLE, false);

        TextView msg = (TextView) rootView.findViewById(R.id.tv_continue_to_ext_app);
        TextView title = (TextView) rootView.findViewById(R.id.tv_continue_dialog_title);
        title.setVisibility(View.GONE);

        if (showTitle) {
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }

        // With no message and a type other than "ola" or "uber", the text view keeps whatever text
        // the layout gives it.
        if (TextUtils.isEmpty(popupMsg)) {
            if (cabData.type.equals("ola")) {
                msg.setText(getString(R.string.tz_continue_in_ola));
            } else if (cabData.type.equals("uber")) {
                msg.setText(getString(R.string.tz_continue_in_uber));
            }
        } else {
            msg.setText(popupMsg);
        }

        openAppButton = (Button) rootView.findViewById(R.id.cab_open_app);
        // An instance made without a non-empty popupCta reads it as empty here. Empty and unknown
        // values keep the layout's button text.
        switch (popupCta) {
            case "ola":
                openAppButton.setText(getString(R.string.tz_open_ola_app));
                break;
            case "uber":
                openAppButton.setText(getString(R.string.tz_open_uber_app));
                break;
            // The install check is repeated at click time. When the package is absent the uber
            // label is shown, and a tap falls back to openCabApp.
            case PAYTM_TYPE:
                if (AppUtils.isPackageInstalled(PAYTM_PACKAGE, getActivity())) {
                    openAppButton.setText(getString(R.string.tz_open_paytm_app));
                } else {
                    openAppButton.setText(getString(R.string.tz_open_uber_app));
                }
                break;
            default:
                break;
        }
        openAppButton.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cab_open_app) {
            // The CTA only decides whether a cab app launch happens; openCabApp chooses the app by
            // cabData.type. Example: popupCta "uber" with cabData.type "ola" reaches openCabApp,
            // which opens the ola app.
            switch (popupCta) {
                case "ola":
                case "uber":
                    openCabApp();
                    break;
                case PAYTM_TYPE:
                    if (AppUtils.isPackageInstalled(PAYTM_PACKAGE, getActivity())) {
                        Intent launchIntent = getActivity().getPackageManager().getLaunchIntentForPackage("net.one97.paytm");
                        startActivity(launchIntent);
                        // The paytm click is tracked only after its activity has been started.
                        trackOpenAppClick(PAYTM_TYPE);
                    } else {
                        openCabApp();
                    }
                    break;
                default:
                    break;
            }

            // Dismisses for every CTA, including empty or unknown ones where nothing is launched.
            getDialog().dismiss();
        }
    }

    /**
     * Only the "uber" branch sends a click event; launching ola is not tracked here, and any other
     * type does nothing.
     */
    private void openCabApp() {
        if (cabData.type.equals("ola")) {
            RideAppLauncher.launchOlaApp(getActivity(), pickLocation, cabData);
        } else if (cabData.type.equals("uber")) {
            trackOpenAppClick("uber");
            RideAppLauncher.launchUberAppForCab(getActivity(), pickLocation, dropLocation, cabData);
        }
    }

    /**
     * desc1 carries the app name and desc2 the button label at click time. Every app shares the
     * same event description resource.
     */
    private void trackOpenAppClick(String openAppName) {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());

        builder.setEventCategory("cabs")
                .setEventDescFromResource(R.string.tz_cabs_open_uber_app_clicked)
                .setDesc1(openAppName)
                .setDesc2(openAppButton.getText().toString());

        ClickEvents.sendBasicClick(builder);
    }

    /**
     * The Type property is added only when cabData and its type are present; the category is
     * always "Cabs".
     */
    private void trackScreenView() {
        com.segment.analytics.Properties event = new com.segment.analytics.Properties();
        event.putValue("category", "Cabs");

        if (cabData != null && !TextUtils.isEmpty(cabData.type)) {
            event.putValue("Type", cabData.type);
        }
        AnalyticsTracker.trackEventWithData("Screen_CabsContinueInCabApp", event);

    }
}
