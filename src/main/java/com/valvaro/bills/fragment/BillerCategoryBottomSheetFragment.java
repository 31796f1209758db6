/*
 * Shows a bottom sheet with a four-column grid of biller categories, taken from the
 * CategoryGridItem in the arguments. The adapter reports taps as pairs through a subject.
 * onCategorySelected handles a tap and then dismisses the sheet. It opens the recharge screen for
 * postpaid, otherwise follows the pair's first value as a deep link, and logs a click event.
 * Subscriptions are created in onCreate, filled while onCreateDialog builds the grid, and disposed
 * in onDestroyView.
 */
package com.valvaro.bills.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.util.Pair;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.activity.transactions.recharge.adapter.RechargeRequest;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.bills.R;
import com.valvaro.bills.adapters.BillerCategoryAdapter;
import com.valvaro.bills.data.CategoryGridItem;

import org.parceler.Parcels;

public class BillerCategoryBottomSheetFragment extends BottomSheetDialogFragment {

    public static final String TAG = BillerCategoryBottomSheetFragment.class.getSimpleName();
    private static final String CATEGORY_BILLER_LIST_MODEL = "biller_category";
    private rx.subscriptions.CompositeSubscription subscriptions;

    public static BillerCategoryBottomSheetFragment newInstance(CategoryGridItem categoryGridItem) {
        Bundle args = new Bundle();
        args.putParcelable(CATEGORY_BILLER_LIST_MODEL, Parcels.wrap(categoryGridItem));
        BillerCategoryBottomSheetFragment fragment = new BillerCategoryBottomSheetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@android.support.annotation.Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Created here because onCreate runs before onCreateDialog, and populateGrid adds to this.
        subscriptions = new rx.subscriptions.CompositeSubscription();
    }

    @android.support.annotation.NonNull
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // The inflated layout becomes the bottom sheet's content and is filled before the dialog
        // is returned.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(bundle);
        View rootView = View.inflate(getContext(), R.layout.tz_category_biller_bottom_sheet_layout, null);
        dialog.setContentView(rootView);
        populateGrid(rootView);
        return dialog;
    }

    /**
     * When there is no model or the category list is empty, the sheet dismisses itself instead of
     * showing an empty grid. Otherwise tapped pairs are observed on the main thread and the close
     * icon's throttled clicks are subscribed.
     */
    private void populateGrid(View rootView) {
        CategoryGridItem categoryBillerListModel = Parcels.unwrap(getArguments().getParcelable(CATEGORY_BILLER_LIST_MODEL));
        if (categoryBillerListModel != null && !StringUtils.isEmptyList(categoryBillerListModel.billerCategoryList)) {
            RecyclerView listView = (RecyclerView) rootView.findViewById(R.id.tz_bottom_sheet_grid_recycler);
            rx.subjects.PublishSubject<Pair<String, String>> catItemSubject = rx.subjects.PublishSubject.create();
            subscriptions.add(catItemSubject.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(BillerCategorySheetPairAction.create(this), BillerCategorySheetErrorLogAction.getInstance()));
            BillerCategoryAdapter adapter = new BillerCategoryAdapter(categoryBillerListModel.billerCategoryList, getActivity(), catItemSubject, true);
            listView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            listView.setAdapter(adapter);
            View close = rootView.findViewById(R.id.tz_bottom_sheet_cross_icon);
            subscriptions.add(ViewObservables.throttledClicks(close).subscribe(BillerCategorySheetVoidAction.create(this)));
        } else {
            dismiss();
        }
    }

    /**
     * A pair with an empty second value is ignored and the sheet is not dismissed. A second value
     * of "postpaid", in any case, opens recharge whatever the first value is. Otherwise a
     * non-empty first value is resolved and performed as a deep link, and an empty one navigates
     * nowhere. In every non-ignored case, a click event with the category tile label and the
     * second value is sent and the sheet is dismissed. Example: ("", "Water") only logs and
     * closes.
     */
    static void onCategorySelected(BillerCategoryBottomSheetFragment fragment, Pair<String, String> category) {
        if (!TextUtils.isEmpty(category.second)) {
            if ("postpaid".equalsIgnoreCase(category.second)) {
                RechargeRequest request = new RechargeRequest();
                request.rechargeType = "postpaid";
                fragment.launchRecharge(request);
            } else if (!TextUtils.isEmpty(category.first)) {
                DeepLinkRouter.resolveUrlIntent(category.first).performAction(fragment.getActivity());
            }
            fragment.showSnackbar(R.string.tz_bills_add_bill_clicked,
                    fragment.getString(R.string.tz_category_tile), category.second);
            fragment.dismiss();
        }
    }

    static void logError(Throwable throwable) {
        Logger.logError(TAG, throwable);
    }

    static void onCloseClicked(BillerCategoryBottomSheetFragment fragment, Void click) {
        fragment.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetworkModule.disposeSubscription(subscriptions);
    }

    /**
     * A null request does nothing. Otherwise the preset data and deep-link extras are put on the
     * action's intent before performAction runs.
     */
    private void launchRecharge(RechargeRequest request) {
        if (request != null) {
            IntentAction action = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/recharge");
            Intent intent = action.getIntent();
            intent.putExtra("presetData", request);
            intent.putExtra("isDeepLink", true);
            intent.putExtra("deepLinkType", "mobile");
            action.performAction(getActivity());
        }
    }

    /**
     * Only two or three values set the description fields. Any other count still sends the event,
     * but without a description or details.
     */
    private void showSnackbar(int selectBillerName, String... columns) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(getActivity());
        if (columns.length == 2) {
            eventBuilder.setEventDescFromResource(selectBillerName).setDesc1(columns[0]).setDesc2(columns[1]);
        } else if (columns.length == 3) {
            eventBuilder.setEventDescFromResource(selectBillerName).setDesc1(columns[0]).setDesc2(columns[1]).setDesc3(columns[2]);
        }
        ClickEvents.sendBasicClick(eventBuilder);
    }
}
