package com.valvaro.bus.mvp.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.valvaro.bus.constants2.StringResId;

public interface BusBaseView extends MvpView {

    /**
     * <p>Displays the string with the given {@link StringResId} on the view.</p>
     *
     * @param id stringRes to displayed.
     */
    void showMessage(@StringResId int id);

    /**
     * <p>Display the error on the view.</p>
     *
     * @param msg error message
     */
    void showError(String msg);

    /**
     * <p>Display the warning on the view.</p>
     *
     * @param msg warning message
     */
    void showWarning(String msg);

    /**
     * Show progress.
     */
    void showProgress();

    /**
     * Hide progress.
     */
    void hideProgress();
}
