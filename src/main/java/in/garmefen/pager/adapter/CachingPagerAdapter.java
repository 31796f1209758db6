/*
 * A state-saving fragment pager adapter that also keeps a map from position to instantiated
 * fragment, so subclasses can fetch the live fragment for a page. Pages that implement
 * PageLifecycle are notified when the adapter instantiates and destroys them.
 */
package in.garmefen.pager.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * A {@link Fragment} pager adapter that caches {@link Fragment}'s
 */
public abstract class CachingPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * instantiateItem adds entries and destroyItem removes them, so the map holds only pages not
     * yet destroyed.
     */
    private Map<Integer, Fragment> fragments = new HashMap<>();

    public CachingPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Returns null for a position never instantiated or already destroyed.
     */
    protected Fragment getCachedFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        if (fragment instanceof PageLifecycle) {
            ((PageLifecycle) fragment).onPageShown();
        }

        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page is removed and notified before super.destroyItem runs.
        Fragment remove = fragments.remove(position);
        if (remove instanceof PageLifecycle) {
            ((PageLifecycle) remove).onPageDestroyed();
        }

        super.destroyItem(container, position, object);
    }

    @Override
    abstract public Fragment getItem(int i);
}
