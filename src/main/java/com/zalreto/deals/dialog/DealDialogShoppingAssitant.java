/*
 * Service that shows a bottom banner over other apps saying a code was copied to the clipboard.
 * The banner has a close control and an optional action that opens a deep link. onCreate inflates
 * the banner once and wires the close touch and the action click. Each onStartCommand reads the
 * content, action URL and icon URL extras, attaches the view if it is not yet attached, and fills
 * the text. Both the close touch and the action end in dismissOverlay, which stops the service and
 * removes the view; onDestroy removes it as well if it is still shown.
 */
package com.zalreto.deals.dialog;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.directtalk.R;
import com.zalreto.utilities.Logger;

/**
 * Custom dialog for showing coupon code and some options to user.
 */
public class DealDialogShoppingAssitant extends Service {

    private static final String TAG = DealDialogShoppingAssitant.class.getSimpleName();
    private WindowManager windowManager;
    private RelativeLayout dialogView;
    private TextView contentView;
    private TextView ctaView;
    private View dividerView;
    /**
     * Replaced on each start and read when the action is clicked, so a click uses the URL from the
     * latest start.
     */
    private String cta;


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // A null parent is used because the view is attached later through WindowManager.addView.
        dialogView = (RelativeLayout) inflater.inflate(R.layout.dialog_coupon_save, null);
        contentView = (TextView) dialogView.findViewById(R.id.content);
        ctaView = (TextView) dialogView.findViewById(R.id.cta);
        View closeBtn = dialogView.findViewById(R.id.close);
        RelativeLayout iconRL = (RelativeLayout) dialogView.findViewById(R.id.icon_rl);
        dividerView = dialogView.findViewById(R.id.line);

        // Any touch on the close control dismisses, not only a completed click.
        closeBtn.setOnTouchListener(this::onCloseTouch);

        ctaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored URL goes through the deep-link router; FLAG_ACTIVITY_NEW_TASK is
                // required to start an activity from a service context.
                IntentAction deepLinkBuilder = DeepLinkRouter.resolveUrlIntent(cta);
                deepLinkBuilder.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Intent i = deepLinkBuilder.getIntent();
                startActivity(i);
                // The banner is removed after the activity has been started.
                dismissOverlay();
            }
        });

    }

    final boolean onCloseTouch(View view, MotionEvent event) {
        dismissOverlay();
        // Returning true consumes the touch.
        return true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // content ends up inside the copied-code sentence below; a missing extra appears there as
        // the text null through string concatenation.
        String content = intent.getStringExtra("content");
        cta = intent.getStringExtra("cta");

        String iconUrl = intent.getStringExtra("iconUrl");

        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
        );
        params.gravity = Gravity.BOTTOM;
        // Added on a start command unless the view is still attached from an earlier start.
        if (dialogView.getParent() == null) {
            windowManager.addView(dialogView, params);
        }

        contentView.setVisibility(View.VISIBLE);
        contentView.setText(content);

        contentView.setText("Code (" +content+") is copied in the clipboard. Paste the same in the transaction page when you make the purchase");

        // This only hides the action and divider; nothing here makes them visible again, so once
        // hidden they stay hidden for this service instance.
        if (TextUtils.isEmpty(cta)) {
            ctaView.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(iconUrl)) {

        }

        // START_NOT_STICKY: if the process is killed, the service is not recreated until it is
        // started again.
        return Service.START_NOT_STICKY;
    }


    private void dismissOverlay() {
        // Stops first; the isShown check then skips removal if the view was never attached, and
        // onDestroy repeats the same guarded removal.
        stopSelf();
        if (dialogView != null && dialogView.isShown()) {
            try {
                windowManager.removeView(dialogView);
            } catch (IllegalArgumentException e) {
                Logger.logError(TAG, "something went wrong while removing the view", e);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Covers a stop that did not come through dismissOverlay; an already-removed view reports
        // isShown false and is skipped.
        if (dialogView != null && dialogView.isShown()) {
            try {
                windowManager.removeView(dialogView);
            } catch (IllegalArgumentException e) {
                Logger.logError(TAG, "something went wrong while removing the view", e);
            }
        }
    }

}
