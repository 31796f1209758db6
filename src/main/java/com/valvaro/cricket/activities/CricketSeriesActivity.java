package com.valvaro.cricket.activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.valvaro.cricket.CricketApplication;
import com.valvaro.cricket.R;
import com.valvaro.cricket.adapters.SeriesPagerAdapter;
import com.valvaro.cricket.model.CricketCategoriesModel;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * A cricket series: one tab per category of the series (matches, points table, news), opened on
 * the tab named by the "cricket_series_tab" extra, else on the default category.
 */
public class CricketSeriesActivity extends com.zalreto.activity.base.AppBaseActivity {

    private static final String TAG = CricketSeriesActivity.class.getSimpleName();
    private static final int NEWS_LIMIT = 10;

    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private String seriesId;
    private String seriesTitle;
    private ViewPager pager;
    private TabLayout tabs;
    private View progress;
    private View errorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_cricket_series);
        seriesId = getIntent().getStringExtra("cricket_series_id");
        seriesTitle = getIntent().getStringExtra("cricket_series_title");
        pager = (ViewPager) findViewById(R.id.cricket_series_pager);
        tabs = (TabLayout) findViewById(R.id.cricket_series_tabs);
        progress = findViewById(R.id.cricket_series_progress);
        errorView = findViewById(R.id.cricket_series_error);
        findViewById(R.id.cricket_back).setOnClickListener(v -> onBackPressed());
        ((TextView) findViewById(R.id.cricket_title)).setText(TextUtils.isEmpty(seriesTitle)
                ? getString(R.string.tz_cricket_toolbar_title) : seriesTitle);
        subscriptions.add(RxView.clicks(errorView).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(SeriesVoidCallback.create(this)));
        loadCategories();
    }

    private void loadCategories() {
        progress.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        subscriptions.add(ObservableSchedulers.applyMainThreadSchedulers(
                CricketApplication.getInstance().component().cricketApi().fetchSeriesCategories(seriesId))
                .subscribe(this::showCategories, throwable -> {
                    Logger.log(TAG, "series not loaded: " + throwable);
                    progress.setVisibility(View.GONE);
                    errorView.setVisibility(View.VISIBLE);
                }));
    }

    private void showCategories(List<CricketCategoriesModel> categories) {
        progress.setVisibility(View.GONE);
        if (categories == null || categories.isEmpty()) {
            errorView.setVisibility(View.VISIBLE);
            return;
        }
        String[] titles = new String[categories.size()];
        int[] tabTypes = new int[categories.size()];
        int selected = 0;
        String wantedTab = getIntent().getStringExtra("cricket_series_tab");
        for (int i = 0; i < categories.size(); i++) {
            titles[i] = categories.get(i).name;
            tabTypes[i] = categories.get(i).viewType;
            if (categories.get(i).isDefault == 1) {
                selected = i;
            }
        }
        for (int i = 0; i < categories.size(); i++) {
            if (wantedTab != null && (wantedTab.equalsIgnoreCase(titles[i]) || wantedTab.equals(String.valueOf(categories.get(i).id)))) {
                selected = i;
            }
        }
        pager.setAdapter(new SeriesPagerAdapter(getSupportFragmentManager(), titles, seriesId, titles.length,
                seriesTitle, NEWS_LIMIT, tabTypes, false));
        tabs.setupWithViewPager(pager);
        // The tab is selected once the pager has laid out its pages.
        subscriptions.add(Observable.just(selected).delay(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SeriesIntegerCallback.create(this)));
    }

    static void onIntegerEvent(CricketSeriesActivity activity, Integer position) {
        activity.pager.setCurrentItem(position, false);
    }

    static void onVoidEvent(CricketSeriesActivity activity, Void ignored) {
        activity.loadCategories();
    }

    @Override
    protected void onDestroy() {
        subscriptions.unsubscribe();
        super.onDestroy();
    }
}
