/*
 * Pager adapter that builds one MediaListFragment per category up front and returns them by
 * position. The fragment whose category id matches the given categoryId is created with the
 * articleId; the others get none. getPageTitle reports each category name to the optional listener
 * whenever a title is requested.
 */
package com.valvaro.newfeed.carousel;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.valvaro.newfeed.data.MediaCategory;

public class MediaPagerAdapter extends FragmentPagerAdapter {

  public interface PageTitleListener {
    void onPageTitle(final int position, final String title);
  }

  private MediaCategory[] categories;

  private PageTitleListener titleListener;

  private MediaListFragment[] fragments;

  @Override
  public Fragment getItem(int t) {
    return getFragment(t);
  }

  public MediaPagerAdapter(FragmentManager fm, MediaCategory[] categories, final int articleId, final int categoryId,
                           PageTitleListener titleListener) {
    super(fm);
    this.categories = categories;
    fragments = new MediaListFragment[categories.length];
    for (int i = 0; i < categories.length; i++) {
      // If several categories share categoryId each receives the article id; if none match, no
      // fragment gets it.
      if (categories[i].id == categoryId) fragments[i] = MediaListFragment.newInstance(categories[i].id, articleId);
      else fragments[i] = MediaListFragment.newInstance(categories[i].id);
    }
    this.titleListener = titleListener;
  }

  public MediaListFragment getFragment(int position) {
    return fragments[position];
  }

  @Override
  public int getCount() {
    return categories == null ? 0 : categories.length;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    final String categoryTitle = categories[position].name;
    if (titleListener != null) titleListener.onPageTitle(position, categoryTitle);
    return categoryTitle;
  }
}
