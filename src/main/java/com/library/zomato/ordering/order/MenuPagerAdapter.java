/*
 * Supplies one page per menu category to the activity's ViewPager; each page is an inflated menu
 * layout whose list the activity fills through setupCategoryList. Pages are found again by a tag
 * equal to their position, so a page still in the container is refilled rather than inflated
 * twice. No page state is saved or restored.
 */
package com.library.zomato.ordering.order;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.views.StickyHeaderExpandableListView;

class MenuPagerAdapter extends PagerAdapter {

    final DeliveryMenuActivity activity;

    MenuPagerAdapter(DeliveryMenuActivity activity) {
        this.activity = activity;

    }

    @Override
    public int getCount() {

        // The page count follows activity.menuCategories, which must be non-null.
        return activity.menuCategories.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {

    }

    @Override
    public Parcelable saveState() {

        return null;
    }

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {

    }

    @Override
    public void startUpdate(ViewGroup container) {

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        LinearLayout view;
        // Looking up the tag reuses a page still attached to the container; the same check further
        // down keeps it from being added twice.
        if (container.findViewWithTag(position) == null) {
            view = (LinearLayout) activity.inflater.inflate(
                    R.layout.ordering_delivery_menu, null);
            view.setTag(position);

        } else {
            view = (LinearLayout) container.findViewWithTag(position);
        }
        // Runs for new and reused pages alike, so every instantiate refreshes the list.
        activity.setupCategoryList(view, position);
        if (container.findViewWithTag(position) == null) {
            container.addView(view);
        }
        // Only the pages beside the current one get a header offset: header view height plus
        // headerHeight minus the standard action bar height, e.g. 300 + 100 - 56 = 344 px.
        if (position == activity.viewPager.getCurrentItem() + 1
                || position == activity.viewPager.getCurrentItem() - 1) {

            // adjacent pages: offset the list below the header
            ((StickyHeaderExpandableListView) view
                    .findViewById(R.id.menu_category_list))
                    .setHeaderOffset(activity.headerView.getHeight()
                            + activity.headerHeight
                            - (int) activity.getResources()
                            .getDimension(
                                    R.dimen.actionbar_standard_height));

        }

        return view;

    }

    /**
     * Gives an empty title when the list is empty, the position is past its end, or the category
     * or its title is null.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        // Generate title based on item position
        return !activity.menuCategories.isEmpty()
                && activity.menuCategories.size() > position
                && activity.menuCategories.get(position) != null
                && activity.menuCategories.get(position).getTitle() != null ? activity.menuCategories
                .get(position).getTitle() : "";

    }

}
