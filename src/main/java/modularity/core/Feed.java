/*
 * Describes the JSON shape of feed cards, with Gson's @SerializedName mapping keys such as
 * "category" onto fields. Each concrete Feed supplies its card payload through getData, which
 * returns a CardData subclass holding the title, subtitle, icon, call-to-action buttons and
 * banner. cardId reads its id from that payload. ImageUrl stores one image link per screen density
 * and is marked for Parceler, which pairs it with the Feed$ImageUrl$$Parcelable wrapper. Every
 * type here implements Serializable, so cards can also go through Java serialization.
 */
package modularity.core;

import android.text.TextUtils;

import com.zalreto.utilities.AppUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.parceler.Parcel;

public abstract class Feed implements Serializable {

    @SerializedName("category")
    public int cardType;

    @SerializedName("system_time")
    public long systemTime;

    @SerializedName("updated_time")
    public String updatedTime;

    @SerializedName("preference_id")
    public int preferenceId;

    /**
     * The type parameter lets callers take the payload as any CardData subclass without a cast;
     * the cast is unchecked, so a mismatched T fails with ClassCastException at the call site.
     */
    public abstract <T extends CardData> T getData();

    public abstract List<Integer> listIdsWithInCard();

    /**
     * Returns -1 when getData yields null, giving callers a sentinel instead of a
     * NullPointerException; a payload whose real id is -1 cannot be told apart from a missing one.
     */
    public int cardId() {
        CardData data = getData();
        return (data == null ? -1 : data.id);
    }

    public static abstract class CardData implements Serializable {

        @SerializedName("id")
        public int id;

        @SerializedName("card_title")
        public String cardTitle;

        @SerializedName("card_subtitle")
        public String cardSubtitle;

        @SerializedName("card_icon")
        public ImageUrl cardIcon;

        @SerializedName("call_to_actions")
        public CallToAction2[] callToActions;

        @SerializedName("rbd")
        public Banner rbd;

        // If the data already contains "cta", take it else "call_to_actions"
        @SerializedName("cta")
        public CallToAction2[] cta;

        /**
         * "cta" wins whenever it was present, even as an empty array; only when it is null is the
         * "call_to_actions" array returned, and that array may itself be null.
         */
        public CallToAction2[] getCallToActions() {
            return cta == null ? callToActions : cta;
        }
    }

    @Parcel
    public static class ImageUrl implements Serializable{

        @SerializedName("ldpi")
        public String ldpi;

        @SerializedName("xxxhdpi")
        public String xxxhdpi;

        @SerializedName("mdpi")
        public String mdpi;

        @SerializedName("xxhdpi")
        public String xxhdpi;

        @SerializedName("hdpi")
        public String hdpi;

        @SerializedName("xhdpi")
        public String xhdpi;

        /**
         * A null url is invalid; otherwise the image is valid only when
         * AppUtils.getImageUrlForDensity returns a non-empty string for this object.
         */
        public static boolean isValidImage(ImageUrl url){
            return (url == null ? false : url.hasValidImage());
        }

        private boolean hasValidImage(){
            return !TextUtils.isEmpty(AppUtils.getImageUrlForDensity(this));
        }
    }

    public static class CallToAction2 implements Serializable {

        @SerializedName("text")
        public String text;

        @SerializedName("deeplink")
        public String deeplink;

        @SerializedName("icon_id")
        public int iconId;

        @SerializedName("icon_urls")
        public ImageUrl iconUrls;

        /**
         * Defaults to -1, so a JSON object without "action_type" keeps -1 instead of 0.
         */
        @SerializedName("action_type")
        public int actionType = -1;

        @SerializedName("data")
        public String actionData;

        public CallToAction2(){

        }

        public CallToAction2(String text, String deeplink){
            this.text = text;
            this.deeplink = deeplink;
        }

        public static boolean isValid(CallToAction2 cta){
            // A call to action counts as valid only when it is non-null and has non-empty text;
            // deeplink and icon are not checked.
            return !(cta == null || TextUtils.isEmpty(cta.text));
        }

        /**
         * Returns true at the first valid entry; a null or empty array, or one holding only null
         * or textless entries, gives false.
         */
        public static boolean anyValid(CallToAction2[] ctas){
            if(ctas == null || ctas.length == 0){
                return false;
            }

            for(int index = 0; index < ctas.length; index++){
                if(isValid(ctas[index])){
                    return true;
                }
            }
            return false;
        }
    }

    /** A notification's call to action: its button text, the link it opens or the number it calls. */
    public static class CallToAction implements Serializable {

        @SerializedName("text")
        public String text;

        @SerializedName("deeplink")
        public String deepLink;

        @SerializedName("phone_number")
        public String phoneNumber;

        /**
         * Uses the same -1 default as CallToAction2.actionType when the key is missing.
         */
        @SerializedName("action_type")
        public int actionType = -1;
    }

    public static class Banner implements Serializable {
        @SerializedName("type")
        public int type;

        @SerializedName("cta")
        public String cta;

        @SerializedName("deeplink")
        public String deeplink;

        @SerializedName("expiry")
        public String expiry;

        @SerializedName("title")
        public String title;
    }
}
