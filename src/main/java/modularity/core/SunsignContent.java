/*
 * Content item read from JSON by Gson and made parcelable through @Parcel, holding a title,
 * description, id and image size, base and URL.
 */
package modularity.core;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class SunsignContent implements Serializable, ContentMarker {

    @SerializedName("title")
    public String title = "Health";

    @SerializedName("description")
    public String description = "sadh asd ashdi ashd kas dids ihas idha isdh iasdiasd iash dih";

    @SerializedName("img_width")
    public int imgWidth;

    @SerializedName("img_height")
    public int imgHeight;


    @SerializedName("img_base")
    public String imgBase;

    @SerializedName("image_url")
    public String imageUrl;

    public int id;

}
