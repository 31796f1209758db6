/*
 * Field names of a native custom template ad, read with getText or getImage; the order, line item
 * and creative ids feed the tracking calls.
 */
package com.zalreto.dfp;

public class AdFieldKeys {
    public static final String IMAGE_KEY = "image";
    public static final String TITLE_KEY = "title";
    public static final String DESCRIPTION_KEY = "description";
    public static final String COUPON_CODE_KEY = "coupon_code";
    public static final String ACTION_NAME_KEY = "action_name";
    public static final String DEEP_LINK_KEY = "deep_link";
    public static final String POSITION_KEY = "position";

    public static final String ORDER_ID_KEY = "order_id";
    public static final String LINE_ITEM_ID_KEY = "line_item_id";
    public static final String CREATIVE_ID_KEY = "creative_id";

    public static final String CATEGORY_KEY = "category";
}
