package com.valvaro.bullion.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;

import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.utilities.analytics.ClickHandler;
import com.valvaro.bullion.R;
import com.valvaro.bullion.core.BullionLandingComponent;
import com.valvaro.bullion.core.BullionModule;
import com.valvaro.bullion.fragment.BullionBuyLandingFragment;
import com.valvaro.bullion.presenter.BuyLandingPresenter;

/**
 * Digital gold home: buy gold by amount or by grams at the live price. The screen itself is the
 * buy landing fragment, which reads the presenter and tracker from here.
 */
public class BullionLandingActivity extends AppBaseActivity {

    private static final String SOURCE_KEY = "source";
    private static final String LAUNCH_COUPONS_KEY = "launch_coupons";

    public BuyLandingPresenter presenter;
    public ClickHandler tracker;

    public static void launch(Context context, @NonNull String source) {
        Intent intent = new Intent(context, BullionLandingActivity.class);
        intent.putExtra(SOURCE_KEY, source);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fragment asks for the presenter as soon as it is created, so injection comes first.
        BullionLandingComponent.builder()
                .bullionCoreComponent(BullionModule.getInstance().component())
                .build()
                .inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_bullion_activity_container);
        Toolbar toolbar = (Toolbar) findViewById(R.id.tz_bullion_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.tz_bullion_landing_title);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.tz_bullion_container,
                            BullionBuyLandingFragment.newInstance(getIntent().getBooleanExtra(LAUNCH_COUPONS_KEY, false)))
                    .commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public BuyLandingPresenter getPresenter() {
        return presenter;
    }

    public ClickHandler getTracker() {
        return tracker;
    }
}
