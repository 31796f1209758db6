/*
 * Runs a started, unbound service that shows a bottom banner over other apps saying a coupon code
 * is on the clipboard, with an optional call-to-action link. onCreate inflates the banner and
 * wires the close and CTA handlers once. Each start command attaches the banner if needed and
 * fills it from the intent extras. Both handlers end in removeOverlay, which stops the service,
 * and onDestroy detaches the banner if it is still shown.
 */
package com.valvaro.deals.dialog;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.deals.resources.R;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.utilities.Logger;

/**
 * Coupon Dialog shown from Shopping Assistant
 */

public class DealDialogShoppingAssitant extends Service {

    private static final String TAG = DealDialogShoppingAssitant.class.getSimpleName();

    private RelativeLayout overlayView;
    private TextView content, ctaButton;
    private View divider;

    private WindowManager windowManager;

    /**
     * Deep-link target from the latest start command, read only when the CTA is tapped.
     */
    private String cta;

    public DealDialogShoppingAssitant() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        this.windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);

        this.overlayView = (RelativeLayout) ((LayoutInflater) this.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE)).inflate(R.layout.tz_dialog_coupon_save, null);

        content = (TextView) overlayView.findViewById(R.id.content);
        ctaButton = (TextView) overlayView.findViewById(R.id.cta);

        View cross = overlayView.findViewById(R.id.close);

        RelativeLayout iconContainer = (RelativeLayout) overlayView.findViewById(R.id.icon_rl);

        divider = overlayView.findViewById(R.id.line);

        // Any touch on the close view, including the first down event, removes the banner and
        // consumes the event, so no click follows.
        cross.setOnTouchListener((v, event) -> {
            removeOverlay();
            return true;
        });

        ctaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CTA string is resolved through the deep-link router; FLAG_ACTIVITY_NEW_TASK
                // is needed because an activity started from a service has no existing task to
                // join.
                IntentAction action = DeepLinkRouter.resolveUrlIntent(cta);
                action.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(action.getIntent());
                removeOverlay();
            }
        });

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String couponCode = intent.getStringExtra("content");
        cta = intent.getStringExtra("cta");
        String iconUrl = intent.getStringExtra("iconUrl");

        // Draws over other apps without taking key focus, at full width and content height,
        // anchored to the bottom.
        WindowManager.LayoutParams layoutPararams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
        );
        layoutPararams.gravity = Gravity.BOTTOM;
        // Added on a start command unless the overlay is still attached from an earlier start.
        if (overlayView.getParent() == null) {
            windowManager.addView(overlayView, layoutPararams);
        }

        content.setVisibility(View.VISIBLE);

        content.setText(couponCode);
        // Replaces the text set just before; for example, a content extra of SAVE10 shows "Code
        // (SAVE10) is copied in the clipboard. Paste the same in the transaction page when you
        // make the purchase".
        content.setText("Code (" + couponCode + ") is copied in the clipboard. Paste the same in" +
                " the transaction page when you make the purchase");

        // With no CTA, both the button and the divider above it are hidden.
        if (TextUtils.isEmpty(cta)) {
            ctaButton.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(iconUrl)){

        }

        // START_NOT_STICKY: a service killed by the system is not recreated until another start
        // command arrives.
        return START_NOT_STICKY;

    }

    /**
     * Stops the service, then detaches the banner only while isShown, so the later check in
     * onDestroy finds it gone and skips a second removal.
     */
    final void removeOverlay() {
        stopSelf();
        if (overlayView != null && overlayView.isShown()) {
            try {
                windowManager.removeView(overlayView);
            } catch (IllegalArgumentException e) {
                Logger.logException(TAG, "something went wrong while removing the view", e);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (overlayView != null && overlayView.isShown()) {

            try {
                windowManager.removeView(overlayView);
            } catch (IllegalArgumentException e) {
                Logger.logException(TAG, "something went wrong while removing the view", e);
            }
        }
    }

}
