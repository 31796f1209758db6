package com.zalreto.utilities.notificationCenter.data;

import com.hannesdorfmann.mosby.mvp.g_2;

import java.util.List;

/**
 * A contract between view and presenter
 */
public interface NotificationCenterListView extends g_2 {

    /**
     * Gives the view's current list; NotificationCenterListData returns its stored list reference
     * as is.
     */
    List<NotificationCenterDBItem> getListItems();

}
