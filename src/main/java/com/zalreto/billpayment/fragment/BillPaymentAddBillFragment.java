/*
 * Builds a bill-entry form from the CategoryBiller that AddBillPresenter loads, turning each
 * usable bill item into a typed row in BillItemsAdapter between a header row and an optional
 * summary row. Row taps arrive as positions on BehaviorSubjects that the adapter publishes to. The
 * fragment reacts by opening child picker fragments and writing the picked values back into the
 * matching rows. A new id on accountIdSubject wipes the rows and reloads for that company. The CTA
 * packs the selected values into a BillSubmitRequest, and the presenter's answer opens either a
 * no-bills-due screen or a bill-details screen and finishes the host activity.
 */
package com.zalreto.billpayment.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.DimensionUtils;
import com.zalreto.billpayment.activity.BillPaymentBillDetailsActivity;
import com.zalreto.billpayment.activity.BillPaymentNoBillsDueActivity;
import com.zalreto.billpayment.adapter.BillItemsAdapter;
import com.zalreto.billpayment.data.BillFetchResponse;
import com.zalreto.billpayment.data.BillItem;
import com.zalreto.billpayment.data.BillListItem;
import com.zalreto.billpayment.data.BillSubmitRequest;
import com.zalreto.billpayment.data.BillerAttributeMultiValue;
import com.zalreto.billpayment.data.BillerListResponse;
import com.zalreto.billpayment.data.CategoryBiller;
import com.zalreto.billpayment.data.SelectedValue;
import com.zalreto.billpayment.presenter.AddBillPresenter;
import com.zalreto.billpayment.selection.SelectionView;
import com.zalreto.billpayment.view.AddBillView;
import com.zalreto.billpayment.viewstate.AddBillViewState;
import com.zalreto.components.fragments.BaseMvpLceFragment;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.utilities.CollectionUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.RxViews;
import com.zalreto.utilities.rx.eventbus.EventType;
import com.zalreto.view.mvperrorview.ErrorView;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.segment.analytics.Properties;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;

import java.util.List;

import org.parceler.Parcels;

/**
 * Row types used here are 1 header, 2 plain input, 3 input type 0 that carries multi values, 4
 * picker row and 5 summary. Through SelectionView it exposes accountIdSubject and billerSubject,
 * so a chosen account id or biller can be pushed into this fragment.
 */
public class BillPaymentAddBillFragment
        extends BaseMvpLceFragment<View, CategoryBiller, AddBillView, AddBillPresenter>
        implements AddBillView, SelectionView {

    private static final String TAG = BillPaymentAddBillFragment.class.getSimpleName();

    /**
     * Tag for the value picker, which is added to the child fragment manager without a container
     * view.
     */
    private static final String multiValuesSelectTag = "multi_values_select_fragment_tag";

    private static final String billerSelectTag = "select_biller_fragment_tag";

    private ErrorView errorView;

    private TextView noInternetText;

    private View loaderView;

    private RecyclerView contentView;

    private BillItemsAdapter adapter;

    private AddBillPresenter presenter;

    private Button ctaButton;

    /**
     * Starts as the "company_id" argument. It is replaced when accountIdSubject emits a different
     * non-empty id, and it is sent with every submit request.
     */
    private String companyId;

    /**
     * Read from the arguments in onCreateView. When non-empty it relabels the CTA and pre-fills
     * the first bill item if that item becomes a plain input row.
     */
    private String airtelAccountId;

    /**
     * Lives for the whole fragment and is also handed to the adapter. It is unsubscribed only in
     * onDestroy.
     */
    private CompositeSubscription subscriptions;

    /**
     * Holds the per-row picker subscriptions, which are tied to adapter positions, so they are
     * cleared whenever the rows are rebuilt for another company.
     */
    private CompositeSubscription rowSubscriptions;

    private BehaviorSubject<BillerListResponse> billerSubject;

    private BehaviorSubject<String> accountIdSubject;

    /**
     * Carries the adapter position of a tapped biller row. As a BehaviorSubject it replays its
     * last value to each new subscriber.
     */
    private BehaviorSubject<Integer> billerSelectSubject;

    /**
     * Carries the adapter position of a tapped picker row. Each picker-row subscriber compares
     * that position with its own.
     */
    private BehaviorSubject<Integer> multiValueSelectSubject;

    private BillerListResponse selectedBiller;

    private String billerName;

    private String descriptionOne;

    private String descriptionTwo;

    /**
     * Stores companyId under the key that onCreate reads back.
     */
    public static BillPaymentAddBillFragment newInstance(String companyId) {
        Bundle bundle = new Bundle();
        bundle.putString("company_id", companyId);
        BillPaymentAddBillFragment fragment = new BillPaymentAddBillFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Writes into the arguments bundle, so it only works after newInstance has set arguments and
     * only has effect if called before onCreateView reads the value.
     */
    public void setAirtelAccountId(String airtelAccountId) {
        getArguments().putString("airtel_account_id", airtelAccountId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subjects and subscription holders must exist before onCreateView hands them to the
        // adapter and subscribes to them.
        subscriptions = new CompositeSubscription();
        rowSubscriptions = new CompositeSubscription();
        billerSubject = BehaviorSubject.create();
        accountIdSubject = BehaviorSubject.create();
        billerSelectSubject = BehaviorSubject.create();
        multiValueSelectSubject = BehaviorSubject.create();
        presenter = new AddBillPresenter();
        companyId = getArguments().getString("company_id");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both holders are released here rather than when the view is destroyed, so subscriptions
        // made in onCreateView outlive a view teardown.
        NetworkUtils.unsubscribe(subscriptions);
        NetworkUtils.unsubscribe(rowSubscriptions);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_add_bill, container, false);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        final Toolbar toolbar = (Toolbar) v.findViewById(R.id.toolbar_main);
        contentView = (RecyclerView) v.findViewById(R.id.content_state);

        loaderView = v.findViewById(R.id.loader_state);
        errorView = (ErrorView) v.findViewById(R.id.error_state);
        noInternetText = (TextView) v.findViewById(R.id.no_internet_text);
        // Retry goes through the presenter's reload rather than loadData.
        errorView.setOnRetryListener(this::retryLoad);
        ctaButton = (Button) v.findViewById(R.id.cta_btn);
        setupToolbar(true, toolbar, getString(R.string.title_details_add_bill));
        // The adapter receives the two position subjects so its rows can publish which position
        // was tapped.
        adapter = new BillItemsAdapter(getActivity(), subscriptions, billerSelectSubject,
                multiValueSelectSubject);
        airtelAccountId = getArguments().getString("airtel_account_id");
        // A pre-set account id switches the CTA label to the add-bill text.
        if (!TextUtils.isEmpty(airtelAccountId)) {
            ctaButton.setText(getString(R.string.add_bill));
        }
        // The CTA stays hidden until bindBillResponse receives a non-empty bill item array.
        ViewUtils.hide(new View[]{ctaButton});
        contentView.setLayoutManager(manager);
        contentView.setAdapter(adapter);
        // These subscriptions need ctaButton and adapter to be set, so they come after the view
        // lookups.
        observeCtaClicks();
        // Keeps the latest biller pushed through SelectionView so the next biller picker is opened
        // with it.
        subscriptions.add(billerSubject.subscribe(this::setSelectedBiller));
        observeAccountIdChanges(accountIdSubject);
        observeBillerSelection();
        return v;
    }

    private void retryLoad(View view) {
        getBillPresenter().reloadBillerDetails();
    }

    private void setSelectedBiller(BillerListResponse selectedBiller) {
        this.selectedBiller = selectedBiller;
    }

    // Opens the value picker when the selectable row at the given position is tapped.
    private void showMultiValuesSelector(final BillerAttributeMultiValue values[],
            final int index,
            final BillItem item) {

        // One subscriber is added per picker row, and only the one whose index equals the emitted
        // position opens a picker. For example, with picker rows at positions 1 and 3, a tap on
        // position 3 emits 3 and only the subscriber holding index 3 shows its values. Negative
        // positions, such as the -1 reset, are ignored.
        rowSubscriptions.add(multiValueSelectSubject.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logError(TAG, e);
                    }

                    @Override
                    public void onNext(final Integer selected) {
                        if (selected >= 0 && index >= 0) {
                            if (selected == index) {
                                BillPaymentMultiValuesSelectFragment multiValuesSelectFragment = BillPaymentMultiValuesSelectFragment
                                        .newInstance(
                                                values);

                                getChildFragmentManager().beginTransaction().add(multiValuesSelectFragment,
                                        multiValuesSelectTag).commit();
                                // The chosen value is bound to the same row position that opened
                                // the picker, and the subscription joins rowSubscriptions so a
                                // company change drops it.
                                bindMultiValueChoice(multiValuesSelectFragment.getSelectionSubject(), selected,
                                        item);
                            }
                        }
                    }
                }));
    }

    /**
     * Rewrites the row at index in place as a picker row showing the value's display name, with a
     * SelectedValue pairing the bill item id and the picked value. The adapter later collects
     * these for submission, and only that row is refreshed.
     */
    private void bindMultiValueChoice(BehaviorSubject<BillerAttributeMultiValue> subject,
            final Integer index,
            final BillItem item) {

        rowSubscriptions.add(subject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BillerAttributeMultiValue>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logError(TAG, e);
                    }

                    @Override
                    public void onNext(BillerAttributeMultiValue multiValue) {
                        if (multiValue != null) {
                            List<BillListItem> items = adapter.getItems();
                            if (!CollectionUtils.isEmpty(items) && items.get(index) != null) {
                                BillListItem listItem = items.get(index);
                                listItem.type = 4;
                                listItem.data = item;
                                listItem.displayText = multiValue.displayName;
                                listItem.selectedValue = new SelectedValue(item.id,
                                        multiValue.value);
                                adapter.notifyItemChanged(index);
                            }
                        }
                    }
                }));
    }

    /**
     * Any non-negative position opens the biller picker, whichever row sent it. This only happens
     * once bindBillResponse has stored a non-empty billerName, and selectedBiller is passed along
     * as the current choice.
     */
    private void observeBillerSelection() {

        subscriptions.add(billerSelectSubject.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logError(TAG, e);
                    }

                    @Override
                    public void onNext(final Integer selected) {
                        if (selected >= 0) {
                            if (!TextUtils.isEmpty(billerName)) {
                                BillPaymentSelectBillerFragment selectBillerFragment =
                                        BillPaymentSelectBillerFragment

                                        .newInstance(
                                                billerName, selectedBiller);

                                getChildFragmentManager().beginTransaction().add(selectBillerFragment,
                                        billerSelectTag).commit();
                            }
                        }
                    }
                }));
    }

    // Reloads the form when a different company is chosen.
    private void observeAccountIdChanges(BehaviorSubject<String> accountIdSubject) {

        // Subscribed and observed on the main thread because the handler clears and refills the
        // adapter directly.
        subscriptions.add(accountIdSubject.subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logError(TAG, e);
                    }

                    @Override
                    public void onNext(String accountId) {
                        // The comparison ignores case, so with companyId "abc", an emitted "ABC"
                        // does nothing while "xyz" resets the form.
                        if (!TextUtils.isEmpty(accountId) && !companyId.equalsIgnoreCase(
                                accountId)) {
                            // Old picker subscriptions are dropped first so they cannot react to
                            // positions in the rebuilt list.
                            rowSubscriptions.clear();
                            // Pushes -1 because the subject replays its last value to new
                            // subscribers. Without this, a picker row rebuilt at the previously
                            // tapped position would open its picker immediately.
                            multiValueSelectSubject.onNext(-1);
                            adapter.clear();
                            adapter.notifyDataSetChanged();
                            companyId = accountId;
                            // The presenter must get the new id before reloading, or it would
                            // reload the old company.
                            presenter.setCompanyId(companyId);
                            presenter.reloadBillerDetails();
                        }
                    }
                }));
    }

    private void observeCtaClicks() {
        subscriptions.add(RxViews.clicks(ctaButton).subscribe(this::onSubmitClicked));
    }

    /**
     * Submission needs adapter.isValid(), at least one selected value and a non-empty companyId.
     * Otherwise nothing is sent and no progress is shown. The source is always "MANUAL", and
     * progress is hidden again in onBillFetched or onBillFetchFailed.
     */
    private void onSubmitClicked(Void aVoid) {
        DimensionUtils.hideKeyboard(getActivity());
        if (adapter.isValid()) {
            List<SelectedValue> selectedValues = adapter.getSelectedValues();
            if (!CollectionUtils.isEmpty(selectedValues) && !TextUtils.isEmpty(companyId)) {
                BillSubmitRequest request = new BillSubmitRequest();
                request.selectedValues = selectedValues;
                request.companyId = companyId;
                request.source = "MANUAL";
                presenter.fetchBill(request);
                showProgress();
            }
        }
    }

    @NonNull
    @Override
    public ViewState<AddBillView> createViewState() {
        return new AddBillViewState();
    }

    @Override
    public void loadData() {
        // The first load uses loadBillerDetails, while retry and company changes use
        // reloadBillerDetails.
        getBillPresenter().loadBillerDetails();
    }

    @NonNull
    @Override
    public AddBillPresenter createPresenter() {
        // Returns the presenter built in onCreate after giving it the companyId from the
        // arguments.
        presenter.setCompanyId(companyId);
        return presenter;
    }

    @NonNull
    public AddBillPresenter getBillPresenter() {
        return (AddBillPresenter) super.getPresenter();
    }

    @Override
    public View getServerErrorView() {
        // Error type 0 with the load-failure text is used here, while showError switches the same
        // view to type 1 with the no-internet text.
        errorView.setErrorType(0);
        noInternetText.setText(getString(R.string.pref_loading_fail));
        return errorView;
    }

    @Override
    public View getEmptyView() {
        // No separate empty state exists, so the list itself serves as the empty view.
        return getContentView();
    }

    @Override
    public View getContentView() {
        return contentView;
    }

    @Override
    public View getNoNetworkView() {
        // The no-network state shares the error view.
        return getErrorView();
    }

    @Override
    public View getErrorView() {
        return errorView;
    }

    @Override
    public View getLoadingView() {
        return loaderView;
    }

    @Override
    public void showContent() {
        super.showContent();
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // The CTA is hidden while loading and reappears only after a bill response with items is
        // bound.
        ctaButton.setVisibility(View.GONE);
    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
        errorView.setErrorType(1);
        noInternetText.setText(getString(R.string.mvp_internet_not_connected));

    }

    @Override
    public void onBillLoaded(CategoryBiller categoryBiller) {
        // Rows are bound before the base class handles the loaded result.
        bindBillResponse(categoryBiller);
        super.onBillLoaded(categoryBiller);
    }

    @Override
    public void bindBillResponse(CategoryBiller response) {
        super.bindBillResponse(response);
        // With a null response or an empty item array, no fields are stored, the CTA stays hidden,
        // no rows are added and no analytics are sent.
        if (response != null && response.billItems != null && response.billItems.length > 0) {
            billerName = response.name;
            descriptionOne = response.description;
            descriptionTwo = response.headerText;
            ViewUtils.show(ctaButton);
            addBillItems(response);
            sendScreenAnalytics();
        }
    }

    /**
     * The header row always comes first and the summary row, when present, comes last. Each valid
     * item maps to a row as follows: inputType 1 becomes a picker row, inputType 0 with multi
     * values becomes type 3, and inputType 0 without them becomes type 2. For example, items
     * [plain input, picker, null] give rows header 0, type 2 at 1 and type 4 at 2, and the null is
     * skipped.
     */
    private void addBillItems(CategoryBiller response) {
        addHeaderItem(response);
        if (response.billItems != null && response.billItems.length > 0) {
            for (int i = 0; i < response.billItems.length; i++) {
                if (isValidBill(response.billItems[i])) {
                    if (response.billItems[i].inputConfig.inputType == 1) {
                        addSelectableItem(i, response);
                    }
                    if (response.billItems[i].inputConfig.inputType == 0) {
                        if (response.billItems[i].inputConfig.multiValues != null
                                && response.billItems[i].inputConfig.multiValues.length > 0) {
                            addDetailsItem(i, response);
                        } else {
                            addBillDetailItem(i, response);
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }

        if (!TextUtils.isEmpty(response.summary)) {
            addSummaryItem(response);
            adapter.notifyDataSetChanged();
        }
    }

    private void addSummaryItem(CategoryBiller response) {
        BillListItem listItem = new BillListItem<>();
        listItem.type = 5;
        listItem.summaryText = response.summary;
        adapter.addItem(listItem);
    }

    private void addBillDetailItem(int i, CategoryBiller response) {
        BillListItem listItem = new BillListItem<>();
        listItem.type = 2;
        listItem.data = response.billItems[i];
        if (i == 0) {
            // Pre-fills only the item at array index 0 and only when it is a plain input row. A
            // header row before it does not shift this check.
            listItem.prefillValue = airtelAccountId;
        }
        adapter.addItem(listItem);
    }

    private void addDetailsItem(int i, CategoryBiller response) {
        BillListItem listItem = new BillListItem<>();
        listItem.type = 3;
        listItem.data = response.billItems[i];
        adapter.addItem(listItem);
    }

    private void addSelectableItem(int i, CategoryBiller response) {
        BillListItem listItem = new BillListItem<>();
        listItem.type = 4;
        listItem.data = response.billItems[i];
        // Placeholder label shown until a value is picked in bindMultiValueChoice.
        listItem.displayText = "Click to select";
        adapter.addItem(listItem);
        // The row's position is the adapter size after adding it, minus one, so it counts the
        // header. The first bill item, if it is a picker, sits at position 1.
        showMultiValuesSelector(response.billItems[i].inputConfig.multiValues, adapter.getItems().size() - 1,
                (BillItem) listItem.data);
    }

    private void addHeaderItem(CategoryBiller response) {
        BillListItem headerListItem = new BillListItem<>();
        headerListItem.type = 1;
        headerListItem.headerText = response.headerText;
        adapter.addItem(headerListItem);
        adapter.notifyDataSetChanged();
    }

    /**
     * Only items with an inputConfig whose inputType is 0 or 1 become rows.
     */
    private boolean isValidBill(BillItem item) {
        return item != null && item.inputConfig != null &&
                (item.inputConfig.inputType == 1 || item.inputConfig.inputType == 0);
    }

    @Override
    public void onBillFetched(BillFetchResponse response) {
        hideProgress();
        if (response != null) {
            // BILLS_UPDATED is posted for any non-null response, including error responses.
            ZalretoApplication.getInstance().getComponent().getEventBus().post(EventType.BILLS_UPDATED, true);
            if (response.error != null) {
                // The "ERR_NO_BILL" code opens the no-bills-due screen with the wrapped response.
                // Any other error only shows its message, if that message is non-empty. A response
                // with neither an error nor billDetails just hides the progress.
                if ("ERR_NO_BILL".equalsIgnoreCase(response.error.code)) {
                    Intent noBillActivity = new Intent(getActivity(),
                            BillPaymentNoBillsDueActivity.class);
                    noBillActivity.putExtra("bill_fetch_response",
                            Parcels.wrap(response));
                    startActivity(noBillActivity);
                    getActivity().finish();
                } else if (!TextUtils.isEmpty(response.error.message)) {
                    ZalretoApplication.getInstance().showToast(response.error.message);
                }
            } else if (response.billDetails != null) {
                Intent billDetailsIntent = new Intent(getActivity(),
                        BillPaymentBillDetailsActivity.class);
                billDetailsIntent.putExtra("bill_details", Parcels.wrap(response));
                startActivity(billDetailsIntent);
                getActivity().finish();
            }
        }
    }

    @Override
    public void onBillFetchFailed(Throwable error) {
        // On failure the progress is hidden, the exception is logged and a generic load-failure
        // toast is shown. The form stays as it was, so the user can submit again.
        hideProgress();
        Logger.logException(error);
        ZalretoApplication.getInstance().showToast(getString(R.string.pref_loading_fail));
    }

    @Override
    public BehaviorSubject<String> getAccountIdSubject() {
        return accountIdSubject;
    }

    @Override
    public BehaviorSubject<BillerListResponse> getBillerSubject() {
        return billerSubject;
    }

    private void sendScreenAnalytics() {
        Properties propertyMap = new Properties();
        // The two description properties are sent only when both are non-empty, and the screen is
        // tracked either way.
        if (!TextUtils.isEmpty(descriptionOne) && !TextUtils.isEmpty(descriptionTwo)) {
            propertyMap.put("desc_1", descriptionOne);
            propertyMap.put("desc_2", descriptionTwo);
        }
        trackScreen("screen_addbilldetails", propertyMap);
    }
}
