/*
 * Loads the user's orders, makes sure at least one tab exists, and groups order items by the tab's
 * itemType for the view. The map also gets an "ALL" entry with every item. Grouping failures are
 * logged and shown as an empty state. trackEvent sends a click event for an order.
 */
package com.valvaro.bullion.presenter;

import android.support.annotation.RestrictTo;
import android.support.annotation.NonNull;

import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.analytics.ClickHandler;
import com.valvaro.bullion.api.BullionUserOrdersService;
import com.valvaro.bullion.model.BullionOrdersGroup;
import com.valvaro.bullion.model.BullionUserOrdersData;
import com.valvaro.bullion.view.UserOrdersView;

import rx.Observable;

import in.garmefen.rx.scheduler.SchedulerProvider;
import in.garmefen.mvp.lce.LcePresenter;

import java.util.ArrayList;
import java.util.List;

public class UserOrdersPresenter extends LcePresenter<UserOrdersView, BullionUserOrdersData> {

    private static final String logTag = UserOrdersPresenter.class.getSimpleName();
    private final BullionUserOrdersService repository;

    public UserOrdersPresenter(SchedulerProvider schedulerProvider, BullionUserOrdersService repository) {
        super(schedulerProvider);
        this.repository = repository;
    }

    @Override
    public Observable<BullionUserOrdersData> fetchData() {
        return repository.fetchUserOrders().subscribeOn(Schedulers.io())
                .map(this::ensureTabList)
                .observeOn(Schedulers.mainThread());
    }

    @Override
    public Observable<BullionUserOrdersData> fetchCachedData() {
        return null;
    }

    @Override
    public Observable<Boolean> saveData(BullionUserOrdersData data) {
        return null;
    }

    @Override
    public boolean isEmpty(BullionUserOrdersData data) {
        return data == null || StringUtils.isEmptyList(data.listData);
    }

    public void groupByTab(BullionUserOrdersData data) {
        // One group per tab, keyed by itemType. A repeated itemType keeps only the last tab's
        // group.
        final android.support.v4.util.ArrayMap<String, BullionOrdersGroup> groups = new android.support.v4.util.ArrayMap<>();
        for (BullionUserOrdersData.BullionOrdersTabData tab : data.tabList) {
            groups.put(tab.itemType, new BullionOrdersGroup(tab.iconUrl, new ArrayList<>()));
        }

        try {
            for (BullionUserOrdersData.BullionOrdersItemData item : data.listData) {
                String itemType = item.itemType;
                BullionOrdersGroup group = groups.get(itemType);
                // Items whose type matches no tab appear only under "ALL".
                if (group != null) {
                    List<BullionUserOrdersData.BullionOrdersItemData> list = group.getOrders();
                    list.add(item);
                    group.setOrders(list);
                    item.iconUrl = group.getTitle();
                    groups.put(itemType, group);
                }
            }
            // Put after the loop, so it replaces any group built under the key "ALL" from tabList.
            // It holds every item in response order.
            groups.put("ALL", new BullionOrdersGroup(null, data.listData));

            if (getView() != null)
                getView().showOrders(groups);
        } catch (Exception e) {
            repository.getUtilities().log(logTag, e);
            if (getView() != null)
                getView().showEmpty(e);
        }
    }

    // Falls back to a single "All" tab when the response has no tabs.
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public BullionUserOrdersData ensureTabList(BullionUserOrdersData data) {
        if (StringUtils.isEmptyList(data.tabList)) {
            // The Object cast selects the log overload that takes an Object.
            repository.getUtilities().log(logTag, (Object) new Exception("Tab List is empty"));
            data.tabList = new ArrayList<>();
            data.tabList.add(new BullionUserOrdersData.BullionOrdersTabData("All", "ALL"));
        }
        return data;
    }

    public void trackEvent(ClickHandler clickHandler, String eventDesc, @NonNull String orderType, int position) {
        // The position is sent as a string in desc2 and the order type in desc1.
        clickHandler.onBasicClick(new ClickHandler.ClickEventBuilder().setEventDesc(eventDesc).
                setDesc1(orderType).setDesc2(String.valueOf(position)));
    }
}
