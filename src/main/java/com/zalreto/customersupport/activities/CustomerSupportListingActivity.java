/*
 * Shows the help-center category list. onCreate binds views, builds the adapter, starts the
 * network load, subscribes to category taps and logs an opened event. Load results come back
 * through CategoriesLoadedCallback or ThrowableCallback; taps go to CategoryClickCallback and the
 * error view's retry button to RetryClickListener. These helpers reach into the package-private
 * view fields and adapter. The load and tap subscriptions share one CompositeSubscription, which
 * is handed off for disposal in onDestroy.
 */
package com.zalreto.customersupport.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.R;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.customersupport.adapters.PartnerCategoryAdapter;
import com.zalreto.customersupport.entities.PartnerCategoryData;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.CustomerSupportApi;
import com.zalreto.surfacing.util.SurfacingUtils;
import com.zalreto.surfacing.view.SurfacingContainerView;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.view.mvperrorview.ErrorView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CustomerSupportListingActivity extends AppBaseActivity {

    private CustomerSupportApi supportService;
    private CompositeSubscription subscriptions;

    /**
     * Package-private so the callback classes in this package can show, hide and fill these views.
     */
    RecyclerView recyclerView;

    View alignCategoryView;

    ErrorView errorView;

    PartnerCategoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tz_activity_customer_support_listing);

        // Order matters: initViews must fill the view fields before setupViews uses recyclerView.
        // setupViews must create subscriptions and adapter before bindObservers subscribes to
        // adapter.categorySelections.
        initViews();
        setupViews();
        bindObservers();
        trackHelpCenterOpened();
    }

    private void trackHelpCenterOpened() {

        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(this);
        builder.setEventDescFromResource(R.string.tz_helpcenter_opened);
        ClickEvents.sendBasicClick(builder);
    }

    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.tz_cust_rv);
        alignCategoryView = findViewById(R.id.tz_align_category);
        errorView = (ErrorView) findViewById(R.id.tz_error_view);

        // Starts hidden; CategoriesLoadedCallback shows it together with the list once categories
        // arrive.
        alignCategoryView.setVisibility(View.GONE);
        SurfacingUtils.addSurfacingView((FrameLayout) findViewById(R.id.tz_surfacing_element_container), new SurfacingContainerView(this, 12, 0, 0));

    }

    private void setupViews() {
        showToolbar(true, getString(R.string.tz_help_center));

        subscriptions = new CompositeSubscription();
        supportService = ZalretoApplication.getInstance().component().customerSupportApi();

        adapter = new PartnerCategoryAdapter();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Kept hidden until a load succeeds, so only the loader or the error view shows before
        // then.
        recyclerView.setVisibility(View.GONE);

        // Fires the first request here, which relies on supportService and subscriptions being
        // created just above.
        loadCategories();
    }

    private void bindObservers() {
        subscriptions.add(adapter.categorySelections.subscribe(CategoryClickCallback.create(this)));
        errorView.setRetryClickListener(RetryClickListener.create(this));
    }

    private String buildGarmeFenUrl(String url, String title) {
        StringBuilder builder = new StringBuilder();
        builder.append("assist://assist.example/web?title=").append(title).append("&").append("url=").append(url);
        return builder.toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Passes the composite holding the load and category-tap subscriptions to NetworkModule
        // when the activity ends.
        NetworkModule.disposeSubscription(subscriptions);
    }

    /**
     * Also called by RetryClickListener; each call shows the loader again and adds a new
     * subscription to the same composite. The request runs on the io scheduler and results arrive
     * on the main thread, because both callbacks touch views.
     */
    final void loadCategories() {
        showLoader();
        subscriptions.add(supportService.loadPartnerCategories()
            .compose(NetworkModule.errorTransformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CategoriesLoadedCallback.create(this), ThrowableCallback.create(this)));

    }

    // Fallback "others" entry appended to the list; it leads to the write-to-us screen.
    final PartnerCategoryData createOthersCategory() {
        PartnerCategoryData data = new PartnerCategoryData();
        data.categoryId = 0;
        // orderType 0 is the value CategoryClickCallback checks to send a tap to
        // CustomerSupportWriteToUsActivity instead of the landing screen.
        data.orderType = 0;
        data.title = getString(R.string.tz_cust_product_others);
        return data;
    }
}
