package com.valvaro.food.base;

/**
 * An interface for handling loading views
 */
public interface LoadingView {

    /**
     * Show or hide progress view
     * @param isVisible whether the progress view is shown
     */
    void setProgressVisible(boolean isVisible);
}
