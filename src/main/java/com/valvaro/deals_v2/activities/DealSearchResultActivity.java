package com.valvaro.deals_v2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import app.res.main.R;
import com.zalreto.activity.base.AppBaseActivity;
import com.valvaro.deals_v2.fragments.DealSearchResultFragment;

/**
 * Shows the deals found for a search link, from the "url", "title" and "src" extras of the deep link.
 */
public class DealSearchResultActivity extends AppBaseActivity {

    public static final String EXTRA_URL = "url";

    public static final String EXTRA_TITLE = "title";

    public static final String EXTRA_SRC = "src";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_deal_detail);

        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.findFragmentById(R.id.deal_detail_container) == null) {
            Intent intent = getIntent();
            DealSearchResultFragment fragment = DealSearchResultFragment.newInstance(intent.getStringExtra(EXTRA_URL),
                    intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_SRC));
            fragmentManager.beginTransaction().add(R.id.deal_detail_container, fragment).commitAllowingStateLoss();
        }
    }
}
