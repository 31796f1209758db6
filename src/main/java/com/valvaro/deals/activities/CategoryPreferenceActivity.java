/*
 * Loads the user's category preferences and lists them, falling back to an empty or offline view.
 * onCreate sets the layout, gets the deal repository, builds the list and shows the loader before
 * loadPreferences subscribes. The result returns through CategoryPreferencesSuccessListener to
 * showPreferences, or through CategoryPreferencesErrorListener to showError. The adapter holds the
 * same preferences list object, so showPreferences refills that list in place and notifies the
 * adapter. The empty view's button calls loadPreferences again.
 */
package com.valvaro.deals.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.data.UserCategoryPreferences;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.view.TextView;
import com.valvaro.deals.adapters.CategoryPreferenceAdapter;
import com.valvaro.deals_v2.DealsApplication;
import deals.config.R;

import java.util.ArrayList;
import java.util.Arrays;

public class CategoryPreferenceActivity extends AppBaseActivity implements View.OnClickListener {

    private com.valvaro.deals_v2.di.DealRepository dealService;
    /**
     * Shared with the adapter, so it must be changed in place, not reassigned; otherwise the
     * adapter would keep showing the old list.
     */
    private ArrayList<UserCategoryPreferences> preferences = new ArrayList<>();
    private CategoryPreferenceAdapter adapter;
    private View emptyView;
    private View contentLayout;
    private TextView emptyMessage;
    private ImageView emptyImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsTracker.trackAction("Screen_DealCategoryPreferences");

        setContentView(R.layout.tz_activity_category_preference);
        dealService = DealsApplication.getInstance().component().dealRepository();
        // initViews must run before loadPreferences so that the adapter and views exist when a
        // result arrives.
        initViews();
        loadPreferences();
        showToolbar(true, getResources().getString(R.string.tz_categories_title));
    }

    private void initViews() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.deal_pref_category_list);
        contentLayout = findViewById(R.id.category_pref_layout);
        adapter = new CategoryPreferenceAdapter(this, preferences);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        emptyView = findViewById(R.id.no_deals_view);
        TextView cta = (TextView) findViewById(R.id.no_deals_cta);
        emptyImage = (ImageView) findViewById(R.id.no_deal_blank_img);
        emptyMessage = (TextView) findViewById(R.id.no_deals_message1);
        cta.setOnClickListener(this);
        showLoader();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void loadPreferences() {
        // Each call, including a retry from the empty-view button, starts a new request; the
        // loader is shown only once, from initViews.
        dealService.getCategoryPreferences().compose(NetworkModule.errorTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(CategoryPreferencesSuccessListener.create(this), CategoryPreferencesErrorListener.create(this));
    }

    void showPreferences(UserCategoryPreferences[] preferences) {
        hideLoader();
        emptyView.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        this.preferences.clear();
        // Clearing first means a repeat load replaces the rows. An empty array leaves the list
        // empty while the content layout is still shown.
        this.preferences.addAll(new ArrayList(Arrays.asList(preferences)));
        adapter.notifyDataSetChanged();
    }

    void showError(Throwable throwable) {
        hideLoader();
        // Only the offline case swaps the image and text. Otherwise the empty view keeps what it
        // last showed, which is the layout default unless an offline error came first.
        if (!ZalretoApplication.getInstance().isNetworkAvailable()) {
            emptyImage.setImageDrawable(getResources().getDrawable(R.drawable.tz_no_internet_icon));
            emptyMessage.setText(getString(R.string.tz_mvp_internet_not_connected));
        }
        emptyView.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.no_deals_cta) {
            loadPreferences();
        }
    }
}
