/*
 * Parceler-enabled holder of a NotificationCenterDBItem list, exposed through the
 * NotificationCenterListView getter; the list reference is stored and returned as given and may be
 * null.
 */
package com.zalreto.utilities.notificationCenter.data;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

/**
 * POJO for list item
 */
@Parcel
public class NotificationCenterListData implements NotificationCenterListView {

    public final List<NotificationCenterDBItem> listItems;

    @ParcelConstructor
    public NotificationCenterListData(List<NotificationCenterDBItem> listItems) {
        this.listItems = listItems;
    }

    @Override
    public List<NotificationCenterDBItem> getListItems() {
        return listItems;
    }
}
