/*
 * Callbacks the presenter uses to drive the transaction list: placing pages, toggling the loader,
 * ending or resetting pagination and showing the empty state.
 */
package com.zalreto.activity.user.transaction;

import com.zalreto.activity.user.transaction.data.UserOrdersLiteData;

import in.garmefen.mvp.lce.LceView;

public interface UserTransactionsView extends LceView<UserOrdersLiteData>{
    void showOrders(UserOrdersLiteData orders);

    void showLoader();

    void hideLoader();

    void removeFooterProgress();

    void showNoData();

    void resetPagination(int totalPages);
}
