/*
 * An activity base for loading, content, data, error and empty screens. Each show method maps to
 * an integer state. setState hides all six views, then either switches the previous state's view
 * for the new one or cross-fades them when the new state is STATE_DATA_ANIMATED. The current state
 * is kept in one field that gates showError and showEmpty, so once data is showing, later error or
 * empty reports leave the screen as it is. Subclasses supply the views through the LceView
 * getters.
 */
package in.garmefen.mvp.lce;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.util.Log;
import android.view.View;

import in.garmefen.mvp.LifecycleMvpActivity;

public abstract class AbstractLceView<V extends LceView<T>, P extends LcePresenter<V, T>, T> extends LifecycleMvpActivity<V, P> implements LceView<T> {

    /**
     * Only these two codes are visible to subclasses for direct setState calls; the others are
     * used only inside this class.
     */
    protected static final int STATE_CONTENT = 2;
    protected static final int STATE_EMPTY = 6;
    private static final int STATE_LOADING = 1;
    private static final int STATE_DATA = 3;
    private static final int STATE_DATA_ANIMATED = 4;
    private static final int STATE_ERROR = 5;
    private static final String TAG = MvpLceFragment.class.getSimpleName();
    /**
     * Starts as loading, so the first setState treats the loading view as the one being replaced.
     */
    private int state = STATE_LOADING;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @CallSuper
    public void showLoading() {
        setState(STATE_LOADING);
    }

    @Override
    @CallSuper
    public void showContent() {
        setState(STATE_CONTENT);
    }

    @Override
    @CallSuper
    public void showData(T data) {
        setState(STATE_DATA);
    }

    @Override
    @CallSuper
    public void showAnimatedData(T data) {
        setState(STATE_DATA_ANIMATED);
    }

    @Override
    @CallSuper
    public void showError(Throwable e) {
        // An error while a data state is showing is ignored. For example, a failed refresh during
        // STATE_DATA keeps the data on screen.
        if (state != STATE_DATA && state != STATE_DATA_ANIMATED) {
            setState(STATE_ERROR);
        }
    }

    @Override
    @CallSuper
    public void showEmpty(Throwable e) {
        if (state != STATE_DATA && state != STATE_DATA_ANIMATED) {
            setState(STATE_EMPTY);
        }
    }

    protected void setState(int state) {
        Log.d(TAG, "change state: " + state);

        // Clearing every view first leaves only the views chosen below visible, whatever
        // visibility they had before.
        getLoadingView().setVisibility(View.GONE);
        getContentView().setVisibility(View.GONE);
        getDataView().setVisibility(View.GONE);
        getDataAnimatedView().setVisibility(View.GONE);
        getErrorView().setVisibility(View.GONE);
        getEmptyView().setVisibility(View.GONE);

        // This is read before this.state is updated at the end, so oldView belongs to the previous
        // state.
        final View oldView = getViewForState(this.state);
        final View newView = getViewForState(state);

        if (state == STATE_DATA_ANIMATED) {
            // Only the animated data state cross-fades; every other transition switches at once.
            animateViews(oldView, newView);
        } else {
            switchViews(oldView, newView);
        }

        this.state = state;
    }

    private void switchViews(View oldView, View newView) {
        oldView.setVisibility(View.GONE);
        // Resetting alpha to 1 undoes any earlier fade that left this view transparent.
        newView.setAlpha(1f);
        newView.setVisibility(View.VISIBLE);
    }

    private View getViewForState(int state) {
        View view;
        switch (state) {
            case STATE_LOADING:
                view = getLoadingView();
                break;
            case STATE_CONTENT:
                view = getContentView();
                break;
            case STATE_DATA:
                view = getDataView();
                break;
            case STATE_DATA_ANIMATED:
                view = getDataAnimatedView();
                break;
            case STATE_ERROR:
                view = getErrorView();
                break;
            case STATE_EMPTY:
                view = getEmptyView();
                break;
            // Unknown codes fall back to the empty view.
            default:
                view = getEmptyView();
                break;
        }
        return view;
    }

    private void animateViews(final View oldView, View newView) {
        // When old and new are the same view, such as animated data shown twice, animating would
        // fade the view out, so it is switched directly.
        if (oldView == newView) {
            switchViews(oldView, newView);
            return;
        }
        // Set inView alpha to 0  --> Hiding the inView
        newView.setAlpha(0f);
        // Both views stay visible so they overlap. After a 300 ms delay, the new view fades in
        // over 400 ms and the old one fades out over 600 ms.
        newView.setVisibility(View.VISIBLE);
        oldView.setAlpha(1f);
        oldView.setVisibility(View.VISIBLE);

        // Set new animation
        newView.animate()
                // Set the start delay
                .setStartDelay(300)
                // Set the animation to change opacity
                .alpha(1f)
                // Set the duration of the animation
                .setDuration(400)
                // Stop the need for a listener
                .setListener(null);

        // Animate out the old view
        oldView.animate()
                .setStartDelay(300)
                .alpha(0f)
                .setDuration(600)
                // Listen and hide the old inView once the animation has finished
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The old view is hidden only when its fade ends, so it stays on screen
                        // while fading out.
                        oldView.setVisibility(View.GONE);
                    }
                });
    }

    protected boolean isLoading() {
        return state == STATE_LOADING;
    }
}
