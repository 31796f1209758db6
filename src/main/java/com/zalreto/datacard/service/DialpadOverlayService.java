/*
 * Shows a small floating balance card above other apps. The service is only started, never bound.
 * On each start it rebuilds the card: it grades the talk-time balance from DataCardPrefs into one
 * of four levels, measures the screen, inflates the layout, attaches the touch handler, fills in
 * the operator name, amount and icon, and adds the view to the WindowManager. Fields hold the
 * views, the computed level and the touch times, so these steps and the touch handler share them.
 * A quick tap starts the recharge activity and stops the service, and onDestroy then takes the
 * card down; a longer touch drags the card instead.
 */
package com.zalreto.datacard.service;

import android.animation.Animator;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvaro.recharge.activity.transactions.recharge.RechargeActivityV2;
import com.zalreto.datacard.usage.DataCardPrefs;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.chathead.ChatHeadUtils;

import rx.subscriptions.CompositeSubscription;

import java.util.Calendar;

/**
 * This Service class creates a view which shows the current
 * balance/talktime on the Dialpad.
 * Clicking on the view redirects user to the recharge page.
 */
public class DialpadOverlayService extends Service {

    // Balance levels, from full to low
    private static final int LEVEL_FULL = 4;
    private static final int LEVEL_MEDIUM = 3;
    private static final int LEVEL_AVERAGE = 2;
    private static final int LEVEL_LOW = 1;

    private LinearLayout overlayLayout;
    private WindowManager windowManager;
    /**
     * Filled in pixels by measureScreen; only its y value is used, to place the card when it is
     * first added.
     */
    protected Point screenSize = new Point();
    private TextView firstLineText;
    private TextView secondLineText;
    private ImageView talktimeIcon;

    /**
     * Stays 0 until computeBalanceLevel runs; 0 matches no case in updateBalanceViews, so the icon
     * and texts would keep the layout defaults.
     */
    private int balanceLevel = 0;
    /**
     * Pixels from the top edge where the card first appears; for a 1920-pixel-high display it is
     * (int)(1920 * 0.30) = 576.
     */
    private int overlayTopOffset = 0;

    /**
     * Wall-clock milliseconds of the last press and release, compared in the touch handler to tell
     * a tap from a drag.
     */
    private long touchDownTime = 0;
    private long touchUpTime = 0;

    /**
     * Recreated by every setUpOverlay and unsubscribed whenever the card is removed, on a restart
     * or in onDestroy.
     */
    private CompositeSubscription subscriptions;

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

        // A repeated start while a card is showing first removes the old card and its
        // subscriptions, so only one card stays on screen.
        if (overlayLayout != null) {
            ChatHeadUtils.removeOverlay(windowManager, overlayLayout);
            NetworkUtils.unsubscribeQuietly(subscriptions);
        }
        setUpOverlay();
        logOverlayShown();

        // The default Service return value decides how the system restarts the service if it is
        // killed.
        return super.onStartCommand(intent, flags, startId);
    }

    private void logOverlayShown() {
        Analytics.track(new Analytics.AnalyticsEventBuilder(this)
                .setCategory("datacard")
                .setEvent(R.string.datacard_dialpad_overlay_shown)
        );
    }

    @Nullable
    @Override
    public IBinder onBind(final Intent intent) {
        // No binder is offered; the service is used only by starting it.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the card here is what takes it off screen after stopSelf in openRechargeScreen.
        ChatHeadUtils.removeOverlay(windowManager, overlayLayout);
        NetworkUtils.unsubscribeQuietly(subscriptions);
    }

    /**
     * This method is used to trigger and show the overlay
     */
    private void setUpOverlay() {
        // Order matters: the level must be known before updateBalanceViews picks the icon, the
        // offset must be measured before addOverlayToWindow, and the views must exist before the
        // listener and texts are set.
        computeBalanceLevel();
        measureScreen();
        inflateOverlayViews();
        setOverlayTouchListener();
        updateBalanceViews();
        addOverlayToWindow();
    }

    private void updateBalanceViews() {
        // The talk-time balance comes from DataCardPrefs as a number; String.valueOf of a float keeps the
        // decimal part, for example 45.0.
        String balance = String.valueOf(DataCardPrefs.getInstance().getTalkTimeBalance());

        TelephonyManager manager = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE));
        // The operator name has its first character upper-cased and the rest lower-cased, so
        // "NETWORK" becomes "Network". An empty name makes substring(0, 1) throw, and the catch
        // then shows the wallet-balance label instead.
        try {
            firstLineText.setText(manager.getNetworkOperatorName().substring(0, 1).toUpperCase()
                    + manager.getNetworkOperatorName().substring(1).toLowerCase());
        } catch (Exception e) {
            firstLineText.setText(getString(R.string.wallet_balance));
        }
        secondLineText.setText(getResources().getString(R.string.rupees_unicode) + " " + balance);

        // Set proper image and text according to view and balance
        switch (balanceLevel) {
            case LEVEL_FULL:
                talktimeIcon.setImageResource(R.drawable.talktime_full);
                break;
            case LEVEL_MEDIUM:
                talktimeIcon.setImageResource(R.drawable.talktime_medium);
                break;
            case LEVEL_AVERAGE:
                talktimeIcon.setImageResource(R.drawable.talktime_average);
                break;
            case LEVEL_LOW:
                talktimeIcon.setImageResource(R.drawable.talktime_low);
                // For a low balance both lines are replaced, overriding the operator name set
                // above: the amount moves to the first line and the second becomes a bold call to
                // action in the accent colour.
                firstLineText.setText("Low balance " + getResources().getString(R.string.rupees_unicode) + " " + balance);
                secondLineText.setText("Recharge Now");
                secondLineText.setTextColor(ContextCompat.getColor(this, R.color.aqua_blue));
                secondLineText.setTypeface(Typeface.DEFAULT_BOLD);
                break;
        }
    }

    /**
     * Method to get current device screenSize and set talktime vertical offset to 30%.
     */
    private void measureScreen() {
        // Display.getSize exists only from Honeycomb on, so older releases read the width and
        // height one by one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            windowManager.getDefaultDisplay().getSize(screenSize);
        } else {
            int w = windowManager.getDefaultDisplay().getWidth();
            int h = windowManager.getDefaultDisplay().getHeight();
            screenSize.set(w, h);
        }

        overlayTopOffset = (int) (screenSize.y * 0.30);
    }

    /**
     * Inflates the view containing the balance views
     */
    private void inflateOverlayViews() {
        subscriptions = new CompositeSubscription();
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent gives the layout no parent params; its window params come
        // from addOverlayToWindow.
        overlayLayout = (LinearLayout) inflater.inflate(R.layout.datacard_dialpad_overlay_layout, null);
        firstLineText = (TextView) overlayLayout.findViewById(R.id.firstLineTextView);
        secondLineText = (TextView) overlayLayout.findViewById(R.id.secondLineTextView);
        talktimeIcon = (ImageView) overlayLayout.findViewById(R.id.verticalProgressBar);

        overlayLayout.bringToFront();
    }

    /**
     * Adds balance views to the WindowManager. This ensures that
     * balance views are rendered on top of the carriers dialpad.
     */
    private void addOverlayToWindow() {
        // TYPE_PHONE places the card above ordinary app windows. FLAG_NOT_FOCUSABLE leaves key
        // input with the window underneath, such as the dialer, and lets touches outside the card
        // reach that window. TRANSLUCENT allows the reduced alpha used while the card is pressed.
        LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                PixelFormat.TRANSLUCENT);
        // With top-left gravity, x and y are pixel offsets from the screen's top-left corner, so
        // the card starts at the left edge, overlayTopOffset pixels down.
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.x = 0;
        params.y = overlayTopOffset;

        ChatHeadUtils.addOverlay(windowManager, overlayLayout, params);
    }

    /**
     * Touch listener for the overlay. While touched, the alpha is decreased and
     * dragging moves the balance views. A quick tap opens the recharge screen;
     * otherwise on release the balance views move to the left edge at the
     * height where they were released.
     */
    private void setOverlayTouchListener() {
        overlayLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // These are the params set in addOverlayToWindow; changing them and calling
                // updateViewLayout moves the whole window.
                LayoutParams params = (LayoutParams) overlayLayout
                        .getLayoutParams();
                int initialX = (int) event.getRawX();
                int initialY = (int) event.getRawY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Pressing records the press time and dims the card to 20% opacity until
                        // release.
                        touchDownTime = Calendar.getInstance().getTimeInMillis();
                        overlayLayout.setAlpha(0.2f);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        initialX = (int) event.getRawX();
                        initialY = (int) event.getRawY();
                        // Moves the window so the finger sits one card-height right of and below
                        // its top-left corner: with a 120-pixel-high card and the finger at (400,
                        // 900), the window goes to (280, 780).
                        params.x = initialX - overlayLayout.getHeight();
                        params.y = initialY - overlayLayout.getHeight();
                        windowManager.updateViewLayout(overlayLayout, params);
                        break;
                    case MotionEvent.ACTION_UP:
                        touchUpTime = Calendar.getInstance().getTimeInMillis();
                        overlayLayout.setAlpha(1.0f);
                        initialX = (int) event.getRawX();
                        initialY = (int) event.getRawY();

                        // Tap performed if time and movements are within acceptable limits
                        if (Math.abs(initialX - (int) event.getRawX()) < 20
                                && Math.abs(initialY - (int) event.getRawY()) < 20
                                && (touchUpTime - touchDownTime) < 300) {
                            openRechargeScreen();
                            touchDownTime = touchUpTime = 0;
                            break;
                        }

                        // Otherwise the card snaps to x = 0 at the release height minus the card
                        // height: a release at y 900 with a 120-pixel card gives y 780.
                        int val = initialY - overlayLayout.getHeight();
                        params.x = 0;
                        params.y = val;
                        // The view's own x and y are animated to 0 inside its window over 250 ms,
                        // and only when that ends are the new window params applied, so the window
                        // jumps to the left edge after the animation.
                        overlayLayout.animate().x(0).y(0).setDuration(250)
                                .setListener(new Animator.AnimatorListener() {

                                    @Override
                                    public void onAnimationStart(Animator arg0) {
                                    }

                                    @Override
                                    public void onAnimationRepeat(
                                            Animator arg0) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator arg0) {
                                        windowManager.updateViewLayout(overlayLayout, params);
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator arg0) {
                                    }
                                }).start();
                        // Both times are cleared so an old press time cannot count toward the next
                        // release.
                        touchDownTime = touchUpTime = 0;
                        break;
                }

                // Returning true consumes every event, which keeps MOVE and UP events arriving
                // after DOWN.
                return true;
            }
        });
    }

    /**
     * Open the recharge screen
     */
    private void openRechargeScreen() {
        logOverlayClicked();

        Intent rechargeIntent = new Intent(this, RechargeActivityV2.class);
        // A service has no activity task of its own, so NEW_TASK is needed to start an activity
        // from it.
        rechargeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(rechargeIntent);

        // As we are going to reacharge screen open remove overlay balance
        stopSelf();
    }

    private void logOverlayClicked() {
        // The analytics value is the text "true" only when the card was graded LEVEL_LOW, and
        // "false" otherwise.
        Boolean lowBalance = balanceLevel == LEVEL_LOW ? true : false;
        Analytics.track(new Analytics.AnalyticsEventBuilder(this)
                .setCategory("datacard")
                .setEvent(R.string.datacard_dialpad_overlay_clicked)
                .setValue(String.valueOf(lowBalance))
        );
    }

    /**
     * Computes the current balanceLevel from the previous and current balance.
     * If the balance increased and is above 50, balanceLevel is LEVEL_FULL.
     * Otherwise the level follows thresholds on the current balance.
     */
    private void computeBalanceLevel() {
        // A previous balance of exactly -1.0 marks that there is no earlier reading. The grade
        // then uses only the current balance and never reaches LEVEL_FULL: up to 50 is LOW, over
        // 50 up to 500 is AVERAGE, and above 500 is MEDIUM.
        float prev_balance = DataCardPrefs.getInstance().getPreviousTalkTimeBalance();
        float currentTime = DataCardPrefs.getInstance().getTalkTimeBalance();
        if (prev_balance == -1.0f) // No previous balance
        {
            if (currentTime <= 50) {
                balanceLevel = LEVEL_LOW;
            } else if (currentTime > 50 && currentTime <= 500) {  // LEVEL_AVERAGE
                balanceLevel = LEVEL_AVERAGE;
            } else if (currentTime > 500) { // LEVEL_MEDIUM
                balanceLevel = LEVEL_MEDIUM;
            }
            return;
        }

        // A rise wins over the amount: going from 40 to 60 gives FULL, and going from 10 to 30
        // gives AVERAGE even though 30 alone would be LOW.
        if (currentTime > prev_balance) { //Case of Balance increase


            if (currentTime > 50) { //Case: Increased and above 50, LEVEL_FULL
                balanceLevel = LEVEL_FULL;
            } else { //Case: Increased but still low, LEVEL_AVERAGE
                balanceLevel = LEVEL_AVERAGE;
            }
        } else { //Case of Balance not increased

            // Without a rise the thresholds 500, 100 and 50 are checked from the top: 150 gives
            // MEDIUM, and exactly 50 gives LOW.
            if (currentTime > 500) {
                balanceLevel = LEVEL_FULL;
            } else if (currentTime > 100) {
                balanceLevel = LEVEL_MEDIUM;
            } else if (currentTime > 50) {
                balanceLevel = LEVEL_AVERAGE;
            } else {
                balanceLevel = LEVEL_LOW;
            }
        }
    }
}
