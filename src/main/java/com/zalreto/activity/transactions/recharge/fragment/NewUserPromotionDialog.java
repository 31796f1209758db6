/*
 * Full-screen dialog that promotes a recharge offer. onCreate reads a base image URL and a
 * signup-incentive flag from the arguments and sends one of two view events based on the flag.
 * onCreateView removes the title, wires the recharge button and loads a city-specific image with
 * Glide while a loader runs. Tapping the button calls the host's OnRechargeListener, sends the
 * matching click event and dismisses the dialog. onAttach casts the host to OnRechargeListener, so
 * the host activity must implement it.
 */
package com.zalreto.activity.transactions.recharge.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.directtalk.R;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.view.JhampakView;

public class NewUserPromotionDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Base of the promo image address. loadImage appends "_", the lower-cased user city and
     * ".png".
     */
    public String imageUrl;

    private ImageView promoImage;
    private boolean isSignupIncentive;
    private OnRechargeListener listener;
    private JhampakView loader;


    public static NewUserPromotionDialog newInstance(Bundle args) {
        NewUserPromotionDialog fragment = new NewUserPromotionDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            imageUrl = getArguments().getString("image_url");
            // Defaults to false when absent, which selects the non-signup events.
            isSignupIncentive = getArguments().getBoolean("is_signup_incentive", false);
        }

        // The view event is sent on every onCreate, so a recreated dialog sends it again.
        if (isSignupIncentive) {
            trackSignupOffer();
        } else {
            trackNonAirtelOffer();
        }
    }

    /**
     * Sends a "recharge" category event with the signup offer action. trackNonAirtelOffer below
     * does the same with the other offer action.
     */
    private void trackSignupOffer() {
        Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
        builder.setCategory("recharge")
                .setAction(R.string.recharge_deferred_link_airtel_offer);
        com.zalreto.utilities.analytics.Analytics.sendEvent(builder);
    }

    private void trackNonAirtelOffer() {
        Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
        builder.setCategory("recharge")
                .setAction(R.string.recharge_deferred_link_non_airtel_offer);
        com.zalreto.utilities.analytics.Analytics.sendEvent(builder);
    }

    /**
     * Position the dialog to match parent
     */
    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // Sets the dialog window to full screen width and height in onStart. The null check
            // covers the case where getDialog returns null because the fragment is used without a
            // dialog.
            dialog.getWindow().setLayout(width, height);
        }
    }

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_new_user_progmo_dialog, container, false);
        // The no-title feature must be requested before the dialog's content is set, which is why
        // it is requested here in onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        Button rechargeNowButton = (Button) rootView.findViewById(R.id.recharge_now_button);
        promoImage = (ImageView) rootView.findViewById(R.id.promo_image);

        rechargeNowButton.setOnClickListener(this);

        loader = (JhampakView) rootView.findViewById(R.id.imageLoadingProgressBar);

        loadImage();
        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity does not implement OnRechargeListener.
        this.listener = (OnRechargeListener) activity;
    }

    private void loadImage() {
        loader.startLoading();
        // With imageUrl "base" and a city of "Mumbai", for example, imageName becomes
        // "base_mumbai.png".
        String user_city = AppUtils.getUserCity(getContext()).toLowerCase();
        String imageName = imageUrl + "_" + user_city + ".png";
        // Both listener methods, the one taking an Exception and the one taking the loaded
        // drawable, hide the loader and return false. The request is then aimed at promoImage.
        com.bumptech.glide.Glide.with(getActivity()).load(imageName)
                .a(new com.bumptech.glide.request.RequestListener<String, com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
            @Override
            public boolean a(Exception eX, String model, com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target,
                             boolean isFirstResource) {
                loader.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean a(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, String model,
                             com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFromMemoryCache,
                             boolean isFirstResource) {
                loader.setVisibility(View.GONE);
                return false;
            }
        }).a(promoImage);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        com.segment.analytics.Properties props = new com.segment.analytics.Properties();

        switch (viewId) {
            case R.id.recharge_now_button:
                // The host is notified first, then the click event is tracked, and dismiss runs
                // last.
                listener.onRechargeClicked();
                if (isSignupIncentive) {
                    trackSignupRechargeClicked();
                } else {
                    trackNonAirtelRechargeClicked();
                }
                dismiss();
                break;
        }

    }

    /**
     * Sends the signup offer's recharge-now click event. trackNonAirtelRechargeClicked below sends
     * the other offer's click event.
     */
    private void trackSignupRechargeClicked() {
        Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
        builder.setCategory("recharge")
                .setAction(R.string.recharge_deferred_link_airtel_offer_recharge_now_clicked);
        Analytics.sendEvent(builder);
    }

    private void trackNonAirtelRechargeClicked() {
        Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
        builder.setCategory("recharge")
                .setAction(R.string.recharge_deferred_link_non_airtel_offer_recharge_now_clicked);
        Analytics.sendEvent(builder);
    }


    /**
     * The host activity must implement this interface, because onAttach casts the activity to it.
     * onRechargeClicked is called when the recharge-now button is tapped.
     */
    public interface OnRechargeListener {

        void onRechargeClicked();
    }
}
