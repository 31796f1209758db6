/*
 * Models a horoscope card from the feed and holds fixed lookup tables for it. Gson fills data and
 * the Data fields from the JSON keys named in @SerializedName. @Parcel lets Parceler pass the
 * object through the wrappers that write HoroscopeFeed and Data field by field. The static block
 * fills three maps and an id list once, when the class is initialised, by reading string and
 * drawable resources through ZalretoApplication's context. All four tables use the same twelve
 * integer keys, 25 through 36.
 */
package modularity.core;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.Parcel;

@Parcel
public class HoroscopeFeed extends Feed {

    @SerializedName("data")
    public Data data;

    /**
     * Returns the field as is, which is null when the JSON carried no data key.
     */
    @Override
    public Data getData() {
        return data;
    }

    /**
     * Reports the one id this card holds, wrapped in a fixed-size list from Arrays.asList. data
     * must be set, because a null data throws NullPointerException on the id read.
     */
    @Override
    public List<Integer> listIdsWithInCard() {
        return Arrays.asList(data.id);
    }

    /**
     * Carries the horoscope payload. Besides the four fields declared here, the parcel wrappers
     * also read and write id, the card titles, the icon, the call-to-action arrays and rbd, which
     * Data inherits through CardData.
     */
    @Parcel
    static public class Data extends CardData {
        @SerializedName("hint_text")
        public String hintText;
        @SerializedName("meta")
        public  HoroscopeMeta meta;

        /**
         * The JSON key "horoscope" fills this array, not a key named after the field.
         */
        @SerializedName("horoscope")
        public  SunsignContent[] sunsignContents;
        @SerializedName("sun_sign")
        public SunSign[] sunSigns;
    }

    /**
     * The values are localized strings resolved once in the static block, so they keep the
     * language in effect when the class was initialised.
     */
    public static final Map<Integer, String> nameMap = new HashMap<>();
    public static final Map<Integer, String> dateMap = new HashMap<>();
    /**
     * Maps each id to a drawable resource id rather than to a loaded image.
     */
    public static final Map<Integer, Integer> imgMap = new HashMap<>();
    /**
     * Not final, unlike the maps, so the list reference itself can be reassigned. Its contents
     * start as the twelve ids in nameMap's insertion order.
     */
    public static ArrayList < Integer > horoscopeIdList = new ArrayList<>();


    static {

        // Each entry calls getInstanceContext() during class initialisation. If that returns null,
        // the static block fails with ExceptionInInitializerError and HoroscopeFeed cannot be used
        // afterwards.
        nameMap.put(25, ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_horoscope_aries));
        nameMap.put(28, ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_horoscope_taurus));
        nameMap.put(31, ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_horoscope_gemini));
        nameMap.put(34, ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_horoscope_cancer));
        nameMap.put(26, ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_horoscope_leo));
        nameMap.put(29, ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_horoscope_virgo));
        nameMap.put(32, ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_horoscope_libra));
        nameMap.put(35, ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_horoscope_scorpio));
        nameMap.put(27, ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_horoscope_sagittarius));
        nameMap.put(30, ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_horoscope_capricorn));
        nameMap.put(33, ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_horoscope_aquaries));
        nameMap.put(36, ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_horoscope_pisces));


        // dateMap uses the same keys as nameMap, entered here in numeric order.
        dateMap.put(25, ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_horoscope_date_aries));
        dateMap.put(26, ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_horoscope_date_leo));
        dateMap.put(27, ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_horoscope_date_sagittarius));
        dateMap.put(28, ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_horoscope_date_taurus));
        dateMap.put(29, ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_horoscope_date_virgo));
        dateMap.put(30, ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_horoscope_date_capricorn));
        dateMap.put(31, ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_horoscope_date_gemini));
        dateMap.put(32, ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_horoscope_date_libra));
        dateMap.put(33, ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_horoscope_date_aquaries));
        dateMap.put(34, ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_horoscope_date_cancer));
        dateMap.put(35, ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_horoscope_date_scorpio));
        dateMap.put(36, ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_horoscope_date_pisces));

        // Values are plain resource ints, so filling this map does not touch the context.
        imgMap.put(25,AppResources.DrawableRes.tz_aries_horoscope);
        imgMap.put(26,AppResources.DrawableRes.tz_leo_horoscope);
        imgMap.put(27,AppResources.DrawableRes.tz_sagittarius_horoscope);
        imgMap.put(28,AppResources.DrawableRes.tz_taurus_horoscope);
        imgMap.put(29,AppResources.DrawableRes.tz_virgo_horoscope);
        imgMap.put(30,AppResources.DrawableRes.tz_capricorn_horoscope);
        imgMap.put(31,AppResources.DrawableRes.tz_gemini_horoscope);
        imgMap.put(32,AppResources.DrawableRes.tz_libra_horoscope);
        imgMap.put(33,AppResources.DrawableRes.tz_aquarius_horoscope);
        imgMap.put(34,AppResources.DrawableRes.tz_cancer_horoscope);
        imgMap.put(35,AppResources.DrawableRes.tz_scorpio_horoscope);
        imgMap.put(36,AppResources.DrawableRes.tz_pisces_horoscope);


        // The order 25, 28, 31, 34, 26, 29, 32, 35, 27, 30, 33, 36 follows nameMap's put order
        // rather than numeric order, and code that walks this list sees the ids in this sequence.
        horoscopeIdList.add(25);
        horoscopeIdList.add(28);
        horoscopeIdList.add(31);
        horoscopeIdList.add(34);
        horoscopeIdList.add(26);
        horoscopeIdList.add(29);
        horoscopeIdList.add(32);
        horoscopeIdList.add(35);
        horoscopeIdList.add(27);
        horoscopeIdList.add(30);
        horoscopeIdList.add(33);
        horoscopeIdList.add(36);



    }
}
