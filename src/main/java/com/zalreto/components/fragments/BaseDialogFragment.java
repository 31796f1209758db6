/*
 * Shared base for dialog fragments. It themes the dialog window once the view exists, swaps the
 * app theme for a dialog theme in setStyle, applies optional window animations on start, and
 * manages one progress loader drawn over the dialog view. Subclasses customize it through
 * keepAppTheme, getWindowAnimations and getTagSuffix, and can wire a toolbar whose navigation icon
 * dismisses the dialog.
 */
package com.zalreto.components.fragments;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.ThemeUtils;
import com.zalreto.theme.ThemeManager;
import com.zalreto.utilities.AppUtils;
import com.zalreto.view.ProgressLoader;

public class BaseDialogFragment extends DialogFragment {
    /**
     * When true, setStyle keeps the app theme as passed instead of replacing it with the dialog
     * theme. It must be set before setStyle runs.
     */
    protected boolean keepAppTheme = false;
    protected ProgressLoader progressIndicator;
    /** The dialog's view, once it is created. */
    protected View rootView;

    @Override
    public void onStart() {
        super.onStart();
        int animId = getWindowAnimations();
        // -1 is the default returned by getWindowAnimations and means the window keeps its own
        // animations; subclasses return a style id to override them.
        if (animId != -1) {
            getDialog().getWindow().setWindowAnimations(animId);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        ThemeManager.applyWindowBackground(getDialog().getWindow());
        getDialog().getWindow().setBackgroundDrawableResource(AppResources.DrawableRes.tz_transparent);
    }

    @Override
    public void setStyle(int style, @StyleRes int theme) {
        // old theme is passed, then override
        if (theme == ZalretoApplication.getInstance().getThemeId() && !keepAppTheme) {
            theme = ThemeManager.getDialogThemeId();
        }

        super.setStyle(style, theme);
    }

    protected int getWindowAnimations() {
        return -1;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    protected String getTagName() {
        // For example, ZalretoDialog with the default empty suffix gets the tag "ZalretoDialog".
        return getClass().getSimpleName() + getTagSuffix();
    }

    protected String getTagSuffix() {
        return "";
    }


    public void showProgress() {
        // A new loader is created only when none exists or the previous one is no longer showing,
        // so repeated calls do not stack loaders. Each new loader is tinted with the theme's
        // colorPrimary before it is shown.
        if (progressIndicator == null || !progressIndicator.isShowing()) {
            progressIndicator = ProgressLoader.create(getView());
            progressIndicator.jhampakView.setColor(ThemeUtils.getThemeAttributeValue(AppResources.AttrRes.colorPrimary, ZalretoApplication.getInstance().getThemeContext()));
            progressIndicator.jhampakView.startAnimation();
            progressIndicator.show();
        }
    }

    public void hideProgress() {
        // Does nothing if no loader was ever created.
        if (progressIndicator != null)
            progressIndicator.dismiss();
    }

    /**
     * Cleanup once the dialog is closed: hides a loader that may still be showing.
     */
    protected void handleDismiss() {
        hideProgress();
    }

    protected void setupToolbar(Toolbar toolbar, String title, @DrawableRes int resId) {
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(resId);
        // Tapping the navigation icon dismisses the dialog.
        toolbar.setNavigationOnClickListener(v -> getDialog().dismiss());
        AppUtils.applyTypefaceRecursive(toolbar, ZalretoApplication.regularTypeface);
    }

}
