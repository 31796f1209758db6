package com.valvaro.cricket.activities;

import android.os.Bundle;

import com.zalreto.activity.base.AppBaseActivity;
import com.valvaro.cricket.R;
import com.valvaro.cricket.fragments.CricketListingFragment;

/**
 * The cricket listing screen: match cards and the series carousel of CricketListingFragment, fed
 * the "source" extra of the link that opened it.
 */
public class CricketListingActivity extends AppBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_cricket_container);
        findViewById(R.id.cricket_back).setOnClickListener(v -> onBackPressed());
        ((android.widget.TextView) findViewById(R.id.cricket_title)).setText(R.string.tz_cricket_toolbar_title);
        // After a configuration change the restored fragment is kept.
        if (getSupportFragmentManager().findFragmentById(R.id.cricket_container) == null) {
            String source = getIntent().getStringExtra("source");
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.cricket_container, CricketListingFragment.newInstance(source == null ? "cricket_listing" : source))
                    .commit();
        }
    }
}
