/*
 * Collects the values a biller needs to fetch a bill, then fetches and pays it, ending on a review
 * screen or a no-bills screen. The presenter loads a CategoryBiller for companyId, and
 * showAnimatedData turns its request authenticators into typed adapter rows. A CTA click validates
 * the rows, gathers authenticator values and asks the presenter to fetch; showBillDetails then
 * asks it to pay, and showSelectedBiller opens the review screen. Publish subjects carry row taps
 * from the adapter to child pickers, and carry biller and sub-category changes in through the data
 * source. onCreate must run before onCreateView, because the subjects, composites and presenter it
 * builds are used there.
 */
package com.valvaro.bills.fragment;

import android.content.Intent;
import android.os.Bundle;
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
import com.zalreto.utilities.AppUtils;
import com.zalreto.components.fragments.BaseMvpLceFragment;
import com.zalreto.network.NetworkUtils;
import com.zalreto.utilities.CollectionUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.zalreto.view.mvperrorview.ErrorView;
import com.segment.analytics.Properties;
import com.valvaro.bills.BillPaymentHelper;
import com.valvaro.bills.R;
import com.valvaro.bills.activity.BillPaymentNoBillsDueActivity;
import com.valvaro.bills.activity.BillPaymentReviewActivity;
import com.valvaro.bills.adapters.BillPaymentAdapter;
import com.valvaro.bills.data.AuthenticatorValue;
import com.valvaro.bills.data.Biller;
import com.valvaro.bills.data.BillerAttributeMultiValue;
import com.valvaro.bills.data.BillerDetail;
import com.valvaro.bills.data.BillerAuthentication;
import com.valvaro.bills.data.BillFetchResponse;
import com.valvaro.bills.data.BillPaymentDetails;
import com.valvaro.bills.data.CategoryBiller;
import com.valvaro.bills.data.RequestAuthenticator;
import com.valvaro.bills.data.SubCategoryBiller;
import com.valvaro.bills.model.BillDataSource;
import com.valvaro.bills.presenter.BillPaymentPresenter;
import com.valvaro.bills.view.CategoryBillerView;
import com.valvaro.bills.viewstate.CategoryBillerViewState;

import java.net.UnknownHostException;
import java.util.List;

import org.parceler.Parcels;

/**
 * Screen where the user enters the fields a biller needs to fetch a bill. It also acts as the data
 * source that hands the biller and sub-category streams to the presenter. All subscriptions go
 * into one composite, directly or through a nested one, that is disposed in onDestroy.
 */
public class BillPaymentAddBillFragment extends BaseMvpLceFragment<CategoryBillerView, BillPaymentPresenter, CategoryBiller> implements BillDataSource, CategoryBillerView {

    /**
     * Tags for the picker fragments, which are added to the child fragment manager without a
     * container view.
     */
    private static final String selectBillerTag = "select_biller_fragment_tag";
    private static final String multiValuesSelectTag = "multi_values_select_fragment_tag";
    private static final String logTag = BillPaymentAddBillFragment.class.getSimpleName();

    private Button ctaButton;
    private Toolbar toolbar;
    /**
     * Read from the arguments in onCreate and replaced when a biller with another company id
     * arrives; it is the company sent in each fetch request.
     */
    String companyId;
    private String headerText;
    /**
     * shortName, billerSubCategory and billerCategoryName are filled in showAnimatedData; they
     * feed analytics, and billerSubCategory must be non-empty before the biller picker can open.
     */
    private String shortName;
    private String billerSubCategory;
    private String billerCategoryName;
    private String billerSearchHint;
    /**
     * Read in onCreateView; when non-empty it changes the CTA label and prefills the first
     * authenticator when that one is a text row.
     */
    private String airtelAccountId;

    private RecyclerView contentRecyclerView;

    /**
     * Latest value from subCategoryBillerSubject, passed to the biller picker so it can start from
     * that sub-category.
     */
    SubCategoryBiller selectedSubCategoryBiller;

    private rx.subscriptions.CompositeSubscription compositeSubscription;
    /**
     * Nested inside compositeSubscription, so disposing the outer one in onDestroy also ends
     * these; it is cleared on its own when the company changes so pickers for old rows stop
     * reacting.
     */
    private rx.subscriptions.CompositeSubscription multiValueSubscriptions;

    private rx.subjects.PublishSubject<SubCategoryBiller> subCategoryBillerSubject;
    private rx.subjects.PublishSubject<Biller> companyIdSubject;
    /**
     * Both index subjects are handed to the adapter, which emits the tapped row position on them.
     */
    private rx.subjects.PublishSubject<Integer> selectBillerIndexSubject;
    private rx.subjects.PublishSubject<Integer> multiValueIndexSubject;

    BillPaymentAdapter adapter;

    /**
     * Built in onCreate rather than in createPresenter, which only sets its company id and returns
     * it.
     */
    BillPaymentPresenter presenter;

    private View loaderView;
    private ErrorView errorView;
    private TextView noInternetText;


    /**
     * Stores the three values under the keys that onCreate reads back.
     */
    public static BillPaymentAddBillFragment newInstance(String companyId, String headerText, String billerSearchHint) {
        Bundle bundle = new Bundle();
        bundle.putString("company_id", companyId);
        bundle.putString("header_text", headerText);
        bundle.putString("biller_search_hint", billerSearchHint);
        BillPaymentAddBillFragment addBillFragment = new BillPaymentAddBillFragment();
        addBillFragment.setArguments(bundle);
        return addBillFragment;
    }

    /**
     * Writes into the bundle made by newInstance, so it must be called on such an instance before
     * onCreateView reads the value.
     */
    public void setAirtelAccountId(String airtelAccountId) {
        getArguments().putString("airtel_account_id", airtelAccountId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The nested composite is created and added before any multi-value row can subscribe into
        // it.
        compositeSubscription = new rx.subscriptions.CompositeSubscription();
        multiValueSubscriptions = new rx.subscriptions.CompositeSubscription();
        compositeSubscription.add(multiValueSubscriptions);
        subCategoryBillerSubject = rx.subjects.PublishSubject.create();
        companyIdSubject = rx.subjects.PublishSubject.create();
        selectBillerIndexSubject = rx.subjects.PublishSubject.create();
        multiValueIndexSubject = rx.subjects.PublishSubject.create();
        presenter = new BillPaymentPresenter();
        companyId = getArguments().getString("company_id");
        headerText = getArguments().getString("header_text");
        billerSearchHint = getArguments().getString("biller_search_hint");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkUtils.disposeSubscription(compositeSubscription);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_frag_add_bill, container, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        toolbar = (Toolbar) view.findViewById(R.id.toolbar_main);
        contentRecyclerView = (RecyclerView) view.findViewById(R.id.content_state);
        loaderView = view.findViewById(R.id.loader_state);
        errorView = (ErrorView)view.findViewById(R.id.error_state);
        noInternetText = (TextView)view.findViewById(R.id.no_internet_text);
        // Retry reloads through the presenter with the current company id.
        errorView.setOnRetryClickListener(v -> getPresenter().loadData());
        ctaButton = (Button) view.findViewById(R.id.cta_btn);
        // The adapter gets the shared composite and both index subjects, so its own subscriptions
        // end when this fragment is destroyed.
        adapter = new BillPaymentAdapter(getActivity(), compositeSubscription, selectBillerIndexSubject, multiValueIndexSubject);
        airtelAccountId = getArguments().getString("airtel_account_id");

        if(!TextUtils.isEmpty(airtelAccountId)) {
            ctaButton.setText(getString(R.string.tz_add_bill));
        }
        // Hidden until showAnimatedData has rows to show; that method also sets the label from the
        // response.
        ViewUtils.hide(ctaButton);
        contentRecyclerView.setLayoutManager(layoutManager);
        contentRecyclerView.setAdapter(adapter);
        subscribeCtaClicks();
        // Keeps only the most recent sub-category; nothing reads it until the biller picker opens.
        compositeSubscription.add(subCategoryBillerSubject.subscribe(subCategoryBiller -> selectedSubCategoryBiller = subCategoryBiller));
        subscribeCompanyChange(companyIdSubject);
        subscribeBillerSelection();
        return view;
    }

    @Override
    public BillPaymentPresenter getPresenter() {
        return super.getPresenter();
    }

    // Opens the value picker when the multi-valued row at the given position is tapped
    private void subscribeMultiValueSelection(final BillerAttributeMultiValue[] multiValue, final int pos, final RequestAuthenticator authenticator) {
        // Each multi-value row adds its own subscriber to the shared index subject and reacts only
        // to its own position. Example: with multi-value rows at positions 2 and 4, an emission of
        // 4 opens the picker only for the row whose pos is 4.
        multiValueSubscriptions.add(multiValueIndexSubject.subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.Subscriber<Integer>() {
                                      @Override
                                      public void onCompleted() {
                                      }

                                      @Override
                                      public void onError(Throwable throwable) {
                                          Logger.logError(logTag, throwable);
                                      }

                                      @Override
                                      public void onNext(Integer integer) {
                                          // Negative positions from the adapter are ignored, as is
                                          // a row registered with a negative position.
                                          if (integer >= 0 && pos >= 0) {
                                              if (integer == pos) {
                                                  BillPaymentMultiValuesSelectFragment selectFragment = BillPaymentMultiValuesSelectFragment.newInstance(multiValue);
                                                  getChildFragmentManager().beginTransaction().add(selectFragment, multiValuesSelectTag).commit();
                                                  // The picker's choice is routed back to the same row
                                                  // index and authenticator.
                                                  subscribeMultiValueSelected(selectFragment.getSelectionSubject(), integer, authenticator);
                                              }
                                          }
                                      }
                                  })
        );
    }

    /**
     * Applies a picked value to the row at index: it keeps the row as a multi-value row, shows the
     * display value in the category text, and replaces its authenticator with the authenticator id
     * paired with the picked attributeValue. Only that one item is redrawn.
     */
    private void subscribeMultiValueSelected(rx.subjects.PublishSubject<BillerAttributeMultiValue> selectionSubject, final Integer index, final RequestAuthenticator authenticator) {
        multiValueSubscriptions.add(selectionSubject.subscribeOn(rx.schedulers.Schedulers.io())
                                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                                .subscribe(new rx.Subscriber<BillerAttributeMultiValue>() {
                                                    @Override
                                                    public void onCompleted() {

                                                    }

                                                    @Override
                                                    public void onError(Throwable throwable) {
                                                        Logger.logError(logTag, throwable);
                                                    }

                                                    @Override
                                                    public void onNext(BillerAttributeMultiValue multiValue) {
                                                        if (multiValue != null) {
                                                            List<BillerDetail<?>> bDetails = adapter.getItems();
                                                            // Rows may already be gone when the company changed
                                                            // and cleared the adapter.
                                                            if (CollectionUtils.isEmpty(bDetails)) return;
                                                            if (bDetails.get(index) != null) {
                                                                BillerDetail billerDetail = bDetails.get(index);
                                                                // Type code 4 is written again so the row is still
                                                                // drawn as a multi-value row after the update.
                                                                billerDetail.count = 4;
                                                                billerDetail.value = authenticator;
                                                                billerDetail.category = multiValue.attributeDisplayValue;
                                                                billerDetail.authenticator = new AuthenticatorValue(authenticator.id, multiValue.attributeValue);
                                                                adapter.notifyItemChanged(index);
                                                            }
                                                        }
                                                    }
                                                })
        );
    }

    /**
     * Opens the biller picker for any non-negative tapped position, but only after a loaded biller
     * has supplied a sub-category.
     */
    private void subscribeBillerSelection() {
        compositeSubscription.add(selectBillerIndexSubject.subscribeOn(rx.schedulers.Schedulers.io())
                                                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                                        .subscribe(new rx.Subscriber<Integer>() {
                                                            @Override
                                                            public void onCompleted() {

                                                            }

                                                            @Override
                                                            public void onError(Throwable throwable) {
                                                                Logger.logError(logTag, throwable);
                                                            }

                                                            @Override
                                                            public void onNext(Integer pos) {
                                                                // An empty billerSubCategory means no CategoryBiller
                                                                // with authenticators has been shown yet, so taps
                                                                // are ignored.
                                                                if (pos >= 0 && !TextUtils.isEmpty(billerSubCategory)) {
                                                                    BillPaymentSelectBillerFragment billerFragment =
                                                                            BillPaymentSelectBillerFragment.newInstance(billerSubCategory, headerText, billerSearchHint, selectedSubCategoryBiller);
                                                                    getChildFragmentManager().beginTransaction().add(billerFragment, selectBillerTag).commit();
                                                                }
                                                            }
                                                        })
        );
    }

    /**
     * Reacts to a biller chosen elsewhere: a different company id resets the form and reloads it
     * from the presenter.
     */
    private void subscribeCompanyChange(rx.subjects.PublishSubject<Biller> companyIdSubject) {
        compositeSubscription.add(companyIdSubject.subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                                .subscribe(new rx.Subscriber<Biller>() {
                                                    @Override
                                                    public void onCompleted() {

                                                    }

                                                    @Override
                                                    public void onError(Throwable throwable) {
                                                        Logger.logError(logTag, throwable);
                                                    }

                                                    @Override
                                                    public void onNext(Biller biller) {
                                                        // Empty ids and ids equal to the current one,
                                                        // compared without regard to case, are ignored, so
                                                        // picking the same company again keeps what the user
                                                        // typed.
                                                        if (!TextUtils.isEmpty(biller.companyId) && !companyId.equalsIgnoreCase(biller.companyId)) {
                                                            // clear() unsubscribes the old row pickers but
                                                            // leaves the composite usable for the rows that the
                                                            // reload will add.
                                                            multiValueSubscriptions.clear();
                                                            adapter.clearItems();
                                                            adapter.notifyDataSetChanged();
                                                            companyId = biller.companyId;
                                                            // The presenter keeps its own copy of the company
                                                            // id, so it must be updated before
                                                            // loadData.
                                                            presenter.setCompanyId(biller.companyId);
                                                            presenter.loadData();
                                                        }
                                                    }
                                                })
        );
    }

    /**
     * Throttled CTA clicks start a bill fetch. Nothing is sent unless the adapter validates its
     * required fields and yields at least one authenticator value, and a company id is set. The
     * request is marked with the source "MANUAL", and the progress shown here stays open until a
     * later callback hides it.
     */
    private void subscribeCtaClicks() {
        compositeSubscription.add(ViewObservables.throttledClicks(ctaButton).subscribe(aVoid -> {
            AppUtils.hideKeyboard(getActivity());
            if (adapter.validateRequiredFields()) {
                List<AuthenticatorValue> authenticatorValues = adapter.collectAuthenticators();
                if (!CollectionUtils.isEmpty(authenticatorValues) && !TextUtils.isEmpty(companyId)) {
                    trackBillAdded(authenticatorValues);
                    BillerAuthentication fetchRequest = new BillerAuthentication();
                    fetchRequest.authenticators = authenticatorValues;
                    fetchRequest.companyId = companyId;
                    fetchRequest.billSource = "MANUAL";
                    presenter.fetchBill(fetchRequest);
                    showProgress();
                }
            }
        }));
    }

    @Override
    public CategoryBillerViewState createViewState() {
        return new CategoryBillerViewState();
    }

    @Override
    public void loadData() {
        getPresenter().loadData();
    }

    /**
     * Uses the company id read in onCreate, so the presenter loads the company the fragment was
     * created for.
     */
    @Override
    public BillPaymentPresenter createPresenter() {
        presenter.setCompanyId(companyId);
        return presenter;
    }

    /**
     * Sets error type 0 and the loading-failure text, then returns the error view.
     */
    @Override
    public View getContentView() {
        errorView.setErrorType(0);
        noInternetText.setText(getString(R.string.tz_pref_loading_fail));
        return errorView;
    }

    @Override
    public View getDataView() {
        return getDataAnimatedView();
    }

    @Override
    public View getDataAnimatedView() {
        return contentRecyclerView;
    }

    /**
     * The error and empty states both resolve to the same ErrorView; showError then sets its type
     * and text.
     */
    @Override
    public View getErrorView() {
        return getEmptyView();
    }

    @Override
    public View getEmptyView() {
        return errorView;
    }

    @Override
    public View getLoadingView() {
        return loaderView;
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void showContent() {
        super.showContent();
        // The CTA is hidden here; showAnimatedData shows it again when the biller has
        // authenticators.
        ctaButton.setVisibility(View.GONE);
        setupToolbarWithTitle(true, toolbar, getString(R.string.tz_title_details_add_bill));
    }

    @Override
    public void showEmpty(Throwable e) {
        super.showEmpty(e);
        setupToolbarWithTitle(true, toolbar, getString(R.string.tz_title_details_add_bill));
    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
        errorView.setErrorType(1);
        noInternetText.setText(getString(R.string.tz_mvp_internet_not_connected));
        setupToolbarWithTitle(true, toolbar, getString(R.string.tz_title_details_add_bill));
    }

    @Override
    public void showData(CategoryBiller categoryBiller) {
        // Rows are built before the base class handles the data.
        showAnimatedData(categoryBiller);
        super.showData(categoryBiller);
    }

    /**
     * Displays selected biller with its relevant attributes.
     *
     * @param categoryBiller the selected biller
     */
    public void showAnimatedData(CategoryBiller categoryBiller) {
        super.showAnimatedData(categoryBiller);
        // A biller with no authenticators adds no rows and leaves the CTA hidden and the stored
        // names unchanged.
        if (categoryBiller == null || categoryBiller.requestAuthenticators == null || (categoryBiller.requestAuthenticators.length <= 0)) {
            return;
        }
        billerSubCategory = categoryBiller.billerSubCategory;
        billerCategoryName = categoryBiller.billerCategoryName;
        shortName = categoryBiller.shortName;
        ViewUtils.setText(ctaButton, categoryBiller.ctaText);
        ViewUtils.show(ctaButton);
        populateFields(categoryBiller);
        trackScreenView();

        // The response header wins; the default add-bill title is used only when it is empty.
        if (TextUtils.isEmpty(categoryBiller.headerText)) {
            setupToolbarWithTitle(true, toolbar, getString(R.string.tz_title_details_add_bill));
        } else {
            setupToolbarWithTitle(true, toolbar, categoryBiller.headerText);
        }
    }

    /**
     * Rows are added in a fixed order: header, one row per visible authenticator, then image, then
     * vendor logo. The count field holds the row type: 1 header, 2 text, 3 dropdown, 4
     * multi-value, 5 image, 6 vendor logo, 7 date. Example: authenticators [text, multi-value,
     * date] plus an image give positions 0 header, 1 text, 2 multi-value, 3 date, 4 image.
     */
    private void populateFields(CategoryBiller categoryBiller) {
        addHeaderField(categoryBiller);
        if (categoryBiller.requestAuthenticators != null && categoryBiller.requestAuthenticators.length > 0) {
            for (int index = 0; index < categoryBiller.requestAuthenticators.length; index++) {
                if (!isFieldVisible(categoryBiller.requestAuthenticators[index])) {
                    continue;
                }

                // A multi-valued authenticator gets only a multi-value row, because the following
                // check needs isMultiValued to be 0.
                if (categoryBiller.requestAuthenticators[index].billerAttributeDefinition.isMultiValued == 1) {
                    addMultiValueField(index, categoryBiller);
                }

                if (categoryBiller.requestAuthenticators[index].billerAttributeDefinition.isMultiValued == 0) {

                    // Among single-valued authenticators, DATE comes first, whatever values it
                    // has; otherwise an empty or missing value list gives a text row and a
                    // non-empty one a dropdown.
                    if (categoryBiller.requestAuthenticators[index].billerAttributeDefinition.datatype.equals("DATE")) {
                        addDateField(index, categoryBiller);
                        continue;
                    }

                    if (categoryBiller.requestAuthenticators[index]
                            .billerAttributeDefinition.billerAttributeMultiValues == null ||
                            categoryBiller.requestAuthenticators[index]
                                    .billerAttributeDefinition.billerAttributeMultiValues.length <= 0) {
                        addTextField(index, categoryBiller);
                    } else {
                        addDropdownField(index, categoryBiller);
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
        if (!TextUtils.isEmpty(categoryBiller.imageUrl)) {
            addImageUrl(categoryBiller);
            adapter.notifyDataSetChanged();
        }
        if (!TextUtils.isEmpty(categoryBiller.vendorLogo)) {
            addVendorLogo(categoryBiller);
            adapter.notifyDataSetChanged();
        }
    }

    private void addDateField(int i, CategoryBiller categoryBiller) {
        BillerDetail billerDetail = new BillerDetail<>();
        billerDetail.count = 7;
        billerDetail.value = categoryBiller.requestAuthenticators[i];
        adapter.addItem(billerDetail);
    }

    private void addVendorLogo(CategoryBiller categoryBiller) {
        BillerDetail billerDetail = new BillerDetail<>();
        billerDetail.count = 6;
        billerDetail.value = categoryBiller.vendorLogo;
        adapter.addItem(billerDetail);
    }

    private void addImageUrl(CategoryBiller categoryBiller) {
        BillerDetail billerDetail = new BillerDetail<>();
        billerDetail.count = 5;
        billerDetail.logo = categoryBiller.imageUrl;
        adapter.addItem(billerDetail);
    }

    private void addTextField(int i, CategoryBiller categoryBiller) {
        BillerDetail billerDetail = new BillerDetail<>();
        billerDetail.count = 2;
        billerDetail.value = categoryBiller.requestAuthenticators[i];
        // i is the position in the authenticator array, not the row position, so the prefill lands
        // only when the first authenticator is a text row.
        if(i == 0) {
            billerDetail.shortName = airtelAccountId;
        }
        adapter.addItem(billerDetail);
    }

    private void addDropdownField(int i, CategoryBiller categoryBiller) {
        BillerDetail billerDetail = new BillerDetail<>();
        billerDetail.count = 3;
        billerDetail.value = categoryBiller.requestAuthenticators[i];
        adapter.addItem(billerDetail);
    }

    private void addMultiValueField(int i, CategoryBiller categoryBiller) {
        BillerDetail billerDetail = new BillerDetail<>();
        billerDetail.count = 4;
        billerDetail.value = categoryBiller.requestAuthenticators[i];
        billerDetail.category = "Click to select";
        adapter.addItem(billerDetail);
        // size() - 1 is the position of the row just added, which is the position the adapter
        // emits when that row is tapped; the header at position 0 is already counted.
        subscribeMultiValueSelection(categoryBiller.requestAuthenticators[i].
                        billerAttributeDefinition.billerAttributeMultiValues,
                adapter.getItems().size() - 1, (RequestAuthenticator) billerDetail.value);
    }

    private void addHeaderField(CategoryBiller categoryBiller) {
        BillerDetail billerDetail = new BillerDetail<>();
        billerDetail.count = 1;
        // The header row carries the biller short name in its imageUrl field.
        billerDetail.imageUrl = categoryBiller.shortName;
        adapter.addItem(billerDetail);
        adapter.notifyDataSetChanged();
    }

    /**
     * Only authenticators with a definition whose isMultiValued is 0 or 1 get a row; null entries
     * and any other value are skipped.
     */
    private boolean isFieldVisible(RequestAuthenticator requestAuthenticator) {
        return requestAuthenticator != null && requestAuthenticator.billerAttributeDefinition != null &&
                (requestAuthenticator.billerAttributeDefinition.isMultiValued == 1 || (
                        requestAuthenticator.billerAttributeDefinition.isMultiValued == 0));
    }

    /**
     * Handles the fetch result. Any non-null response posts a bill-list refresh first.
     * ERR_NO_BILL, compared without regard to case, opens the no-bills screen with the wrapped
     * response and finishes this activity; other errors show their message if it has one. With no
     * error, a bill id goes on to payBill and the progress stays open until showSelectedBiller;
     * every other case hides it.
     */
    @Override
    public void showBillDetails(BillFetchResponse billFetchResponse) {
        if (billFetchResponse != null) {
            ZalretoApplication.getInstance().component().eventBus().post(EventKeys.BILL_LIST_REFRESH, true);
            if (billFetchResponse.error != null) {
                hideProgress();
                if ("ERR_NO_BILL".equalsIgnoreCase(billFetchResponse.error.code)) {
                    Intent intent = new Intent(getActivity(), BillPaymentNoBillsDueActivity.class);
                    intent.putExtra("bill_fetch_response", Parcels.wrap(billFetchResponse));
                    startActivity(intent);
                    getActivity().finish();
                } else {
                    if (!TextUtils.isEmpty(billFetchResponse.error.message)) {
                        ZalretoApplication.getInstance().showToastMessage(billFetchResponse.error.message);
                    }
                }
            } else {
                if (billFetchResponse.billDetails != null) {
                    if (!TextUtils.isEmpty(billFetchResponse.billDetails.id)) {
                        getPresenter().payBill(billFetchResponse.billDetails.id);
                    } else {
                        hideProgress();
                        ZalretoApplication.getInstance().showToastMessage(getString(R.string.tz_pref_loading_fail));
                    }
                } else {
                    hideProgress();
                }
            }
        } else {
            hideProgress();
        }
    }

    @Override
    public void showLoadError(Throwable e) {
        hideProgress();
        Logger.logException(e);
        ZalretoApplication.getInstance().showToastMessage(getString(R.string.tz_pref_loading_fail));
        setupToolbarWithTitle(true, toolbar, getString(R.string.tz_title_details_add_bill));
    }

    @Override
    public void showFetchError(Throwable e) {
        hideProgress();
        // Only UnknownHostException is shown as no connection; every other failure gets the
        // generic loading-failure text.
        if (e instanceof UnknownHostException) {
            ZalretoApplication.getInstance().showToastMessage(getString(R.string.tz_mvp_internet_not_connected));
        } else {
            ZalretoApplication.getInstance().showToastMessage(getString(R.string.tz_pref_loading_fail));
        }
    }

    @Override
    public void showSelectedBiller(BillPaymentDetails billPaymentDetails) {
        hideProgress();
        if (billPaymentDetails == null || billPaymentDetails.billPaymentOrderData == null) {
            ZalretoApplication.getInstance().showToastMessage(getString(R.string.tz_pref_loading_fail));
        } else if (BillPaymentHelper.hasError(billPaymentDetails)) {
            ZalretoApplication.getInstance().showToastMessage(billPaymentDetails.billFetchError.message);
        } else {
            Intent intent = new Intent(getActivity(), BillPaymentReviewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("bill_order_data", billPaymentDetails);
            intent.putExtra("bill_order_data", bundle);
            if (getActivity() != null) {
                getActivity().finish();
            }
            startActivity(intent);
        }
    }

    @Override
    public rx.subjects.PublishSubject<Biller> getBillers() {
        return companyIdSubject;
    }


    @Override
    public rx.subjects.PublishSubject<SubCategoryBiller> getSubCategoryBillers() {
        // Returns the subject whose latest value is kept in selectedSubCategoryBiller.
        return subCategoryBillerSubject;
    }

    /**
     * The screen event is always sent; the two description properties are added only when both the
     * category name and the short name are set.
     */
    private void trackScreenView() {
        Properties analyticsEvent = new Properties();
        if(!TextUtils.isEmpty(billerCategoryName) && !TextUtils.isEmpty(shortName)) {
            analyticsEvent.put("desc_1", billerCategoryName);
            analyticsEvent.put("desc_2", shortName);
        }
        sendTrackingEvent("screen_addbilldetails", analyticsEvent);
    }

    /**
     * Reports the add-bill click with category, short name and the first authenticator's value.
     * Any exception is logged and swallowed, so tracking cannot stop the fetch that follows it in
     * subscribeCtaClicks.
     */
    private void trackBillAdded(List<AuthenticatorValue> authenticatorValues) {
        try {
            // The caller has checked that the list is not empty, so index 0 exists; the event is
            // skipped when any of the three values is empty.
            if (!TextUtils.isEmpty(billerCategoryName) && !TextUtils.isEmpty(shortName) && !TextUtils.isEmpty(authenticatorValues.get(0).attributeValue)) {
                ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
                eventBuilder.category("billpayment").action(R.string.tz_bills_addBillDetails_getBillDetailsClicked)
                        .setDesc1(billerCategoryName)
                        .setDesc2(shortName)
                        .setDesc3(authenticatorValues.get(0).attributeValue);
                ClickEvents.sendBasicClick(eventBuilder);
            }
        } catch (Exception e) {
            Logger.log(BillPaymentAddBillFragment.logTag, e);
        }
    }
}
