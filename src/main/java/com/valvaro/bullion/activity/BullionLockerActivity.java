package com.valvaro.bullion.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.zalreto.activity.base.BaseMvpActivity;
import com.zalreto.utilities.analytics.ClickHandler;
import com.valvaro.bullion.R;
import com.valvaro.bullion.adapter.FeaturePanelAdapter;
import com.valvaro.bullion.core.BullionLockerComponent;
import com.valvaro.bullion.core.BullionModule;
import com.valvaro.bullion.customview.BullionLockerLayout;
import com.valvaro.bullion.customview.BullionPartnershipBanner;
import com.valvaro.bullion.model.BullionFeaturePanelItem;
import com.valvaro.bullion.model.BullionLockerItemData;
import com.valvaro.bullion.model.BullionLockerModel;
import com.valvaro.bullion.model.BullionPartnershipInfoWrapper;
import com.valvaro.bullion.presenter.LockerPresenter;
import com.valvaro.bullion.view.LockerView;
import com.valvaro.bullion.viewstate.LockerViewState;

import java.util.List;

/**
 * The gold locker: what the user holds (grams and its value), the partner holding it, and what
 * can be done with it.
 */
public class BullionLockerActivity extends BaseMvpActivity<LockerView, LockerPresenter, BullionLockerModel> implements LockerView {

    public LockerPresenter presenter;
    public ClickHandler tracker;

    private View contentView;
    private View loadingView;
    private View errorView;
    private View emptyView;
    private BullionLockerLayout lockerLayout;
    private BullionPartnershipBanner partnershipBanner;
    private RecyclerView featurePanelsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        BullionLockerComponent.builder()
                .bullionCoreComponent(BullionModule.getInstance().component())
                .build()
                .inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_bullion_activity_locker);
        Toolbar toolbar = (Toolbar) findViewById(R.id.tz_bullion_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        contentView = findViewById(R.id.tz_bullion_locker_content);
        loadingView = findViewById(R.id.tz_bullion_loading);
        errorView = findViewById(R.id.tz_bullion_error);
        emptyView = findViewById(R.id.tz_bullion_empty);
        lockerLayout = (BullionLockerLayout) findViewById(R.id.tz_bullion_locker_layout);
        partnershipBanner = (BullionPartnershipBanner) findViewById(R.id.tz_bullion_locker_partnership);
        featurePanelsView = (RecyclerView) findViewById(R.id.tz_rv_bullion_locker_features);
        featurePanelsView.setLayoutManager(new LinearLayoutManager(this));
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadData();
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @NonNull
    @Override
    public LockerPresenter createPresenter() {
        return presenter;
    }

    @Override
    public ViewState<LockerView> createViewState() {
        return new LockerViewState();
    }

    @Override
    public void onNewViewStateInstance() {
        presenter.loadData();
    }

    /** Fresh data from the network comes here; it is shown as the view state shows it. */
    @Override
    public void showAnimatedData(BullionLockerModel data) {
        showData(data);
    }

    @Override
    public void showData(BullionLockerModel data) {
        super.showData(data);
        ((LockerViewState) getViewState()).setLocker(data);
        presenter.showLocker(data);
    }

    @Override
    public void showLockerItem(BullionLockerItemData lockerItem) {
        lockerLayout.setData(lockerItem, true);
    }

    @Override
    public void showPartnership(BullionPartnershipInfoWrapper partnershipInfo, int position) {
        partnershipBanner.setVisibility(View.VISIBLE);
        partnershipBanner.setData(partnershipInfo);
    }

    @Override
    public void showTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    @Override
    public void showFeaturePanels(List<BullionFeaturePanelItem> featurePanels) {
        featurePanelsView.setAdapter(new FeaturePanelAdapter(getString(R.string.tz_bullion_locker_title), featurePanels));
    }

    @Override
    public void showEmptyState() {
        showEmpty(null);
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
