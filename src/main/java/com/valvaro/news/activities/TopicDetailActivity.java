/*
 * Opens the item list for one topic. It reads the id, content type and title extras from the
 * launching intent and hosts an ItemListFragment in the container.
 */
package com.valvaro.news.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.zalreto.activity.base.BaseActivity;
import com.zalreto.directtalk.R;
import com.valvaro.news.fragments.ItemListFragment;

public class TopicDetailActivity extends BaseActivity {
    public static final String CONTENT_TYPE_EXTRA = "ct";
    public static final String ID_EXTRA = "id";

    private static final String TITLE_EXTRA = "t";
    private static final String DEFAULT_TITLE = "Topic";

    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.topic_detail_activity);
        String id = getIntent().getStringExtra(ID_EXTRA);
        String contentType = getIntent().getStringExtra(CONTENT_TYPE_EXTRA);
        int type = 0;
        // A missing or non-numeric content type falls back to 0, so "abc" or no extra at all both
        // give type 0.
        try {
            if (contentType != null)
                type = Integer.parseInt(contentType);
        } catch (Exception e) {
            type = 0;
        }


        title = getIntent().getStringExtra(TITLE_EXTRA);
        if(TextUtils.isEmpty(title))
            title = DEFAULT_TITLE;
        setupToolbar(true, title);

        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.container);

        // After a recreation the fragment manager restores the earlier fragment into the
        // container, so a new one is added only when none is found; without this check the list
        // would be stacked twice.
        if (fragment == null) {
            fragment = ItemListFragment.newInstance(type, id, "topic", "topic");
            fragmentManager.beginTransaction().add(R.id.container, fragment).commitAllowingStateLoss();
        }
    }
}
