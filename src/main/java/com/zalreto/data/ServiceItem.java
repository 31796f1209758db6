/*
 * Describes a service item with a long id, a type string and a description.
 */
package com.zalreto.data;

import com.google.gson.annotations.SerializedName;

public class ServiceItem {
    @SerializedName("id") public long itemId;
    @SerializedName("type") public String type;
    @SerializedName("description") public String description;
}
