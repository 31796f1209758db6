/*
 * Maps each TabId value to its active-state drawable resource; a lookup for any other id returns
 * null from the map.
 */
package com.zalreto.data;

import com.zalreto.R;

import java.util.HashMap;
import java.util.Map;

public class TabIconMap {

    public static final Map<Integer, Integer> iconsByTabId = new HashMap<>();

    static {
        iconsByTabId.put(TabData.TabId.TAB_FEED, R.drawable.tz_ic_feed_active);
        iconsByTabId.put(TabData.TabId.TAB_EXPLORE, R.drawable.tz_ic_explore_active);
        iconsByTabId.put(TabData.TabId.TAB_DEALS, R.drawable.tz_ic_deal_active);
        iconsByTabId.put(TabData.TabId.TAB_NEWS, R.drawable.tz_ic_news_active);
    }
}
