/*
 * Builds and holds the landing screen's tabs: their ids, titles and one Fragment per tab, all
 * created once in the constructor. Ids come from the supplied TabData array, or default to ids 1
 * and 2 titled Home and Apps when the array is null or empty. createFragment turns each id into a
 * fragment, loading some screens by class name through reflection and, for id 1, falling back to
 * ExploreFragment when that fails. Callers then look fragments up by position or by id, and
 * refreshFeed reaches the feed tab through reflection again.
 */
package com.zalreto.landing;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.zalreto.PreferenceStore;
import com.zalreto.data.TabData;
import com.zalreto.landing.explore.ExploreFragment;
import com.zalreto.utilities.Logger;

import java.util.ArrayList;
import java.util.List;

public class LandingTabs {
    private Fragment currentFragment;
    private List<Fragment> tabFragments;
    private int tabCount;
    private int[] tabIds;
    private String[] tabTitles;

    LandingTabs(Intent intent, TabData[] tabs)
    {
        // Defaults kept only when loadTabs finds no tab data; loadTabs must run before the list is
        // built because it can replace tabCount and tabIds.
        this.tabCount = 2;
        this.tabTitles = new String[] {"Home", "Apps"};
        this.tabIds = new int[] {1, 2};
        this.loadTabs(tabs);
        this.tabFragments = new ArrayList<>(this.tabCount);
        int i = 0;
        while (i < this.tabCount) {
            // Fragments are added in tabIds order, so list position i always matches tabIds[i].
            this.tabFragments.add(this.createFragment(this.tabIds[i], intent));
            i++;
        }
        return;
    }

    private Fragment createFragment(int tabId, Intent intent)
    {
        switch (tabId) {
            case 1:
                try {
                    // The feed screen is found by name at run time; the category_id and article_id
                    // extras, each -1 when absent, go to its newInstance(int, int).
                    Class<?> feedClass = Class.forName("com.valvaro.newfeed.FeedFragment");
                    Object feed = feedClass.newInstance();
                    return (Fragment) feedClass.getDeclaredMethod("newInstance", int.class, int.class)
                            .invoke(feed, intent.getIntExtra("category_id", -1), intent.getIntExtra("article_id", -1));
                } catch (Exception e) {
                    Logger.log((Object) e);
                }
                // Reached when any reflection step throws, for example when the feed class is not
                // present; the exception is logged and the explore grid is used instead.
                return new ExploreFragment();
            case 2:
                return new ExploreFragment();
            case 3:
                try {
                    return (Fragment) Class.forName("com.valvaro.deals_v2.fragments.DealMainLandingFragment").newInstance();
                } catch (Exception e) {
                    Logger.log((Object) e);
                }
                // falls through to the news tab when the deals screen cannot be created
            case 4:
                // is_news_native defaults to 1, so the native news screen is chosen unless a
                // different value is stored; otherwise a web view screen is opened on the intent's
                // url extra.
                if (PreferenceStore.getInstance().getInt("is_news_native", 1) == 1) {
                    try {
                        Class<?> newsClass = Class.forName("com.valvaro.news.fragments.NewsFragment");
                        Object news = newsClass.newInstance();
                        return (Fragment) newsClass.getDeclaredMethod("newInstance").invoke(news);
                    } catch (Exception e) {
                        Logger.log((Object) e);
                    }
                } else {
                    try {
                        Class<?> newsClass = Class.forName("com.valvaro.news.fragments.NewsWebviewFragment");
                        Object news = newsClass.newInstance();
                        return (Fragment) newsClass.getDeclaredMethod("newInstance", String.class, boolean.class)
                                .invoke(news, intent.getStringExtra("url"), false);
                    } catch (Exception e) {
                        Logger.log((Object) e);
                    }
                }
                new ExploreFragment();
                return null;
            default:
                new ExploreFragment();
                return null;
        }
    }

    /**
     * Replaces the defaults only for a non-empty array, sizing both arrays to tabs.length and
     * copying each entry's title and id in order.
     */
    private void loadTabs(TabData[] tabs)
    {
        if ((tabs != null) && (tabs.length != 0)) {
            this.tabCount = tabs.length;
            this.tabTitles = new String[this.tabCount];
            this.tabIds = new int[this.tabCount];
            int i = 0;
            while (i < tabs.length) {
                this.tabTitles[i] = tabs[i].title;
                this.tabIds[i] = tabs[i].id;
                i++;
            }
        }
        return;
    }

    public Fragment getCurrentFragment()
    {
        return this.currentFragment;
    }

    public Fragment getFragment(int position)
    {
        return this.tabFragments.get(position);
    }

    public List<Fragment> getFragments()
    {
        return this.tabFragments;
    }

    /**
     * Any position outside tabIds gives -1, because the out-of-bounds exception is caught.
     */
    public int getTabId(int position)
    {
        int tabId;
        try {
            tabId = this.tabIds[position];
        } catch (Exception e) {
            tabId = -1;
        }
        return tabId;
    }

    /**
     * Linear search that returns the first position holding tabId, or -1 when no tab has it; with
     * repeated ids the earliest wins.
     */
    public int indexOfTabId(int tabId)
    {
        int index = -1;
        int i = 0;
        while (i < this.tabIds.length) {
            if (tabId != this.tabIds[i]) {
                i++;
            } else {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Calls refresh(categoryId, articleId) only when the fragment for tab id 1 has exactly the
     * feed class (a subclass fails the equals check). With no such tab, indexOfTabId gives -1 and
     * get(-1) throws; the catch swallows that along with any reflection failure.
     */
    public void refreshFeed(int categoryId, int articleId)
    {
        try {
            Class feedClass = Class.forName("com.valvaro.newfeed.FeedFragment");
            int index = this.indexOfTabId(1);
            if ((this.tabFragments != null) && ((this.tabFragments.get(index) != null) && (this.tabFragments.get(index).getClass().equals(feedClass)))) {
                feedClass.getDeclaredMethod("refresh", new Class[] {Integer.TYPE, Integer.TYPE}).invoke(this.tabFragments.get(index), new Object[] {Integer.valueOf(categoryId), Integer.valueOf(articleId)});
            }
        } catch (Exception e) {
        }
        return;
    }

    /**
     * Only stores the reference; nothing in this class sets it, so getCurrentFragment returns null
     * until a caller does.
     */
    public void setCurrentFragment(Fragment fragment)
    {
        this.currentFragment = fragment;
        return;
    }
}
