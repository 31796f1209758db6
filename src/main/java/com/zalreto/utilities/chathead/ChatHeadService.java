/*
 * Shows a floating chat head over other apps, built from the ChatHeadData unwrapped in
 * onStartCommand. start sets things up in a fixed order: bounds, views, touch listener, the
 * overlay window, the blink animation, then a repeating timer that dims the head and snaps it to
 * an edge. Dragging moves the window, a short still touch opens the ShoppingWizard, and a 600 ms
 * hold reveals the ShoppingView as a drop target. Releasing over that target tears everything down
 * and stops the service. The view fields and the subscriptions group are shared by all these
 * paths.
 */
package com.zalreto.utilities.chathead;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.rx.RxUtils;

import rx.Subscription;

import java.util.concurrent.TimeUnit;

import org.parceler.Parcels;

public class ChatHeadService extends Service {
    static String logTag = ChatHeadService.class.getSimpleName();
    /**
     * Window x the head snaps to on the right edge, computed in computeBounds.
     */
    protected int maxX;
    /**
     * Set in computeBounds; snapToEdge uses it as the left-edge x target, and start passes it as
     * the x of the first dismiss timer.
     */
    protected int minY;
    protected Point screenSize = new Point();
    /**
     * Window position and raw finger position captured on ACTION_DOWN; every move and release is
     * measured as a delta from these.
     */
    protected int startParamX;
    protected int startParamY;
    protected int touchStartX;
    protected int touchStartY;
    RelativeLayout chatHeadLayout;
    /**
     * Set only by the long-press runnable and cleared on release; while true, moves are checked
     * against the ShoppingView target.
     */
    boolean isDragging = false;
    private View blinkContainer;
    private View avatarContainer;
    View chatHeadContainer;
    private ImageView chatHeadImage;
    private ChatHeadData chatHeadData;
    /**
     * Holds every dismiss timer, so unsubscribing it in createViews, stopWizard or onDestroy ends
     * all of them. An unsubscribed CompositeSubscription cancels anything added later, which is
     * why createViews builds a fresh one.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;
    /**
     * Latest dismiss timer; ACTION_DOWN cancels it so the head is not dimmed or snapped while
     * being touched.
     */
    Subscription timerSubscription;
    WindowManager windowManager;
    private ShoppingWizard shoppingWizard;
    ShoppingView shoppingView;
    private int initialYPosition;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.debug(logTag, "ChatHeadService.onCreate()");
    }

    /**
     * Must run before showHead and snapToEdge, which read screenSize, maxX, minY and
     * initialYPosition.
     */
    private void computeBounds() {
        // Releases below Honeycomb use the separate width and height getters instead of getSize.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            windowManager.getDefaultDisplay().getSize(screenSize);
        } else {
            int width = windowManager.getDefaultDisplay().getWidth();
            int height = windowManager.getDefaultDisplay().getHeight();
            screenSize.set(width, height);
        }
        // Example with a 60 px blink container, 48 px head and 16 px padding: minY = -60 + 24 + 16
        // = -20, a slightly negative x that FLAG_LAYOUT_NO_LIMITS in showHead allows.
        minY = -(int) getResources().getDimension(R.dimen.chathead_blink_container_height)
                + (int) getResources().getDimension(R.dimen.chathead_height) / 2
                + (int) getResources().getDimension(R.dimen.chathead_padding_boundary);

        // With a 1080 px wide screen and the same sizes, maxX = 1080 - 16 - 60 - 24 = 980.
        maxX = screenSize.x - (int) getResources().getDimension(R.dimen.chathead_padding_boundary)
                - (int) getResources().getDimension(R.dimen.chathead_blink_container_height)
                - (int) getResources().getDimension(R.dimen.chathead_height) / 2;

        // Starts at minus half the screen height, then moves down by half the head, the top
        // margin, the status bar and another 200 px; with a 1920 px tall screen, 48 px head, 16 px
        // margin and 72 px status bar this is -960 + 24 + 16 + 72 + 200 = -648.
        initialYPosition = -(screenSize.y / 2) + (int) getResources().getDimension(R.dimen.chathead_height) / 2
                + (int) getResources().getDimension(R.dimen.chathead_margin_top)
                + ChatHeadUtils.getStatusBarHeight(this) + 200;
    }

    /**
     * Depends on chatHeadData and windowManager, which onStartCommand sets first.
     */
    private void createViews() {
        // A second start command arrives here with views already attached; they are removed and
        // old timers cancelled so only one chat head exists.
        if (chatHeadLayout != null) {
            ChatHeadUtils.removeView(windowManager, chatHeadLayout);
            ChatHeadUtils.removeView(windowManager, shoppingWizard);
            ChatHeadUtils.removeView(windowManager, shoppingView);
            subscriptions.unsubscribe();
        }
        // Created before scheduleDismiss adds the first timer to it.
        subscriptions = new rx.subscriptions.CompositeSubscription();
        chatHeadLayout = (RelativeLayout) ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.chathead_generic_layout, null);
        chatHeadImage = (ImageView) chatHeadLayout.findViewById(R.id.chathead_img);
        chatHeadContainer = chatHeadLayout.findViewById(R.id.chathead_container);
        blinkContainer = chatHeadLayout.findViewById(R.id.blink_container);
        avatarContainer = chatHeadLayout.findViewById(R.id.shopping_avatar_container);
        shoppingWizard = ChatHeadUtils.createShoppingWizard(chatHeadData.wizardData, getBaseContext(), windowManager);
        shoppingView = ChatHeadUtils.createShoppingView(chatHeadData.shoppingViewData, getBaseContext(), windowManager);
        // The ShoppingView is prepared now but stays hidden until a long press shows it.
        shoppingView.setup();
        ViewUtils.hide(shoppingView);
        chatHeadLayout.bringToFront();

    }

    public void start() {
        computeBounds();
        createViews();
        setTouchListener();
        showHead();
        startBlinkAnimation();
        scheduleDismiss(minY);
    }

    /**
     * TYPE_PHONE places the window above other apps, FLAG_NOT_FOCUSABLE leaves key input to the
     * window underneath, and FLAG_LAYOUT_NO_LIMITS lets the head sit partly off screen, as the
     * negative bounds need.
     */
    private void showHead() {
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, LayoutParams.TYPE_PHONE, LayoutParams.FLAG_NOT_FOCUSABLE
                        | LayoutParams.FLAG_LAYOUT_NO_LIMITS
                        | LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, PixelFormat.TRANSLUCENT);

        // Starts 80 px left of the right snap position; with maxX = 980 that is x = 900.
        params.x = maxX - 80;
        params.y = initialYPosition;

        ChatHeadUtils.addView(windowManager, chatHeadLayout, params);
        ViewUtils.loadImage(getBaseContext(), chatHeadImage, chatHeadData.imageUrl, R.drawable.chathead_icon);
        trackAppear();
    }

    private void setTouchListener() {
        // Handles dragging, taps and long-press-to-remove on the chat head
        chatHeadLayout.setOnTouchListener(new View.OnTouchListener() {
            // This state lives in the listener object, so it persists across the events of one
            // gesture and across gestures.
            boolean overTarget = false;
            long downTime = 0;
            long upTime = 0;
            Handler handler = new Handler();

            // Posted 600 ms after each ACTION_DOWN and removed on ACTION_UP, so it runs only for
            // holds longer than that.
            Runnable longPressRunnable = () -> onLongPress();

            // Reveals the ShoppingView with a 2-second fade-in, keeps the head drawn above it and
            // switches moves into drop-target mode.
            final void onLongPress() {
                Logger.debug(logTag, "Into runnableLongClick");
                ViewUtils.show(shoppingView);
                shoppingView.animate().alpha(1.0f).setInterpolator(new AccelerateInterpolator()).setDuration(2000)
                        .start();
                chatHeadLayout.bringToFront();
                isDragging = true;
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) chatHeadLayout.getLayoutParams();

                int x = (int) event.getRawX();
                int y = (int) event.getRawY();

                switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A new timer is scheduled on release unless the touch turns out to be a tap.
                    if (timerSubscription != null) timerSubscription.unsubscribe();
                    downTime = System.currentTimeMillis();
                    chatHeadContainer.setAlpha(1.0f);
                    handler.postDelayed(longPressRunnable, 600);
                    touchStartX = x;
                    touchStartY = y;
                    startParamX = layoutParams.x;
                    startParamY = layoutParams.y;
                    break;
                case MotionEvent.ACTION_UP:
                    isDragging = false;
                    shoppingView.animate().alpha(0.0f).setDuration(3000).setInterpolator(new AccelerateInterpolator());
                    ViewUtils.hide(shoppingView);
                    // Cancels the long press if the finger lifts before 600 ms.
                    handler.removeCallbacks(longPressRunnable);
                    // overTarget was set by the last move over the ShoppingView target, so
                    // releasing there removes the head.
                    if (overTarget) {
                        stopWizard();
                    } else {
                        int xDiff = (x - touchStartX);
                        int yDiff = (y - touchStartY);
                        // A tap needs under 20 px of travel on both axes and under 500 ms: down at
                        // (300, 400) and up at (310, 405) after 200 ms gives xDiff 10 and yDiff 5,
                        // and opens the wizard. The break leaves the window in place and schedules
                        // no new dismiss timer.
                        if (Math.abs(xDiff) < 20 && Math.abs(yDiff) < 20) {
                            upTime = System.currentTimeMillis();
                            if ((upTime - downTime) < 500) {
                                onHeadClicked();
                                break;
                            }
                        }
                        // A still touch held 500 ms or longer falls through to here and snaps like
                        // a drag.
                        layoutParams.y = startParamY + yDiff;
                        overTarget = false;
                        // Passes the release x so the timer later snaps to the same side.
                        scheduleDismiss(x);
                        snapToEdge(chatHeadLayout, windowManager, x, false);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    int xDelta = x - touchStartX;
                    int yDelta = y - touchStartY;
                    int xCoordinate = startParamX + xDelta;
                    int initYCoordinate = startParamY + yDelta;

                    // The finger is checked against the ShoppingView only after a long press.
                    if (isDragging) {
                        Logger.debug(logTag, "initYCoordinate is " + y + " (currentWindowDimensions.y-400) Y is "
                                + (screenSize.y - 400));
                        if (shoppingView.isInRange(x, y)) {
                            shoppingView.highlight();
                            // Over the target the case breaks before the layout update, so the
                            // head stays where it was while the flag is set.
                            if (shoppingView.isOverTarget(x, y)) {
                                overTarget = true;
                                break;
                            }
                        } else {
                            shoppingView.unhighlight();
                            overTarget = false;
                        }
                    }
                    // New position is the window position at touch-down plus the finger's travel;
                    // starting at x = 900 and moving the finger 50 px left gives x = 850.
                    layoutParams.x = xCoordinate;
                    layoutParams.y = initYCoordinate;
                    // Update the layout with new X & Y coordinate
                    try {
                        // updateViewLayout throws if the view is not attached to the window
                        // manager; the exception is printed and the event is still consumed.
                        windowManager.updateViewLayout(chatHeadLayout, layoutParams);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
                }

                // Returning true consumes every event, so ACTION_MOVE and ACTION_UP keep arriving
                // for this view.
                return true;
            }
        });
    }

    /**
     * The side is chosen only from x against the screen midpoint: with a 1080 px screen, x = 540
     * snaps left to minY and x = 541 snaps right to maxX. ChatHeadUtils.moveHorizontally performs
     * the move from the current x.
     */
    public void snapToEdge(RelativeLayout view, WindowManager manager, int x, boolean touchReleased) {
        if (view != null) {
            WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) view.getLayoutParams();
            int moveToX = (x <= screenSize.x / 2) ? minY : maxX;
            ChatHeadUtils.moveHorizontally(manager, view, layoutParams.x, moveToX);
        }
    }

    private void scheduleDismiss(final int x) {
        // startWith(1) followed by delay makes the first tick arrive 5 s after scheduling. Each
        // tick pushes another value into the subject, which is delayed again, so the head is
        // dimmed and snapped every 5 s until the subscription is cancelled.
        final rx.subjects.PublishSubject<Integer> timerSubject = rx.subjects.PublishSubject.create();
        timerSubscription = RxUtils.applySchedulers(timerSubject.startWith(1).delay(5L, TimeUnit.SECONDS)).subscribe(
                value -> onTimerTick(x, timerSubject, value),
                error -> logError(error));
        subscriptions.add(timerSubscription);
    }

    /**
     * Dims to half opacity and snaps using the x captured at scheduling; ACTION_DOWN restores full
     * opacity.
     */
    final void onTimerTick(final int x, final rx.subjects.PublishSubject<Integer> timerSubject, Integer v) {
        chatHeadContainer.setAlpha(0.5f);
        snapToEdge(chatHeadLayout, windowManager, x, true);
        timerSubject.onNext(1);
    }

    /**
     * Called for a tap; opens the ShoppingWizard and records the click.
     */
    final void onHeadClicked() {
        shoppingWizard.open();
        trackClick();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.debug(logTag, "onStartCommand() -> startId=" + startId);
        // A null intent means the system restarted the service without a command; START_NOT_STICKY
        // asks it not to restart again, and no chat head is built.
        if (intent == null) {
            return START_NOT_STICKY;
        }
        // Expects a bundle extra named data holding a parcelable also named data, such as the
        // ChatHeadData wrapper; Parcels.unwrap returns the ChatHeadData inside. A missing bundle
        // throws a NullPointerException here.
        chatHeadData = (ChatHeadData) Parcels.unwrap(intent.getBundleExtra("data").getParcelable("data"));
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // windowManager must be set before start, since computeBounds and createViews use it.
        start();
        return super.onStartCommand(intent, flags, startId);
    }

    private void logError(Throwable e) {
        Logger.error(logTag, e.getMessage(), e);
    }

    /**
     * Reached when a dragged head is released over the target. Cancelling subscriptions stops the
     * repeating dismiss timer before the service stops, and onDestroy then runs its own removal.
     */
    final void stopWizard() {
        ChatHeadUtils.removeView(windowManager, chatHeadLayout);
        ChatHeadUtils.removeView(windowManager, shoppingWizard);
        ChatHeadUtils.removeView(windowManager, shoppingView);
        subscriptions.unsubscribe();
        Logger.debug(logTag, "Stopping shopping wizard");
        trackRemoved();
        stopService(new Intent(this, ChatHeadService.class));
    }

    private void startBlinkAnimation() {
        chatHeadLayout.setVisibility(View.VISIBLE);
        avatarContainer.setVisibility(View.VISIBLE);
        // Scales from 1 to 1.3 about the centre while fading from opaque to clear, each over 500
        // ms; a repeat count of -1 repeats forever, giving the blink.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 1.3f, 1, 1.3f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(500);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setRepeatCount(-1);

        AlphaAnimation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setDuration(500);
        fadeOut.setRepeatCount(-1);

        // false lets each child keep its own interpolator instead of sharing one from the set.
        AnimationSet animation = new AnimationSet(false);
        animation.addAnimation(scaleAnimation);
        animation.addAnimation(fadeOut);

        avatarContainer.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When the blink ends, the avatar is hidden and the blink container shrinks to
                // wrap its remaining content.
                avatarContainer.setVisibility(View.GONE);
                ViewGroup.LayoutParams layoutParams = blinkContainer.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                blinkContainer.setLayoutParams(layoutParams);
                chatHeadLayout.bringToFront();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Views are removed here as well, so a stop that did not go through stopWizard still
        // detaches the overlay.
        ChatHeadUtils.removeView(windowManager, chatHeadLayout);
        ChatHeadUtils.removeView(windowManager, shoppingWizard);
        ChatHeadUtils.removeView(windowManager, shoppingView);
        NetworkUtils.unsubscribe(subscriptions);
    }

    /**
     * The three track methods differ only in the action string, and each sends nothing when
     * analytics is disabled.
     */
    private void trackAppear() {
        if (AppUtils.isAnalyticsEnabled()) {
            Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
            builder.setCategory("food").setLabel("food").setAction(R.string.food_payment_chat_head_appear);
            Analytics.track(builder);
        }
    }

    private void trackClick() {
        if (AppUtils.isAnalyticsEnabled()) {
            Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
            builder.setCategory("food").setLabel("food").setAction(R.string.food_payment_chat_head_click);
            Analytics.track(builder);
        }
    }

    private void trackRemoved() {
        if (AppUtils.isAnalyticsEnabled()) {
            Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
            builder.setCategory("food").setLabel("food").setAction(R.string.food_payment_chat_head_removed);
            Analytics.track(builder);
        }
    }
}
