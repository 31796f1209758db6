/*
 * Lists deal categories fetched from DealsService in a RecyclerView. When loading fails it shows
 * an empty view with a retry link instead. The categories list is shared with CategoryAdapter, so
 * results are copied into it in place and the adapter is notified. Requests run on the IO
 * scheduler and their results are handled on the main thread, where the views switch between the
 * list and the error state.
 */
package com.zalreto.deals.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.BaseActivity;
import com.zalreto.deals.adapter.CategoryAdapter;
import com.zalreto.deals.model.DealOption;
import com.zalreto.directtalk.R;
import com.zalreto.network.api.DealsService;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.view.TextView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;

public class CategoryPreferenceActivity extends BaseActivity implements View.OnClickListener {
    private DealsService dealsService;
    private CategoryAdapter categoryAdapter;
    /**
     * This same list instance is handed to CategoryAdapter, so it must be changed in place, not
     * replaced.
     */
    private ArrayList<DealOption> categories = new ArrayList<>();

    private View emptyView;
    private TextView emptyMessageText;
    private ImageView emptyImage;
    private View categoryLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsTracker.trackScreen("Screen_DealCategoryPreferences");
        setContentView(R.layout.activity_category_preference);
        dealsService = ZalretoApplication.getInstance().getComponent().getDealsService();
        setUpViews();
        loadCategories();
        setupToolbar(true,getResources().getString(R.string.categories_title));
    }

    private void setUpViews() {
        RecyclerView categoryList = (RecyclerView) findViewById(R.id.deal_pref_category_list);
        categoryLayout = findViewById(R.id.category_pref_layout);
        categoryAdapter = new CategoryAdapter(this,categories);
        categoryList.setLayoutManager(new LinearLayoutManager(this));
        categoryList.setAdapter(categoryAdapter);
        emptyView = findViewById(R.id.no_deals_view);
        TextView retry = (TextView) findViewById(R.id.no_deals_cta);
        emptyImage = (ImageView) findViewById(R.id.no_deal_blank_img);
        emptyMessageText = (TextView) findViewById(R.id.no_deals_message1);
        retry.setOnClickListener(this);
        // The loader shows until the first result or error arrives.
        showLoader();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void loadCategories() {
        dealsService.getCategories().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCategoriesLoaded,
                        this::onCategoriesError);
    }

    private void onCategoriesError(Throwable error) {
        showLoadError(error);
    }

    private void onCategoriesLoaded(DealOption[] categoryOptions) {
        showCategories(categoryOptions);
    }

    private void showCategories(DealOption[] deals) {
        hideLoader();
        emptyView.setVisibility(View.GONE);
        categoryLayout.setVisibility(View.VISIBLE);
        categories.clear();
        // Clearing before adding replaces any earlier result instead of appending to it, for
        // example after a retry.
        categories.addAll(new ArrayList<>(Arrays.asList(deals)));
        categoryAdapter.notifyDataSetChanged();
    }

    private void showLoadError(Throwable error) {
        hideLoader();
        // The image and message change only when the device is offline; other failures keep
        // whatever the empty view already shows.
        if (!ZalretoApplication.getInstance().isConnected()) {
            emptyImage.setImageDrawable(getResources().getDrawable(R.drawable.no_internet_icon));
            emptyMessageText.setText(getString(R.string.mvp_internet_not_connected));
        }
        emptyView.setVisibility(View.VISIBLE);
        categoryLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.no_deals_cta:
                // The retry link starts the same request again.
                loadCategories();
                break;
        }
    }
}
