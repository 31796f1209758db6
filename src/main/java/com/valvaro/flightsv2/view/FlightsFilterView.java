/*
 * A Mosby MvpView for a filter screen, through which a presenter sets title, subtitle, hint, chip
 * visibility, checkboxes and apply/reset enablement, and shows limit, empty or cleared error
 * states.
 */
package com.valvaro.flightsv2.view;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface FlightsFilterView extends MvpView {

    void setTitle(String title);

    void setButtonsEnabled(boolean applyEnabled, boolean resetEnabled);

    void setSubtitle(String subtitle);

    void setChipsVisible(boolean badgeVisible, boolean dotsVisible);

    void setHint(String hint);

    void setCheckboxes(boolean badgeChecked, boolean dotsChecked);

    void clearErrors();

    void showLimitError();

    void showEmpty();
}
