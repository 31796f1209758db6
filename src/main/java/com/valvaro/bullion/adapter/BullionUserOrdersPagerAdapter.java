/*
 * Supplies one orders page per tab for a ViewPager, using the tab list from the orders data and a
 * map of order groups keyed by item type. Each page fragment is built from the orders of the group
 * that matches its tab's type, and the tab titles come from the same tab list.
 */
package com.valvaro.bullion.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.util.ArrayMap;

import com.zalreto.utilities.StringUtils;
import com.valvaro.bullion.fragment.BullionUserOrdersFragment;
import com.valvaro.bullion.model.BullionOrdersGroup;
import com.valvaro.bullion.model.BullionUserOrdersData;

import java.util.List;

public class BullionUserOrdersPagerAdapter extends FragmentStatePagerAdapter
{
    private final ArrayMap<String, BullionOrdersGroup> tabInfoByType;
    private final List<BullionUserOrdersData.BullionOrdersTabData> tabs;

    public BullionUserOrdersPagerAdapter ( FragmentManager fm, BullionUserOrdersData data, ArrayMap<String, BullionOrdersGroup> tabInfoByType )
    {
        super(fm);

        this.tabInfoByType = tabInfoByType;
        tabs = data.tabList;
    }

    @Override
    public Fragment getItem ( int position )
    {
        // Every tab's itemType must be a key in tabInfoByType; the group found under that key
        // provides the orders for the new page fragment.
        final String itemType = tabs.get(position).itemType;
        return BullionUserOrdersFragment.newInstance(tabInfoByType.get(itemType).getOrders());
    }

    @Override
    public int getCount ()
    {
        // An empty tab list, as judged by StringUtils.isEmptyList, gives zero pages.
        return StringUtils.isEmptyList(tabs) ? 0 : tabs.size();
    }

    @Override
    public CharSequence getPageTitle ( int position )
    {
        // A blank tab title is shown as an empty string.
        return StringUtils.isBlank(tabs.get(position).title) ? "" : tabs.get(position).title;
    }
}
