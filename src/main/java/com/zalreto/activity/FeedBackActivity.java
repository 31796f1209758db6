package com.zalreto.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.components.fragments.FeedBackFragment;

/**
 * Hosts the feedback form. The "feedback_type" extra (2 when absent) and the optional
 * "category_name" extra are handed to FeedBackFragment.
 */
public class FeedBackActivity extends AppBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        if (supportFragmentManager.findFragmentById(android.R.id.content) == null) {
            Intent intent = getIntent();
            FeedBackFragment fragment = FeedBackFragment.newInstance(
                    intent.getIntExtra(FeedBackFragment.KEY_FEEDBACK_TYPE, 2),
                    intent.getStringExtra(FeedBackFragment.KEY_CATEGORY_NAME));
            supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitAllowingStateLoss();
        }
    }
}
