/*
 * FragmentStatePagerAdapter that remembers which fragment it created for each page, so a data
 * change can refresh live pages instead of rebuilding them. Subclasses build pages in
 * createFragment and refresh them in updateFragment. getItem records each new fragment by
 * position, destroyItem forgets it, and notifyDataSetChanged hands each remembered page still
 * below getCount to updateFragment; getItemPosition keeps a remembered fragment where it is or
 * drops it once its position is past the new count.
 */
package modularity.core;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.WeakHashMap;

public abstract class TrackingPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Position to fragment; entries are added in getItem and removed in destroyItem.
     */
    private WeakHashMap<Integer, Fragment> fragmentCache = new WeakHashMap<>();

    public TrackingPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = createFragment(position);
        fragmentCache.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        if (fragmentCache.containsKey(position)) {
            fragmentCache.remove(position);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Positions at or past the new getCount are skipped, leaving those pages to be removed
        // through getItemPosition and destroyItem.
        for (Integer position : fragmentCache.keySet()) {
            if (position != null && fragmentCache.get(position) != null && position < getCount()) {
                updateFragment(position, fragmentCache.get(position));
            }
        }
    }

    public abstract Fragment createFragment(int position);

    public abstract void updateFragment(int position, Fragment fragment);

    @Override
    public int getItemPosition(Object object) {
        if (object instanceof Fragment) {
            int oldPosition = indexOfFragment(((Fragment) object));
            if (oldPosition >=0 ) {
                // Example: a fragment remembered at 4 after getCount drops to 3 gives
                // POSITION_NONE, so the pager destroys it; one at 2 keeps position 2 and is not
                // recreated.
                return oldPosition >= getCount() ? POSITION_NONE : oldPosition;
            }
        }
        return super.getItemPosition(object);
    }

    protected int indexOfFragment(Fragment fragment) {
        // Linear scan that compares by identity; -1 means the fragment is not remembered, which
        // sends getItemPosition to the base class's default.
        for (Integer position : fragmentCache.keySet()) {
            if (position != null && fragmentCache.get(position) != null && fragmentCache.get(position) == fragment) {
                return position;
            }
        }
        return -1;
    }

    public Fragment getCachedFragment(int position) {
        return (fragmentCache != null && fragmentCache.get(position) != null) ? fragmentCache.get(position) : null;
    }

}
