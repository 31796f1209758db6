/*
 * Holds one feed preference entry as Gson parses it from keys that match the field names, and is
 * marked for Parceler so that FeedPreference$$Parcelable can carry it; toString prints only id and
 * state, for example "12:1".
 */
package modularity.core;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class FeedPreference implements Serializable {

    @SerializedName("selectedCount")
    public String selectedCount;

    @SerializedName("canUpdate")
    public int canUpdate;

    @SerializedName("hasChild")
    public int hasChild;

    @SerializedName("name")
    public String name;

    @SerializedName("description")
    public String description;

    @SerializedName("id")
    public int id;

    @SerializedName("state")
    public int state;

    @SerializedName("type")
    public int type;

    @SerializedName("parentId")
    public int parentId;

    @SerializedName("categoryId")
    public int categoryId;

    @Override
    public String toString() {
        return id + ":" + state;
    }
}
