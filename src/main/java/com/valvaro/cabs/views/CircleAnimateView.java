/*
 * Runs a waiting overlay: a circle travels a rectangular loop over a translucent layer while a
 * progress bar fills, and a cancel button can be tapped or dragged upward. startAnimation() defers
 * setup with a post, then starts a Handler loop that steps the circle and invalidates on every
 * pass. centerCircle() switches the loop to redraw-only and animates the circle to the centre
 * point; the end of that animation stops the loop and chains a ripple, a check mark and, one
 * second later, reset(), which tells the CircleAnimateListener. Touches on the cancel button
 * report onTap, onCancel or onSwipe to the same listener, which the touch code calls directly, so
 * it must be set before the button is touched. The loop, the progress animator and the delayed
 * reset are torn down in onDetachedFromWindow().
 */
package com.valvaro.cabs.views;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.zalreto.ZalretoApplication;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;

import app.generated.res.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Overlay that moves a circle around the screen while waiting, then centers it
 * and confirms with a ripple and a check mark.
 */
public class CircleAnimateView extends FrameLayout implements View.OnTouchListener {
    private static final String TAG = CircleAnimateView.class.getSimpleName();

    /**
     * Callbacks for the overlay: onReset comes after the check mark sequence, and the other three
     * come from releasing the cancel button.
     */
    public interface CircleAnimateListener {
        void onReset();

        void onTap();

        void onCancel();

        void onSwipe();
    }

    private CircleAnimateListener listener;

    /**
     * Stays null until the deferred setup runs, and onDraw() draws nothing while it is null.
     */
    Paint overlayPaint;

    private Paint ripplePaint;

    RectF overlayRect;

    /**
     * Static, so every instance shares the last values loaded from resources.
     */
    static float circleRadius;

    static float circleBoundary;

    /**
     * Y used both as the bottom edge of the circle's loop and as the centring target; it is half
     * the height minus one radius, e.g. height 1000 and radius 40 give 460.
     */
    int targetY;

    int centerX;

    /**
     * -1 means no position yet; onDraw() skips the circle until setup sets real coordinates.
     */
    float circleX = -1, circleY = -1;

    private int circleColor = Color.parseColor("#D20E0F02");

    private ImageButton cancelButton;

    private ImageView arrowUp;

    private Animation arrowAnimation;

    /**
     * A release that moved the cancel button less than this distance counts as cancel, and a
     * longer one counts as swipe.
     */
    private final float gravityThreshold;

    /**
     * Drag distance at which computeAlpha() reaches 0, and the distance the button slides up when
     * swiped away.
     */
    private final float abortBoundary;

    /**
     * Difference between the button's Y and the finger's raw Y at touch down, so dragging keeps
     * the same grab point on the button.
     */
    private float touchOffsetY;

    private float startY;

    private float relDy;

    private ObjectAnimator progressAnimator;

    protected rx.subscriptions.CompositeSubscription subscriptions;

    ImageView checkMark;

    /**
     * The bar fills over 100 seconds unless showCheckMark() ends it early.
     */
    private static final int PROGRESS_DURATION_MS = (int) TimeUnit.SECONDS.toMillis(100);

    private static final int TAP_THRESHOLD_MS = 200;

    /**
     * Pixels the circle moves on each pass of the loop.
     */
    private static final int STEP_SIZE = 5;

    /**
     * These values are shared by phase and direction, which together encode which side of the
     * rectangle the circle is on.
     */
    private static final int STATE_NONE = 0;

    private static final int STATE_FORWARD = 1;

    private static final int STATE_BACKWARD = 2;

    private static final int ANIMATION_DURATION_MS = 600;


    // Animation params
    private final long shortDuration = 300;
    private final long longDuration = 500;
    private final float minAlpha = 0.0f;
    private final float maxAlpha = 1.0f;

    private Handler handler = new Handler();
    /**
     * Each pass either just invalidates while centering or steps the circle, then reposts itself
     * with no delay, so it runs on every main-loop turn until stopLoop() removes it.
     */
    Runnable animationLoop = new Runnable() {
        @SuppressWarnings("ConstantConditions")
        @Override
        public void run() {
            if (centering) {
                redraw();
            } else {
                moveCircle();
            }
            handler.postDelayed(animationLoop, 0);
        }
    };

    public CircleAnimateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gravityThreshold = getContext().getResources().getDimension(R.dimen.tz_abort_button_gravity);
        abortBoundary = getContext().getResources().getDimension(R.dimen.tz_abort_button_boundary);
    }

    public CircleAnimateView(Context context) {
        super(context);
        gravityThreshold = getContext().getResources().getDimension(R.dimen.tz_abort_button_gravity);
        abortBoundary = getContext().getResources().getDimension(R.dimen.tz_abort_button_boundary);
    }

    /**
     * The view is made to draw itself, and a hardware layer gives it its own surface, so the
     * SRC_OUT mode used in onDraw() composites against this view's pixels.
     */
    private void initAnimation() {
        setWillNotDraw(false);
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        subscriptions = new rx.subscriptions.CompositeSubscription();

        // Posted so that getWidth() and getHeight() are read on a later main-loop turn, after
        // layout has had a chance to run; the loop and progress bar start only once the geometry
        // is known.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                circleRadius = getContext().getResources().getDimension(R.dimen.tz_circle_radius);
                circleBoundary = getContext().getResources().getDimension(R.dimen.tz_circle_boundary);

                overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                overlayPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));

                centerX = getWidth() / 2;

                targetY = (int) (getHeight() / 2 - circleRadius);

                // The circle starts at the left edge on the bottom side of its loop, with phase
                // forward and direction none, so it first moves right.
                circleX = 0;
                circleY = targetY;

                overlayRect = new RectF(0, 0, getWidth(), getHeight());

                startLoop();
                startProgress();
                bindViews();
            }
        }, 0);
    }

    public void startAnimation() {
        Logger.debug(TAG, "startAnimation");
        initAnimation();
    }

    /**
     * Must run after the layout's children exist; the arrow starts fully transparent and only
     * shows once the cancel button is pressed.
     */
    final void bindViews() {
        cancelButton = (ImageButton) findViewById(R.id.cancel_btn);
        cancelButton.setOnTouchListener(this);

        arrowUp = (ImageView) findViewById(R.id.image_arrow_up);
        arrowUp.setAlpha(0.0f);

        arrowAnimation = AnimationUtils.loadAnimation(ZalretoApplication.getInstanceContext(), R.anim.tz_anim_arrow_translate_repeat);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The overlay rectangle and then the circle are both drawn with the SRC_OUT paint,
        // switching only its colour between the two calls.
        if (overlayPaint != null) {
            overlayPaint.setColor(getResources().getColor(R.color.white_transparency));
            canvas.drawRect(overlayRect, overlayPaint);
            overlayPaint.setColor(circleColor);
            if (circleX >= 0 && circleY >= 0)
                canvas.drawCircle(circleX, circleY, circleRadius, overlayPaint);
        }
    }

    private int phase = STATE_FORWARD;
    private int direction = STATE_NONE;

    /**
     * First turns at the corners, then steps 5 px: right along targetY until past width minus the
     * boundary, up until above targetY minus two radii, left until past the boundary, and down
     * until below targetY. Example: targetY 500 and radius 40 make the upward leg stop at 415, the
     * first value below 420.
     */
    private void moveCircle() {
        if (phase == STATE_FORWARD && circleX > getWidth() - circleBoundary) {
            direction = STATE_BACKWARD;
            phase = STATE_NONE;
        } else if (direction == STATE_BACKWARD && circleY < targetY - (2 * circleRadius)) {
            phase = STATE_BACKWARD;
            direction = STATE_NONE;
        } else if (phase == STATE_BACKWARD && circleX < circleBoundary) {
            phase = STATE_NONE;
            direction = STATE_FORWARD;
        } else if (direction == STATE_FORWARD && circleY > targetY) {
            phase = STATE_FORWARD;
            direction = STATE_NONE;
        }

        if (phase == STATE_FORWARD && direction == STATE_NONE) {
            circleX += STEP_SIZE;
        } else if (phase == STATE_NONE && direction == STATE_BACKWARD) {
            circleY -= STEP_SIZE;
        } else if (phase == STATE_BACKWARD && direction == STATE_NONE) {
            circleX -= STEP_SIZE;
        } else if (direction == STATE_FORWARD && phase == STATE_NONE) {
            circleY += STEP_SIZE;
        }

        invalidate();
    }

    void redraw() {
        invalidate();
    }

    /**
     * Runs the first pass right away; later passes are reposted by the Runnable itself.
     */
    void startLoop() {
        animationLoop.run();
    }

    public void stopLoop() {
        if (handler != null) {
            handler.removeCallbacks(animationLoop);
        }
    }

    /**
     * Call this method from the outside to center the circle
     */
    public void centerCircle() {
        bringCircleToCenter();
    }

    /**
     * Set once the centring animation starts so the loop stops stepping the circle and only
     * redraws the animated position.
     */
    private boolean centering;

    /**
     * Animation for centering the circle
     */
    void bringCircleToCenter() {
        Logger.debug(TAG, "bringCircleToCenter");
        ValueAnimator animX;
        ValueAnimator animY;

        animX = ValueAnimator.ofFloat(circleX, centerX);
        animY = ValueAnimator.ofFloat(circleY, targetY);

        animX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                circleX = (float) animation.getAnimatedValue();
            }
        });

        animY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                circleY = (float) animation.getAnimatedValue();
            }
        });

        AnimatorSet set = new AnimatorSet();
        set.playTogether(animX, animY);
        set.setDuration(ANIMATION_DURATION_MS);

        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The loop is no longer needed once the circle rests at the centre, and the ripple
                // starts from that spot.
                stopLoop();
                startRippleEffect();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        set.start();
        centering = true;
    }

    /**
     * Ends the progress bar at once, places the success view over the circle's centre and
     * schedules reset() one second later.
     */
    private void showCheckMark() {
        Logger.debug(TAG, "showCheckMark");
        if (progressAnimator.isRunning())
            progressAnimator.end();

        findViewById(R.id.searching_msg_tv).setVisibility(View.GONE);

        final View view = findViewById(R.id.success_book_view);
        checkMark = (ImageView) findViewById(R.id.check_mark_iv);

        view.setVisibility(INVISIBLE);
        // Posted because the view's width is only known after layout; it stays invisible until it
        // has been positioned, so it never shows in the wrong spot.
        view.post(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(VISIBLE);
                view.setX(centerX - (view.getWidth() / 2));
                view.setY(targetY - (checkMark.getHeight() / 2));
            }
        });

        Animation checkMarkAnim = AnimationUtils.loadAnimation(getContext(), R.anim.tz_zoom_out_anim);
        checkMark.startAnimation(checkMarkAnim);

        // reset the view one second after the check mark appears
        rx.Subscription resetSub = rx.Observable.just(Integer.valueOf(1))
                .delay(1L, TimeUnit.SECONDS)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        reset();
                    }
                });

        // Kept in the composite so onDetachedFromWindow() disposes it if the view goes away before
        // the second has passed.
        subscriptions.add(resetSub);
    }

    /**
     * Produces circular ripple effect from the center of the current circle
     */
    private class RippleView extends View {
        /**
         * Draws a stroked ring that fills the smaller side of its own bounds; its size grows only
         * through the scale animation.
         */
        float strokeWidth;

        public RippleView(Context context) {
            super(context);
            strokeWidth = context.getResources().getDimension(R.dimen.tz_circle_stroke_width);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The radius is reduced by the stroke width so the stroke stays inside the view's
            // bounds.
            int radius = Math.min(getWidth(), getHeight()) / 2;
            canvas.drawCircle(radius, radius, radius - strokeWidth, ripplePaint);
        }
    }

    /**
     * Start the progress bar to indicate countdown
     */
    final void startProgress() {
        // Animates the progress property from 0 to 100; showCheckMark() ends it early, which jumps
        // it to 100.
        progressAnimator = ObjectAnimator.ofInt((ProgressBar) findViewById(R.id.waiting_pb), "progress", 0, 100);
        progressAnimator.setDuration(PROGRESS_DURATION_MS);
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        progressAnimator.start();
    }

    @SuppressWarnings("ConstantConditions")
    public void reset() {
        Logger.debug(TAG, "reset");
        if (checkMark != null)
            checkMark.setVisibility(GONE);

        stopLoop();
        if (listener != null)
            listener.onReset();
        centering = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the self-reposting loop, the progress animator and the pending delayed reset so
        // none of them run against a detached view.
        stopLoop();
        if (progressAnimator != null)
            progressAnimator.cancel();
        NetworkModule.disposeSubscription(subscriptions);
        super.onDetachedFromWindow();
    }

    public void setListener(CircleAnimateListener listener) {
        this.listener = listener;
    }

    /**
     * Start a ripple effect around the centered circle
     */
    private void startRippleEffect() {
        Logger.debug(TAG, "startRippleEffect");
        ripplePaint = new Paint();
        ripplePaint.setAntiAlias(true);
        ripplePaint.setStyle(Paint.Style.STROKE);
        ripplePaint.setColor(getResources().getColor(R.color.colorPrimary));

        RippleView rippleView = new RippleView(getContext());
        // The ring's view side is the circle radius plus the stroke width, e.g. radius 40 and
        // stroke 4 give 44 px, then scaled from 2x to 4x, so it grows from about 88 to 176 px
        // around the centre.
        int diameter = (int) circleRadius + (int) rippleView.strokeWidth;
        LayoutParams layoutParams = new LayoutParams(diameter, diameter);

        AnimatorSet rippleSet = new AnimatorSet();
        rippleSet.setInterpolator(new AccelerateDecelerateInterpolator());

        List<Animator> animatorList = new ArrayList<>();

        // Offsetting by half the side puts the ring's centre at (centerX, targetY); scaling keeps
        // it there because it pivots on the view's centre.
        rippleView.setX(centerX - (diameter / 2));
        rippleView.setY(targetY - (diameter / 2));
        addView(rippleView, layoutParams);

        float maxScale = 4f;
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(rippleView, "ScaleX", 2f, maxScale);
        scaleX.setRepeatCount(0);
        scaleX.setDuration(200);
        animatorList.add(scaleX);

        ObjectAnimator scaleY = ObjectAnimator.ofFloat(rippleView, "ScaleY", 2f, maxScale);
        scaleY.setRepeatCount(0);
        scaleY.setDuration(200);
        animatorList.add(scaleY);

        ObjectAnimator fade = ObjectAnimator.ofFloat(rippleView, "Alpha", maxAlpha, minAlpha);
        fade.setRepeatCount(0);
        fade.setDuration(200);
        animatorList.add(fade);

        // This replaces the AccelerateDecelerateInterpolator set above; the set hands its
        // interpolator to each child when it starts.
        rippleSet.setInterpolator(new DecelerateInterpolator());

        rippleSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The check mark follows only after the 200 ms grow and fade finish.
                showCheckMark();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        rippleSet.playTogether(animatorList);
        rippleSet.start();
    }

    long touchDownTime;
    final long longPressDelay = 200;
    private final long shortAnimationDuration = 300;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the cancel button is handled; touches on any other view return false and are not
        // consumed.
        if (v.getId() == R.id.cancel_btn) {

            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    touchDownTime = System.currentTimeMillis();
                    Logger.debug(TAG, "Action_Down:");
                    // Remember the grab point and the starting Y, enlarge the button and fade the
                    // arrow in.
                    touchOffsetY = v.getY() - event.getRawY();

                    startY = v.getY();
                    scaleUp(v);
                    showArrow();
                    break;

                case MotionEvent.ACTION_UP:
                    Logger.debug(TAG, "Action_UP:");
                    // A release within 200 ms is a tap; whatever the timing, the release is still
                    // judged below as cancel or swipe, so a quick tap without a drag reports onTap
                    // and then onCancel.
                    if (System.currentTimeMillis() - touchDownTime < TAP_THRESHOLD_MS) {
                        listener.onTap();
                        resetArrowAnimation();
                        Logger.debug(TAG, "it is a tap");
                    } else {
                        hideArrow();
                        Logger.debug(TAG, "it is not a tap");
                    }

                    scaleDown(v);
                    Logger.debug(TAG, "under gravity or not:" + (v.getY() - startY));
                    // A button released within gravityThreshold of where it started returns and
                    // reports cancel; one dragged farther slides off upward and reports swipe.
                    if (Math.abs(v.getY() - startY) < gravityThreshold) {
                        showView(v, longDuration);
                        listener.onCancel();
                    } else {
                        slideOutView(v, shortDuration);
                        listener.onSwipe();
                    }

                    break;

                case MotionEvent.ACTION_MOVE:
                    Logger.debug(TAG, "Action_Move:");
                    // Measured from the button's current position before moving it, so a move is
                    // applied only while the button is at or above its starting Y, that is, when
                    // dragged upward.
                    relDy = v.getY() - startY;
                    Logger.debug(TAG, "relDy:" + relDy);
                    if (relDy <= 0) {
                        relDy = Math.abs(relDy);
                        v.setY(event.getRawY() + touchOffsetY);
                        v.setAlpha(computeAlpha(relDy));
                        setArrowAlpha(computeAlpha(relDy));
                    }
                    break;

                default:
                    return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Gets the value of computeAlpha(), so the arrow is one third as opaque as the button, e.g.
     * 0.75 gives 0.25.
     */
    private void setArrowAlpha(float relDy) {
        arrowUp.setAlpha(relDy / 3.0f);
    }

    private void showArrow() {
        arrowUp.setAlpha(0f);
        arrowUp.animate().setDuration(shortAnimationDuration).alpha(1.0f);
        arrowUp.startAnimation(arrowAnimation);
    }

    private void hideArrow() {
        // Twice longDuration, so the arrow fades over 1000 ms.
        long duration = longDuration * 2;//One second delay
        arrowUp.animate().setDuration(duration).translationY(0f).alpha(0.0f);
    }

    private void resetArrowAnimation() {
        arrowUp.setAnimation(AnimationUtils.loadAnimation(ZalretoApplication.getInstanceContext(), R.anim.tz_anim_arrow_reset_at_interval));
    }

    private void scaleUp(View view) {
        view.animate().setDuration(shortAnimationDuration).scaleX(1.2f).scaleY(1.2f);
    }

    private void scaleDown(View view) {
        view.animate().setDuration(shortAnimationDuration).scaleX(1.0f).scaleY(1.0f);
    }

    void showView(View view, long duration) {
        view.animate().setDuration(duration).translationY(0f).alpha(1.0f);
    }

    void slideOutView(View view, long duration) {
        view.animate().setDuration(duration).translationY(-abortBoundary).alpha(0.0f);
    }

    /**
     * A zero duration puts the button and arrow back at once: button in place and opaque, arrow
     * hidden.
     */
    public void resetButtons() {
        cancelButton.animate().setDuration(0).translationY(0f).alpha(1.0f);
        arrowUp.animate().setDuration(0).translationY(0f).alpha(0.0f);
    }

    /**
     * Falls linearly from 1 at no drag to 0 at abortBoundary and stays 0 beyond it, e.g. a
     * boundary of 200 and a drag of 50 give 0.75.
     */
    private float computeAlpha(float reldY) {
        return (reldY < abortBoundary) ? (abortBoundary - reldY) / abortBoundary : 0;
    }

}
