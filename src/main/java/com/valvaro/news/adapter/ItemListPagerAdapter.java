package com.valvaro.news.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.valvaro.news.fragments.ItemListFragment;

import modularity.core.NewsCategory;

/**
 * One news list page per category, titled with the category name. The refresh category id is
 * handed to every page; the page whose category matches it sends the stored refresh article id.
 */
public class ItemListPagerAdapter extends FragmentStatePagerAdapter {

    private static final String SOURCE = "news_listing";

    private final NewsCategory[] categories;
    private final String refreshCategoryId;
    private final SparseArray<Fragment> fragments = new SparseArray<>();

    public ItemListPagerAdapter(FragmentManager fragmentManager, NewsCategory[] categories,
                                String refreshCategoryId) {
        super(fragmentManager);
        this.categories = categories == null ? new NewsCategory[0] : categories;
        this.refreshCategoryId = refreshCategoryId;
    }

    @Override
    public Fragment getItem(int position) {
        return ItemListFragment.newInstance(categories[position], SOURCE, refreshCategoryId);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * The page fragment at this position while it is attached, else null.
     */
    public Fragment getCachedFragment(int position) {
        return fragments.get(position);
    }

    /**
     * Every page is rebuilt on notifyDataSetChanged, so a language change reloads them.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return categories.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories[position].name;
    }
}
