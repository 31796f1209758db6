/*
 * Hosts the news list for one cricket series. The list fragment is built by reflection from its
 * class name and added as a child fragment.
 */
package com.valvaro.cricket.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.valvaro.cricket.R;

import java.lang.reflect.Method;

public class CricketNewsFragment extends BaseFragment {
    /**
     * Stores the series id, news id and source under the keys that onCreateView reads back.
     */
    public static CricketNewsFragment newInstance(String sId, int newsId, String source) {
        CricketNewsFragment fragment = new CricketNewsFragment();
        Bundle args = new Bundle();
        args.putString("cricket_series_id", sId);
        args.putString("source", source);
        args.putInt("cricket_series_news_id", newsId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_fragment_cricket_news_tab, container,
                false);
        int newsId = getArguments().getInt("cricket_series_news_id");
        String source = getArguments().getString("source");
        String seriesId = getArguments().getString("cricket_series_id");

        // The child is added only when source and series id are not blank and the container is
        // still empty. The last check stops a second copy after recreation, when the child manager
        // restores the earlier child.
        if (!StringUtils.isBlank(source) && !StringUtils.isBlank(seriesId)
                && getChildFragmentManager().findFragmentById(R.id.container) == null) {
            try {
                // The class is looked up by name and a newInstance(int, String, String, String)
                // method is called on an instance made with its no-argument constructor. It gets
                // newsId, seriesId, "news_list" and source. Any failure is logged and leaves the
                // tab without a list.
                Class itemListFragment = Class.forName("com.valvaro.news.fragments.ItemListFragment");
                Method newInstanceMethod =
                        itemListFragment.getDeclaredMethod("newInstance", int.class, String.class, String.class,
                                String.class);
                Object o = itemListFragment.newInstance();
                Fragment f = (Fragment) newInstanceMethod.invoke(o, newsId, seriesId, "news_list", source);
                // commitAllowingStateLoss does not throw when called after the state has been
                // saved, but the add can then be lost.
                getChildFragmentManager().beginTransaction()
                        .add(R.id.container, f)
                        .commitAllowingStateLoss();
            } catch (Exception e) {
                Logger.log(e);
            }
        }
        return view;
    }
}
