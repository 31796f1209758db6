/*
 * Shows the FAQ landing screen for one order type: a recent-transaction block plus a list of
 * browsable topics loaded from the support API. onCreateView runs initViews, setupArguments,
 * bindRetryClick and initAndLoad in that order, so the views and the CompositeSubscription exist
 * before the first request. Each load shows progress and routes success or failure into
 * handleResult, which sets the host's title and shows either the content or the error view.
 * Transaction and topic taps are forwarded into the host activity's order and topic streams, which
 * it exposes through CustomerSupportViewModel.
 */
package com.zalreto.customersupport.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.R;
import com.zalreto.customersupport.adapters.TopicsAdapter;
import com.zalreto.customersupport.customview.CustomerSupportLastTransactionCustomView;
import com.zalreto.customersupport.entities.CustomerSupportLandingWrapper;
import com.zalreto.customersupport.entities.CustomerSupportOrdersData;
import com.zalreto.customersupport.contracts.CustomerSupportViewModel;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.CustomerSupportApi;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.zalreto.view.mvperrorview.ErrorView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.subjects.Subject;
import rx.subscriptions.CompositeSubscription;

public class CustomerSupportBaseFaqFragment  extends CustomerSupportBaseFragment{

  private RecyclerView topicsRecyclerView;

  private CustomerSupportLastTransactionCustomView lastTransactionView;

  private TextView browseTextView;

  private ErrorView errorView;

  private View baseParentView;

  /**
   * Created in setupArguments and disposed in onDestroyView; every request subscription from
   * loadFaqs is added here.
   */
  private CompositeSubscription subscriptions;

  /**
   * The host activity, cast in onAttach; it supplies the title sink, the topic id and the streams
   * that receive taps.
   */
  CustomerSupportViewModel landingInterface;

  /**
   * Read from the arguments; it is -1 when the argument is absent, and that value is then sent to
   * the API as "-1".
   */
  private int orderType;

  private CustomerSupportApi faqService;


  /**
   * Stores orderType in the arguments bundle so it survives recreation; setupArguments reads it
   * back.
   */
  public static CustomerSupportBaseFaqFragment newInstance(int orderType) {

    CustomerSupportBaseFaqFragment landingFragment = new CustomerSupportBaseFaqFragment();
    Bundle arguments = new Bundle();
    arguments.putInt("orderType", orderType);
    landingFragment.setArguments(arguments);
    return landingFragment;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    try {
      // Fails fast with a descriptive ClassCastException when the host does not implement
      // CustomerSupportViewModel, since later callbacks rely on it.
      landingInterface = (CustomerSupportViewModel) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException(activity.toString() + " must implement customerSupportLandingInterface");
    }
  }

  @Override
  @Nullable
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.tz_fragment_customer_support_basefaq, container, false);

    // Order matters: setupArguments uses the views found here, and initAndLoad needs the
    // subscriptions created in setupArguments.
    initViews(view);

    setupArguments();

    bindRetryClick();

    initAndLoad();

    return view;
  }

  private void initViews(View view) {


    lastTransactionView = (CustomerSupportLastTransactionCustomView) view.findViewById(R.id.cust_transactions_parent);
    browseTextView = (TextView) view.findViewById(R.id.cust_browse_tv);
    topicsRecyclerView = (RecyclerView) view.findViewById(R.id.cust_topics_rv);
    errorView = (ErrorView) view.findViewById(R.id.error_view);
    baseParentView = view.findViewById(R.id.cust_land_base_parent);

  }

  private void setupArguments() {

    subscriptions = new CompositeSubscription();

    Bundle arguments = getArguments();
    orderType = arguments.getInt("orderType", -1);

    topicsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

    // Content and error both stay hidden until handleResult decides which one to show.
    ViewUtils.hide(errorView, baseParentView);
  }

  private void bindRetryClick() {
    // A retry reissues the same request with the current orderType.
    errorView.setOnRetryClickListener(view -> loadFaqs());
  }


  private void initAndLoad() {

    faqService = ZalretoApplication.getInstance().component().customerSupportApi();
    loadFaqs();
  }

  final void loadFaqs() {

    HashMap<String, String> queryMap = new HashMap<>();
    // The query key is lowercase "ordertype"; the int is concatenated into a string, so 2 becomes
    // "2".
    queryMap.put("ordertype", orderType + "");

    showProgress();

    // Results arrive on the main thread after the shared error transformer. Success and failure
    // both end in handleResult, with a null wrapper plus the throwable in the failure case.
    subscriptions.add(
        ObservableSchedulers.applyMainThreadSchedulers(
            faqService.loadFaqs(queryMap))
            .compose(NetworkModule.errorTransformer())
            .subscribe(landingWrapper -> handleResult(landingWrapper, true, null),
                e -> handleResult(null, false, e))

    );

  }

  void handleResult(CustomerSupportLandingWrapper landingWrapper, boolean isSuccess, Throwable e) {

    hideProgress();

    // The title is submitted even on failure; with a null wrapper, buildTitle falls back to the
    // default title.
    landingInterface.submitMessage(buildTitle(landingWrapper));

    if (isSuccess && !StringUtils.isNull(landingWrapper)) {

      ViewUtils.show(baseParentView);
      ViewUtils.hide(errorView);

      if (StringUtils.isEmptyList(landingWrapper.transactionDetails)) {

        ViewUtils.hide(lastTransactionView);

      } else {

        String topic = StringUtils.toTitleCase(landingWrapper.categoryName);
        landingInterface.selectTopic(topic);
        // The header is the last-transaction string with the title-cased category appended
        // directly, so any spacing between them comes from the string resource.
        String transHeader = getString(R.string.tz_cust_last_transact) + topic;

        CustomerSupportOrdersData.LiteOrderDetail needHelpObject = new CustomerSupportOrdersData.LiteOrderDetail();
        needHelpObject.orderAttribute = getString(R.string.tz_cust_need_help_transaction);
        // Appends an extra last row whose orderAttribute holds the need-help text; it goes into
        // the server's own list, so it shows after the real transactions.
        landingWrapper.transactionDetails.add(needHelpObject);

        List<CustomerSupportOrdersData.LiteOrderDetail> transactions = landingWrapper.transactionDetails;
        lastTransactionView.showTransactions(transHeader, transactions, true, landingInterface.getTopicId());

        // The first element of each tapped pair is pushed into the host's order stream, which must
        // be a Subject for this cast to hold.
        lastTransactionView.selections.subscribe(
            pair -> ((Subject) landingInterface.getOrderStream()).onNext(pair.first));
      }

      // With no topics, the list and browse label are hidden and the error view shows the generic
      // message, while baseParentView stays visible with any transactions.
      if (StringUtils.isEmptyList(landingWrapper.topics)) {

        ViewUtils.hide(topicsRecyclerView, browseTextView);
        ViewUtils.show(errorView);
        errorView.setErrorType(0);
        errorView.setErrorMessage(getString(R.string.tz_custsupport_mvp_error_msg));
      } else {

        ViewUtils.show(topicsRecyclerView, browseTextView);

        TopicsAdapter topicsAdapter = new TopicsAdapter(landingWrapper.topics);
        topicsRecyclerView.setAdapter(topicsAdapter);

        // Same forwarding as for transactions, but into the topic stream.
        topicsAdapter.topicSelections.subscribe(
            pair -> ((Subject) landingInterface.getTopicStream()).onNext(pair.first));
      }
    } else {

      ViewUtils.show(errorView);
      ViewUtils.hide(baseParentView);

      // A failure or a successful but null wrapper lands here; in the null-wrapper case e is null,
      // so showError uses the generic message.
      showError(errorView, e);
    }
  }


  /**
   * Returns the default string when the wrapper or its category name is null or blank. Otherwise
   * it returns the title-cased category followed by the just-help suffix, and also marks the raw
   * category name as the selected topic.
   */
  private String buildTitle(CustomerSupportLandingWrapper landingWrapper) {
    String title;

    if (StringUtils.isNull(landingWrapper) || StringUtils.isBlank(landingWrapper.categoryName)) {
      title = getString(R.string.tz_cust_default_title);
    } else {

      landingInterface.selectTopic(landingWrapper.categoryName);
      title = StringUtils.toTitleCase(landingWrapper.categoryName) + getString(R.string.tz_cust_just_help);
    }
    return title;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Unsubscribes pending requests so that results do not reach views already torn down.
    NetworkModule.disposeSubscription(subscriptions);
  }

  @Override
  public boolean onBackPressed() {
    // Clears any progress shown by an in-flight load before the base class handles back.
    hideProgress();
    return super.onBackPressed();
  }

}
