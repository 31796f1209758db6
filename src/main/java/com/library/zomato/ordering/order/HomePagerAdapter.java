package com.library.zomato.ordering.order;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.SoftReference;

/**
 * The ordering home's pager: page 0 is the restaurant search results. Each page it builds is kept
 * in the home's fragmentRefs, so the home can reach the live fragment.
 */
class HomePagerAdapter extends FragmentStatePagerAdapter {

    private final ZomatoOrderingHome home;

    HomePagerAdapter(ZomatoOrderingHome home, FragmentManager manager) {
        super(manager);
        this.home = home;
    }

    @Override
    public Fragment getItem(int position) {
        return new RestaurantSearchFragment();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        home.fragmentRefs.put(position, new SoftReference<>(fragment));
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        home.fragmentRefs.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return 1;
    }
}
