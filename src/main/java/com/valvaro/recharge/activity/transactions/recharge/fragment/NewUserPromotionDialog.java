/*
 * Full-screen dialog that promotes an offer to a new user by loading a promo image from a URL in
 * its arguments and showing a recharge-now button. The host activity receives the tap through
 * OnRechargeNowListener, which is cast in onAttach. The is_signup_incentive argument picks which
 * of two analytics events is sent, both when the dialog is created and when the button is tapped.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.view.JhampakView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.valvaro.recharge.R;

public class NewUserPromotionDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Base image URL without the suffix or extension; loadPromoImage adds both.
     */
    public String imageUrl;
    private ImageView promoImage;
    private OnRechargeNowListener listener;
    /**
     * False unless the arguments set it; it picks between the signup events and the regular
     * events.
     */
    private boolean isSignupIncentive;
    private JhampakView progressBar;

    public static NewUserPromotionDialog newInstance(Bundle args) {
        NewUserPromotionDialog promoDialog = new NewUserPromotionDialog ();
        promoDialog.setArguments ( args );
        return promoDialog;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate ( savedInstanceState );
        if (getArguments () != null) {
            imageUrl = getArguments ().getString ( "image_url" );
            isSignupIncentive = getArguments().getBoolean("is_signup_incentive",false);
        }
        // Runs on every onCreate, so a fragment recreated after a configuration change sends the
        // shown event again.
        if(isSignupIncentive){
            trackSignupOfferShown();
        } else{
            trackRegularOfferShown();
        }

    }

    private void trackSignupOfferShown(){
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder ( ZalretoApplication.getInstanceContext () );
        builder.setEventCategory ( "recharge" )
                .setEventDescFromResource ( R.string.tz_recharge_deferred_link_airtel_offer );
        ClickEvents.sendBasicClick ( builder );
    }

    private void trackRegularOfferShown(){
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder ( ZalretoApplication.getInstanceContext () );
        builder.setEventCategory ( "recharge" )
                .setEventDescFromResource ( R.string.tz_recharge_deferred_link_non_airtel_offer );
        ClickEvents.sendBasicClick ( builder );

    }

    @Override
    public void onStart() {
        super.onStart ();
        // getDialog is null when the fragment is not shown as a dialog. The window exists by
        // onStart, and MATCH_PARENT on both sides makes it fill the screen.
        Dialog dialog = getDialog ();
        if (dialog != null) {
            int width = WindowManager.LayoutParams.MATCH_PARENT;
            int height = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow ().setLayout ( width,height );
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater , ViewGroup container , Bundle savedInstanceState) {
        View view = inflater.inflate ( R.layout.tz_fragment_new_user_progmo_dialog , container , false );
        // The no-title request must come before the dialog's content is set, and DialogFragment
        // sets that content only after onCreateView returns.
        getDialog ().requestWindowFeature ( Window.FEATURE_NO_TITLE );
        Button rechargeNow = ( Button ) view.findViewById ( R.id.recharge_now_button );
        promoImage = ( ImageView ) view.findViewById ( R.id.promo_image );
        rechargeNow.setOnClickListener ( this );
        progressBar = (JhampakView) view.findViewById ( R.id.imageLoadingProgressBar );
        loadPromoImage ();
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach ( activity );
        // The host activity must implement OnRechargeNowListener; otherwise this cast throws
        // ClassCastException during attach.
        listener = ( OnRechargeNowListener ) activity;
    }


    /**
     * Starts the progress view and then loads the image. Both listener callbacks hide the progress
     * view and return false, so Glide still handles the result itself and places the image into
     * promoImage on success.
     */
    private void loadPromoImage() {
        progressBar.startLoading ();

        // The URL is imageUrl, an underscore, the lowercased suffix from AppUtils.getImageSuffix,
        // and ".png". For example, imageUrl "promo" with suffix "XH" gives "promo_xh.png".
        final String imageUrlWithCity = imageUrl + "_"+ AppUtils.getImageSuffix ( getContext () ).toLowerCase () + ".png";
        Glide.with (getActivity ()).load (imageUrlWithCity)
                .listener (new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e , String model , Target<GlideDrawable> target , boolean isFirstResource) {
                        progressBar.setVisibility ( View.GONE );
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource , String model , Target<GlideDrawable> target , boolean isFromMemoryCache , boolean isFirstResource) {
                        progressBar.setVisibility ( View.GONE );
                        return false;
                    }
                })
                .into (promoImage);
    }

    /**
     * Only the recharge-now button is handled: the host is notified first, then the matching click
     * event is sent, and then the dialog is dismissed.
     */
    @Override
    public void onClick(View v) {
        final int id = v.getId ();
        com.segment.analytics.Properties event = new com.segment.analytics.Properties ();
        if (id == R.id.recharge_now_button) {
            listener.onRechargeNow();
            if(isSignupIncentive){
                trackSignupRechargeNowClicked();
            } else{
                trackRegularRechargeNowClicked();
            }
            dismiss ();
        }
    }

    private void trackSignupRechargeNowClicked(){
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder ( ZalretoApplication.getInstanceContext () );
        builder.setEventCategory ( "recharge" )
                .setEventDescFromResource ( R.string.tz_recharge_deferred_link_airtel_offer_recharge_now_clicked );
        ClickEvents.sendBasicClick ( builder );
    }

    private void trackRegularRechargeNowClicked(){
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder ( ZalretoApplication.getInstanceContext () );
        builder.setEventCategory ( "recharge" )
                .setEventDescFromResource ( R.string.tz_recharge_deferred_link_non_airtel_offer_recharge_now_clicked );
        ClickEvents.sendBasicClick ( builder );
    }

    /**
     * Implemented by the host activity and called once per recharge-now tap, before the dialog
     * dismisses.
     */
    public interface OnRechargeNowListener {
        void onRechargeNow();
    }
}
