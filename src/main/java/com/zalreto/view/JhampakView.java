package com.zalreto.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's loader spinner: a {@link LoaderProgressBar}. Screens start and stop it under several
 * names, which all come to start() and stop().
 */
public class JhampakView extends LoaderProgressBar {

    public JhampakView(Context context) {
        super(context);
    }

    public JhampakView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JhampakView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startLoading() {
        start();
    }

    public void stopLoading() {
        stop();
    }

    public void startAnimating() {
        start();
    }

    public void startAnimation() {
        start();
    }

    public void play() {
        start();
    }

    public void startProgress() {
        start();
    }

    public void stopProgress() {
        stop();
    }
}
