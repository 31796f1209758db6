/*
 * Card image URL and type, read by Gson from the "image_url" and "card_type" keys.
 */
package modularity.core;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class HoroscopeMeta {
    @SerializedName("card_type")
    public int cardType;

    @SerializedName("image_url")
    public String imgUrl;
}
