/*
 * Shows a DealGenericListFragment configured from the launching intent. The url, title and src
 * extras are passed on as fragment arguments, with show_tool_bar fixed to true. The fragment is
 * added only when fragment_container is empty, so after recreation the restored fragment is kept
 * rather than stacked.
 */
package com.zalreto.deals_v2.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.zalreto.activity.base.BaseActivity;
import com.zalreto.deals_v2.fragments.DealGenericListFragment;
import com.zalreto.directtalk.R;

public class DealListActivity extends BaseActivity {

    /**
     * Each key names both an intent extra and the matching fragment argument, so the values pass
     * through under the same name.
     */
    public static final String KEY_TITLE = "title";
    public static final String KEY_URL = "url";
    public static final String KEY_SRC = "src";
    public static final String KEY_SHOW_TOOL_BAR = "show_tool_bar";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_lists);

        String url = null;
        String title = null;
        String src = null;
        // Any extra that is absent stays null and is passed on to the fragment as null.
        if (this.getIntent() != null) {
            if (getIntent().hasExtra(KEY_URL)) {
                url = getIntent().getStringExtra(KEY_URL);
            }
            if (getIntent().hasExtra(KEY_TITLE)) {
                title = getIntent().getStringExtra(KEY_TITLE);
            }
            if (getIntent().hasExtra(KEY_SRC)) {
                src = getIntent().getStringExtra(KEY_SRC);
            }
        }

        FragmentManager fm = this.getSupportFragmentManager();

        if (fm.findFragmentById(R.id.fragment_container) == null) {
            DealGenericListFragment fragment = DealGenericListFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString(KEY_URL, url);
            bundle.putString(KEY_TITLE, title);
            bundle.putString(KEY_SRC, src);
            bundle.putBoolean(KEY_SHOW_TOOL_BAR, true);
            fragment.setArguments(bundle);
            // Unlike commitAllowingStateLoss, commit throws if it runs after the activity's state
            // has been saved.
            fm.beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
    }
}
