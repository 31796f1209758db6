/*
 * Describes one news category as parsed by Gson, with the short JSON keys "vt" and "lvt" mapped to
 * viewType and listViewType.
 */
package modularity.core;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class NewsCategory {
    @SerializedName("is_default")
    public int defaultValue;

    @SerializedName("name")
    public String name;

    @SerializedName("vt")
    public int viewType;

    @SerializedName("id")
    public int id;

    @SerializedName("lvt")
    public int listViewType;
}
