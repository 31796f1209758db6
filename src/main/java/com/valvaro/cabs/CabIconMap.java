/*
 * Holds one fixed table from integer cab category codes to icon values under R.drawable, filled
 * once by the static initializer when the class is first loaded. A lookup with
 * iconByCategory.get(code) returns the icon for a listed code and null for any code without an
 * entry, such as CATEGORY_0.
 */
package com.valvaro.cabs;

import java.util.HashMap;
import java.util.Map;

public class CabIconMap {

    /**
     * The codes are plain ints rather than an enum, so any int can be used as a key; the declared
     * values fall into the groups 0-3, 11-16, 21-26 and 31-36.
     */
    public interface CabCategory {
        int CATEGORY_1 = 1;
        int CATEGORY_2 = 2;
        int CATEGORY_3 = 3;

        int CATEGORY_11 = 11;
        int CATEGORY_12 = 12;
        int CATEGORY_13 = 13;
        int CATEGORY_14 = 14;
        int CATEGORY_15 = 15;
        int CATEGORY_16 = 16;
        int CATEGORY_21 = 21;
        /**
         * CATEGORY_0 is declared but never put into iconByCategory, so looking it up yields null.
         */
        int CATEGORY_0 = 0;
        int CATEGORY_22 = 22;
        int CATEGORY_23 = 23;
        int CATEGORY_24 = 24;
        int CATEGORY_25 = 25;
        int CATEGORY_26 = 26;

        int CATEGORY_31 = 31;
        int CATEGORY_32 = 32;
        int CATEGORY_33 = 33;
        int CATEGORY_34 = 34;
        int CATEGORY_35 = 35;
        int CATEGORY_36 = 36;
    }

    // Mapper for cab icon with its category
    public static final Map<Integer, Integer> iconByCategory;
    static {
        // Each put below uses a distinct key, so no line overwrites an earlier one, but several
        // keys share an icon; for example, CATEGORY_12 and CATEGORY_21 both map to tz_ic_pool.
        iconByCategory = new HashMap<>();
        iconByCategory.put(CabCategory.CATEGORY_2, R.drawable.tz_ic_tab_ola);
        iconByCategory.put(CabCategory.CATEGORY_1, R.drawable.tz_ic_tab_uber);
        iconByCategory.put(CabCategory.CATEGORY_3, R.drawable.tz_ic_tab_outstation);
        iconByCategory.put(CabCategory.CATEGORY_11, R.drawable.tz_ic_uber_moto);
        iconByCategory.put(CabCategory.CATEGORY_12, R.drawable.tz_ic_pool);
        iconByCategory.put(CabCategory.CATEGORY_13, R.drawable.tz_ic_hatchback);
        iconByCategory.put(CabCategory.CATEGORY_14, R.drawable.tz_ic_sedan);
        iconByCategory.put(CabCategory.CATEGORY_15, R.drawable.tz_ic_suv);
        iconByCategory.put(CabCategory.CATEGORY_16, R.drawable.tz_ic_luxury);
        // Codes 21 to 25 repeat the icons of 12 to 16 in the same order: pool, hatchback, sedan,
        // suv, luxury.
        iconByCategory.put(CabCategory.CATEGORY_21, R.drawable.tz_ic_pool);
        iconByCategory.put(CabCategory.CATEGORY_22, R.drawable.tz_ic_hatchback);
        iconByCategory.put(CabCategory.CATEGORY_23, R.drawable.tz_ic_sedan);
        iconByCategory.put(CabCategory.CATEGORY_24, R.drawable.tz_ic_suv);
        iconByCategory.put(CabCategory.CATEGORY_25, R.drawable.tz_ic_luxury);
        iconByCategory.put(CabCategory.CATEGORY_26, R.drawable.tz_cabs_listing_auto_icon);
        // CATEGORY_31 shares the hatchback icon with 13 and 22, so an icon alone cannot identify
        // its category code.
        iconByCategory.put(CabCategory.CATEGORY_31, R.drawable.tz_ic_hatchback);
        iconByCategory.put(CabCategory.CATEGORY_32, R.drawable.tz_ic_luggage);
        iconByCategory.put(CabCategory.CATEGORY_33, R.drawable.tz_ic_hint_icon);
        iconByCategory.put(CabCategory.CATEGORY_34, R.drawable.tz_ic_refresh_gray);
        iconByCategory.put(CabCategory.CATEGORY_35, R.drawable.tz_ic_pool_blue);
        iconByCategory.put(CabCategory.CATEGORY_36, R.drawable.tz_cabs_ola_share_pass_badge);
    }
}
