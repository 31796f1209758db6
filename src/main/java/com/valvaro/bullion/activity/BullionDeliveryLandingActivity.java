package com.valvaro.bullion.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.zalreto.activity.base.BaseMvpActivity;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickHandler;
import com.valvaro.bullion.R;
import com.valvaro.bullion.adapter.DeliveryItemAdapter;
import com.valvaro.bullion.adapter.ProcessStepsAdapter;
import com.valvaro.bullion.core.BullionDeliveryLandingComponent;
import com.valvaro.bullion.core.BullionModule;
import com.valvaro.bullion.customview.BullionLockerLayout;
import com.valvaro.bullion.model.BullionDeliveryItemCatalog;
import com.valvaro.bullion.model.BullionDeliveryLandingModel;
import com.valvaro.bullion.model.BullionLockerItemData;
import com.valvaro.bullion.model.request.BullionProductDetailRequest;
import com.valvaro.bullion.presenter.DeliveryLandingPresenter;
import com.valvaro.bullion.view.DeliveryLandingView;
import com.valvaro.bullion.viewstate.DeliveryLandingViewState;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Get gold delivered: the locker balance, how delivery works, and the coins and bars that can be
 * ordered; a product opens its details.
 */
public class BullionDeliveryLandingActivity extends BaseMvpActivity<DeliveryLandingView, DeliveryLandingPresenter, BullionDeliveryLandingModel>
        implements DeliveryLandingView {

    private static final String TAG = BullionDeliveryLandingActivity.class.getSimpleName();
    private static final String SOURCE = "bullion_delivery_landing";
    private static final int CATALOG_COLUMNS = 2;

    public DeliveryLandingPresenter presenter;
    public ClickHandler tracker;

    private View contentView;
    private View loadingView;
    private View errorView;
    private View emptyView;
    private BullionLockerLayout lockerLayout;
    private TextView processTitle;
    private RecyclerView processStepsView;
    private RecyclerView catalogView;
    private final CompositeSubscription clickSubscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        BullionDeliveryLandingComponent.builder()
                .bullionCoreComponent(BullionModule.getInstance().component())
                .build()
                .inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_bullion_activity_delivery_landing);
        Toolbar toolbar = (Toolbar) findViewById(R.id.tz_bullion_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        contentView = findViewById(R.id.tz_bullion_delivery_content);
        loadingView = findViewById(R.id.tz_bullion_loading);
        errorView = findViewById(R.id.tz_bullion_error);
        emptyView = findViewById(R.id.tz_bullion_empty);
        lockerLayout = (BullionLockerLayout) findViewById(R.id.tz_bullion_delivery_locker);
        processTitle = (TextView) findViewById(R.id.tz_tv_bullion_delivery_process_title);
        processStepsView = (RecyclerView) findViewById(R.id.tz_rv_bullion_delivery_steps);
        processStepsView.setLayoutManager(new LinearLayoutManager(this));
        catalogView = (RecyclerView) findViewById(R.id.tz_rv_bullion_delivery_catalog);
        catalogView.setLayoutManager(new GridLayoutManager(this, CATALOG_COLUMNS));
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadData();
            }
        });
    }

    @Override
    protected void onDestroy() {
        clickSubscriptions.clear();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @NonNull
    @Override
    public DeliveryLandingPresenter createPresenter() {
        return presenter;
    }

    @Override
    public ViewState<DeliveryLandingView> createViewState() {
        return new DeliveryLandingViewState();
    }

    @Override
    public void onNewViewStateInstance() {
        presenter.loadData();
    }

    /** Fresh data from the network comes here; it is shown as the view state shows it. */
    @Override
    public void showAnimatedData(BullionDeliveryLandingModel data) {
        showData(data);
    }

    @Override
    public void showData(BullionDeliveryLandingModel data) {
        super.showData(data);
        ((DeliveryLandingViewState) getViewState()).setDeliveryLanding(data);
        presenter.showLanding(data);
    }

    @Override
    public void showProcessData(BullionDeliveryLandingModel.DeliveryProcessData processData) {
        processTitle.setText(processData.title);
        processStepsView.setAdapter(new ProcessStepsAdapter(processData.processStepList));
    }

    @Override
    public void showDeliveryVendor(final BullionDeliveryLandingModel.VendorData vendorData) {
        DeliveryItemAdapter adapter = new DeliveryItemAdapter(vendorData.catalog);
        catalogView.setAdapter(adapter);
        clickSubscriptions.clear();
        clickSubscriptions.add(adapter.getItemClicks().subscribe(new Action1<BullionDeliveryItemCatalog>() {
            @Override
            public void call(BullionDeliveryItemCatalog item) {
                BullionProductDetailRequest request = new BullionProductDetailRequest();
                request.companyId = String.valueOf(vendorData.companyId);
                request.productId = item.productId;
                BullionProductDetailActivity.start(BullionDeliveryLandingActivity.this, SOURCE, request);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.log(TAG, throwable);
            }
        }));
    }

    @Override
    public void showLockerItem(BullionLockerItemData lockerItem) {
        lockerLayout.setData(lockerItem, true);
    }

    @Override
    public void showTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    @Override
    public View getContentView() {
        return contentView;
    }

    @Override
    public View getDataView() {
        return contentView;
    }

    @Override
    public View getDataAnimatedView() {
        return contentView;
    }

    @Override
    public View getErrorView() {
        return errorView;
    }

    @Override
    public View getEmptyView() {
        return emptyView;
    }

    @Override
    public View getLoadingView() {
        return loadingView;
    }
}
