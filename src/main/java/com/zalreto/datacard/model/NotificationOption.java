/*
 * Represents one selectable alert choice: its AlertType, a display title and whether it is
 * selected. All three are public fields mapped to JSON keys.
 */
package com.zalreto.datacard.model;

import com.zalreto.datacard.usage.DataCardAlerts.AlertType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationOption implements Serializable {

    @SerializedName("isSelected")
    public boolean selected;
    @SerializedName("title")
    public String title;
    /**
     * Uses the JSON key dataCardNotificationType.
     */
    @SerializedName("dataCardNotificationType")
    public AlertType notificationType;

    public NotificationOption(AlertType notificationType, String title, boolean selected) {
        this.notificationType = notificationType;
        this.title = title;
        this.selected = selected;
    }
}
