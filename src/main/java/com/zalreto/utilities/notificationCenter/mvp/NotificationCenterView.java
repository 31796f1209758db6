package com.zalreto.utilities.notificationCenter.mvp;

import in.garmefen.mvp.lce.LceView;

import com.zalreto.utilities.notificationCenter.data.NotificationCenterListView;

/**
 * The "View" in Model-View-Presenter.
 */
public interface NotificationCenterView extends LceView<NotificationCenterListView>{
}
