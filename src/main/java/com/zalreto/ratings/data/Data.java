/*
 * Holds the texts, image URL, overlay flag, card id, deep link and optional cashback amounts for
 * one dialogue, as parsed by Gson; @SerializedName gives each JSON key. @Parcel lets Parceler wrap
 * it for a Bundle.
 */
package com.zalreto.ratings.data;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Data
{
    @SerializedName("primary_text")
    public String primaryText;

    @SerializedName("secondary_text")
    public String secondaryText;

    @SerializedName("image_text")
    public String imageText;

    /**
     * The JSON key primary_cta fills buttonText and secondary_cta fills laterText, so the field
     * names differ from the keys.
     */
    @SerializedName("primary_cta")
    public String buttonText;

    @SerializedName("secondary_cta")
    public String laterText;

    @SerializedName("image")
    public String image;

    @SerializedName("overlay")
    public boolean overlay;

    /**
     * This stays null when the key is absent, and the parcel wrappers then write only a -1 marker
     * for it.
     */
    @SerializedName("cashback")
    public DialogueCashback dialogueCashback;
    
    @SerializedName("card_id")
    public int cardId;

    @SerializedName("deep_link")
    public String deeplink;
    
    @Parcel
    public static class DialogueCashback
    {
        @SerializedName("endCashback")
        public int endCashback;

        @SerializedName("startCashback")
        public int startCashback;
    }

}
