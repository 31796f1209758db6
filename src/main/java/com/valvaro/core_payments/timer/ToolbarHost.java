package com.valvaro.core_payments.timer;

import android.support.v7.widget.Toolbar;

/**
 * Hosts a toolbar.
 */
public interface ToolbarHost {
    /**
     * Get the toolbar of this host.
     */
    Toolbar getToolbar();

    /**
     * Configures the state of the toolbar.
     */
    void setToolbarState(boolean visible, String title, boolean backButtonEnabled);
}
