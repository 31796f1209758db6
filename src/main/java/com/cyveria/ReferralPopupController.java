/*
 * Builds and shows the referral popup for one activity from a CampaignDetails. It shows either a
 * slide-up PopupWindow at the bottom of the screen or a Dialog. In both, the inflated layout gets
 * its title and body text, and the refer button logs a click event and restarts the referral
 * through ReferralLauncher.startReferralWithCount with the stored count. The window and dialog
 * live in static fields shared by every instance and are handed to CyveriaAPI. A new one is
 * created only when none is showing. Each showPopup call then registers a receiver for
 * "total_referral_cashback", which the dismiss listeners unregister, records an impression and
 * sends the "app_virality_pop_up_receiver" broadcast.
 */
package com.cyveria;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalreto.utilities.analytics.ClickEvents;
import com.cyveria.android.CyveriaAPI;
import com.cyveria.android.CampaignDetails;

public class ReferralPopupController {

    /**
     * Supplies the inflater, the display metrics, the receiver registration and the broadcasts.
     */
    private Activity activity;

    public ReferralPopupController (Activity activity) {
        this.activity = activity;
    }

    /**
     * Static, so a window created by one controller blocks creation by any other controller while
     * it is showing.
     */
    private static PopupWindow popupWindow;
    private static Dialog dialog;

    /**
     * Passing true selects the bottom PopupWindow. No count is given, so the refer button later
     * passes null.
     */
    public void show(CampaignDetails campaignDetails) {
        showPopup(campaignDetails, true, null);
    }

    /**
     * Passing false selects the Dialog path, and count is captured for the refer button.
     */
    public void show(CampaignDetails campaignDetails, final Integer count) {
        showPopup(campaignDetails, false, count);
    }

    /**
     * Any exception in these steps is caught at the end and only printed. Steps after the failing
     * one, such as the impression record or the broadcast, are then skipped.
     */
    public void showPopup(final CampaignDetails campaignDetails, boolean isSlideUp, final Integer count) {
        try {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View popupView;
            if (isSlideUp) {
                popupView = inflater.inflate(R.layout.custom_popup_ui, null);
            } else {
                popupView = inflater.inflate(R.layout.custom_popup_ui, null);
            }
            TextView bodyTextView = (TextView) popupView.findViewById(R.id.dialogue_content_text);
            TextView referralTitle = (TextView) popupView.findViewById(R.id.referrer_title);
            // A null typeface with BOLD makes the title use the default font in bold.
            referralTitle.setTypeface(null, Typeface.BOLD);
            bodyTextView.setText(campaignDetails.description);

            // Replaces the plain text set just above. The HTML description is used, or the headline
            // when the description is null or empty.
            bodyTextView.setText(Html.fromHtml(TextUtils.isEmpty(campaignDetails.description) ? campaignDetails.headline : campaignDetails.description));

            View referralBtn = popupView.findViewById(R.id.refer_button);
            referralBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(activity);
                    eventBuilder.setEventCategory("referral");
                    eventBuilder.setEventDescFromResource(R.string.referral_popup_clicked);
                    eventBuilder.setScreen("home");
                    ClickEvents.sendBasicClick(eventBuilder);

                    // Count is captured from the showPopup argument, so the show method that was
                    // used decides whether it is null.
                    ReferralLauncher.startReferralWithCount(activity, com.cyveria.android.CyveriaEnums.ShareChannel.Word_of_Mouth, count);
                }
            });

            if (isSlideUp) {

                final DisplayMetrics metrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // The popup always spans the full screen width, whatever the orientation.
                final int width = metrics.widthPixels;
                // Height is a fifth of the screen: a fifth of the height when CyveriaAPI.getDisplayOrientation
                // reports 1, otherwise a fifth of the width. On a 1080x1920 display that gives 384
                // or 216 pixels.
                int height = CyveriaAPI.getDisplayOrientation(activity) == 1 ? (int) (metrics.heightPixels * 0.2) : (int) (metrics.widthPixels * 0.2);

                // When a window is already showing, no second one is created. The code below still
                // registers the receiver, records the impression and sends the broadcast.
                if (popupWindow == null || !popupWindow.isShowing()) {
                    // False makes the window non-focusable, so the activity underneath keeps
                    // focus.
                    popupWindow = new PopupWindow(popupView, width, height, false);
                    popupWindow.setAnimationStyle(R.style.cyveria_slide_activity);
                    popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

                    popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
                    popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // unregisterReceiver throws if the receiver is not currently
                            // registered. That exception is swallowed here so dismissal never
                            // fails.
                            try {
                                activity.unregisterReceiver(receiver);
                            } catch (Exception e) {
                                //Do Nothing
                            }
                        }
                    });
                    // Gives CyveriaAPI a reference to the shown window.
                    CyveriaAPI.setPopupWindow(popupWindow);
                    trackPopupShown();
                }
            } else {

                // Same single-instance rule as the PopupWindow, using the shared static dialog.
                if(dialog == null || !dialog.isShowing()) {
                    dialog = new Dialog(activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // Cancelable lets the back key or an outside touch close the dialog, which
                    // also runs the dismiss listener below.
                    dialog.setCancelable(true);
                    dialog.setContentView(popupView);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    dialog.show();

                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            try {
                                activity.unregisterReceiver(receiver);
                            } catch (Exception e) {
                                //Do Nothing
                            }
                        }
                    });
                    // Gives CyveriaAPI a reference to the shown dialog.
                    CyveriaAPI.setDialog(dialog);
                    trackPopupShown();
                }
            }

            // Runs on every call, including calls where nothing new was shown. The dismiss
            // listeners unregister it.
            activity.registerReceiver(receiver, new IntentFilter("total_referral_cashback"));

            // Uses the campaign name as the impression key.
            CyveriaAPI.recordImpression(campaignDetails.name);
            sendPopupBroadcast();
        } catch (Exception e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Public field registered and unregistered by the code above. Its onReceive does nothing with
     * the delivered intent.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    /**
     * Track if popup was shown
     */
    private void trackPopupShown() {
        // Passes the static popupWindow field to CyveriaAPI on both paths. On the dialog path this
        // is whatever window that field last held, possibly null.
        CyveriaAPI.setPopupWindow(popupWindow);
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(activity);
        eventBuilder.setEventCategory("referral");
        eventBuilder.setEventDescFromResource(R.string.referral_popup_shown);
        eventBuilder.setScreen("home");
        ClickEvents.sendBasicClick(eventBuilder);
    }

    /**
     * Send intent to re-show popup.
     */
    private void sendPopupBroadcast(){
        // The intent carries only an action and no extras.
        Intent intent = new Intent();
        intent.setAction("app_virality_pop_up_receiver");
        activity.sendBroadcast(intent);
    }

    /**
     * Dismiss any popups that are running
     */
    private void dismissPopups(){
        // Each popup is dismissed only if it exists and is showing, and any exception from
        // dismissal is ignored.
        try{
            if(popupWindow != null && popupWindow.isShowing())
                popupWindow.dismiss();

            if(dialog != null && dialog.isShowing())
                dialog.dismiss();
        }
        catch (Exception e) {

        }
    }

   }
