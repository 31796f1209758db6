package com.zalreto.utilities.notificationCenter.data;

import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.List;

/**
 * A contract between view and presenter
 */
public interface NotificationCenterListView extends MvpView {

    /**
     * Gives the view's current list; NotificationCenterListData returns its stored list reference
     * as is.
     */
    List<NotificationCenterDBItem> getListItems();

}
