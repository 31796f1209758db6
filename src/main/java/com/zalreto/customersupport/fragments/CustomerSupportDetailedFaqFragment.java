/*
 * Shows one FAQ answer, optionally tied to a selected transaction, together with the
 * call-to-action controls the server returns for it. setupArguments must run before
 * setupAndFetchFaqDetails, because it creates the CompositeSubscription that every click and
 * request binding is added to. fetchFaqDetails posts a FaqOrderRequest, and handleResult fills the
 * question, a linkified answer and the CTA controls. Each CTA click is tracked through ClickEvents
 * before a deep link runs. onDestroyView disposes the subscriptions and detaches the answer's link
 * handler.
 */
package com.zalreto.customersupport.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.R;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.customersupport.customview.CustomerSupportLastTransactionCustomView;
import com.zalreto.customersupport.entities.CustomerSupportFaqDetails;
import com.zalreto.customersupport.entities.CustomerSupportOrdersData;
import com.zalreto.customersupport.entities.FaqOrderRequest;
import com.zalreto.customersupport.links.LinkTextHandler;
import com.zalreto.customersupport.contracts.CustomerSupportViewModel;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.CustomerSupportApi;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.mvperrorview.ErrorView;

import org.parceler.Parcels;

import rx.subscriptions.CompositeSubscription;

public class CustomerSupportDetailedFaqFragment extends CustomerSupportBaseFragment {

  private ErrorView errorView;

  private TextView needHelpTextView;

  private View contentView;

  private TextView answerTextView;

  private TextView questionTextView;

  /**
   * It is -1 when the argument is absent; it is sent as text in the request and appended to the
   * write-to-us deep link.
   */
  int orderType;

  String faqId;

  private String faqQuestion;

  private CustomerSupportLastTransactionCustomView lastTransactionView;

  Button primaryCtaButton;

  Button secondaryCtaButton;

  /**
   * May be null when no transaction was passed; getOrderIdString then yields an empty order id.
   */
  CustomerSupportOrdersData.LiteOrderDetail transactionDetail;

  /**
   * Created for each answer that has a body, and detached in onDestroyView.
   */
  private LinkTextHandler answerHelper;

  CustomerSupportViewModel landingInterface;

  private CompositeSubscription subscriptions;

  /**
   * The transaction is wrapped with Parcels.wrap so it can travel in the Bundle; setupArguments
   * unwraps it.
   */
  public static CustomerSupportDetailedFaqFragment newInstance(int orderType, String faqId, String faqQuestion, CustomerSupportOrdersData.LiteOrderDetail transactionDetails) {
    CustomerSupportDetailedFaqFragment detailedFaqFragment = new CustomerSupportDetailedFaqFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("orderType", orderType);
    bundle.putString("faqId", faqId);
    bundle.putString("faqQuestion", faqQuestion);
    bundle.putParcelable("transactionDetails", Parcels.wrap(transactionDetails));
    detailedFaqFragment.setArguments(bundle);
    return detailedFaqFragment;
  }

  @Override

  public void onAttach(Activity activity) {
    super.onAttach(activity);
    try {
      // Fails fast with a descriptive ClassCastException when the host does not implement
      // CustomerSupportViewModel, since the topic id and streams come from it.
      landingInterface = (CustomerSupportViewModel) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException(activity.toString() + " must implement customerSupportLandingInterface");
    }
  }

  @Override
  @Nullable
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.tz_customer_support_detailed_faq_fragment, container, false);

    initViews(view);

    setupArguments();

    setupAndFetchFaqDetails();

    return view;
  }

  private void initViews(View view) {

    needHelpTextView = (TextView) view.findViewById(R.id.need_help_textview);
    primaryCtaButton = (Button) view.findViewById(R.id.primary_cta_button);
    secondaryCtaButton = (Button) view.findViewById(R.id.secondary_cta_button);
    lastTransactionView = (CustomerSupportLastTransactionCustomView) view.findViewById(R.id.selected_transaction_custom_view);
    errorView = (ErrorView) view.findViewById(R.id.error_view);
    contentView = view.findViewById(R.id.cust_base_parent);
    answerTextView = (TextView) view.findViewById(R.id.faq_answer_textview);
    questionTextView = (TextView) view.findViewById(R.id.faq_question_textview);

    // Sets the initial accent color; linkifyNeedHelp later replaces it with aqua blue.
    needHelpTextView.setTextColor(AppUtils.getThemeAttributeValue(R.attr.colorAccent, getActivity()));
  }

  private void setupArguments() {

    subscriptions = new CompositeSubscription();

    Bundle arguments = getArguments();

    orderType = arguments.getInt("orderType", -1);

    // The "" default applies only when the key is absent.
    faqId = arguments.getString("faqId", "");

    faqQuestion = arguments.getString("faqQuestion", "");

    transactionDetail = Parcels.unwrap(arguments.getParcelable("transactionDetails"));

    // The view is filled first and then hidden below if no transaction was passed.
    lastTransactionView.showTransaction(
        getString(R.string.tz_selected_transaction_string),
        transactionDetail,
        false,
        landingInterface.getTopicId());

    if (transactionDetail == null) {
      ViewUtils.hide(lastTransactionView);
    }

    // The CTAs and content stay hidden until handleResult shows the ones the response asks for.
    ViewUtils.hide(
        primaryCtaButton,
        secondaryCtaButton,
        needHelpTextView,
        contentView);

  }

  private void setupAndFetchFaqDetails() {
    // Runs before any CTA rewrites the text, since it parses the layout's initial text as HTML.
    linkifyNeedHelp();
    // Throttled taps on the error view retry the fetch; the first fetch follows immediately.
    subscriptions.add(ViewObservables.throttledClicks(errorView)
        .subscribe(v -> fetchFaqDetails()));
    fetchFaqDetails();
  }

  final void fetchFaqDetails() {

    CustomerSupportApi faqService = ZalretoApplication.getInstance().component().customerSupportApi();

    showProgress();

    // The request carries faqId, the order id string and orderType as text, so orderType 4 becomes
    // "4". Both outcomes end in handleResult on the main thread.
    subscriptions.add(
        ObservableSchedulers.applyMainThreadSchedulers(
            faqService.submitFaqAnswer(new FaqOrderRequest(
                faqId + "",
                getOrderIdString(),
                orderType + ""
            )))
            .compose(NetworkModule.errorTransformer())
            .subscribe(details -> handleResult(details, true, null), e -> handleResult(null, false, e))
    );
  }

  /**
   * Returns an empty string when there is no transaction, and otherwise the order id as text, so
   * 98765 becomes "98765".
   */
  private String getOrderIdString() {

    String orderId = "";
    if (StringUtils.isNotNull(transactionDetail)) {
      orderId = transactionDetail.orderID + "";
    }
    return orderId;
  }

  void handleResult(CustomerSupportFaqDetails result, boolean isSuccess, Throwable e) {

    hideProgress();

    // A null result is treated like a failure even when the call succeeded.
    if (isSuccess && !StringUtils.isNull(result)) {

      ViewUtils.show(contentView);
      ViewUtils.hide(errorView);

      questionTextView.setText(faqQuestion);

      // The answer body goes through LinkTextHandler so links in it become tappable; without a
      // body, the answer view is left unchanged.
      if (StringUtils.isNotNull(result.faqAnswer)) {

        answerHelper = new LinkTextHandler(getActivity());
        answerHelper.linkify(answerTextView, result.faqAnswer.value);
      }

      if (!StringUtils.isEmptyList(result.faqCtaList)) {

        for (CustomerSupportFaqDetails.FaqCta cta : result.faqCtaList) {
          // Type 0 fills the primary button and type 1 the secondary, both opening the CTA's deep
          // link; type 2 reveals the need-help text, wired to write-to-us. Other types are
          // ignored, and a repeated type rebinds the same control, adding another click
          // subscription.
          switch (cta.type) {
            case 0:
              ViewUtils.show(primaryCtaButton);
              primaryCtaButton.setText(cta.text);
              bindCta(primaryCtaButton, cta.deepLink, cta.text);
              break;
            case 1:

              ViewUtils.show(secondaryCtaButton);
              secondaryCtaButton.setText(cta.text);
              bindCta(secondaryCtaButton, cta.deepLink, cta.text);
              break;
            case 2:

              ViewUtils.show(needHelpTextView);
              needHelpTextView.setText(cta.text);
              // Passes a null answer id when the response carries no answer body.
              bindWriteToUsCta(cta, StringUtils.isNotNull(result.faqAnswer) ? result.faqAnswer.id : null);
              break;
          }

        }
      }

    } else {

      ViewUtils.show(errorView);
      ViewUtils.hide(contentView);
      // When isSuccess is true but the result is null, e is null and showError falls back to the
      // generic message.
      showError(errorView, e);

    }
  }

  /**
   * The analytics CTA name is chosen by comparing the tapped view's id with the two buttons' ids;
   * a view matching neither is not tracked but still opens the deep link.
   */
  private void bindCta(View view, String deepLink, String ctaText) {
    subscriptions.add(ViewObservables.throttledClicks(view)
        .subscribe(v -> {
          if (view.getId() == primaryCtaButton.getId()) {
            trackClick(getString(R.string.tz_cta_one_string), ctaText);
          } else if (view.getId() == secondaryCtaButton.getId()) {
            trackClick(getString(R.string.tz_cta_two_string), ctaText);
          }
          DeepLinkRouter.resolveUrlIntent(deepLink).performAction(getActivity());
        }));
  }


  private void linkifyNeedHelp() {


    // Reparses the current text as HTML and collects its anchor spans before Linkify adds links
    // for bare URLs, emails and phone numbers.
    Spanned span = Html.fromHtml(needHelpTextView.getText().toString());
    URLSpan[] urls = span.getSpans(0, span.length(), URLSpan.class);

    SpannableString spannableString = new SpannableString(span);
    // Linkify.addLinks removes existing URLSpans from the spannable, so the loop below puts the
    // HTML anchors back at their original ranges.
    Linkify.addLinks(spannableString, Linkify.ALL);
    for (URLSpan urlspan : urls) {

      int end = span.getSpanEnd(urlspan);
      spannableString.setSpan(
          urlspan,
          span.getSpanStart(urlspan),
          end,
          0
      );
    }

    // The whole text is underlined, not only the linked ranges.
    spannableString.setSpan(new UnderlineSpan(), 0, span.length(), 0);
    needHelpTextView.setText(spannableString);
    // LinkMovementMethod makes the URL spans respond to taps.
    needHelpTextView.setMovementMethod(LinkMovementMethod.getInstance());
    needHelpTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.aqua_blue));
  }


  /**
   * answerId may be null and is forwarded as-is in the extras.
   */
  private void bindWriteToUsCta(CustomerSupportFaqDetails.FaqCta cta, String answerId) {
    subscriptions.add(ViewObservables.throttledClicks(needHelpTextView)
        .subscribe(v -> {
          trackClick(getString(R.string.tz_write_to_us), cta.text);
          // The deep link carries orderType as a query value; the rest of the context rides as
          // extras, with the transaction and write-to-us values wrapped by Parceler.
          IntentAction action = DeepLinkRouter.resolveUrlIntent(
              "supportapp://support.example/customersupport/writetous?orderType=" + orderType);
          action.putExtra("categoryName", landingInterface.getTopicId());
          action.putExtra("transactionDetails", Parcels.wrap(transactionDetail));
          action.putExtra("faqId", faqId);
          action.putExtra("writeToUs", Parcels.wrap(cta.writeToUsValues));
          action.putExtra("feedbackType", 2);
          action.putExtra("answerId", answerId);
          action.performAction(getActivity());
        }));
  }

  /**
   * The faq id, CTA name and CTA text each fall back to an empty string when blank, so the event
   * never carries null for them.
   */
  private void trackClick(
      String ctaName,
      String ctaText
  ) {

    ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(getActivity());
    eventBuilder.setAction(R.string.tz_helpcenter_faq_answer_cta_clicked)
        .setScreenName("helpcenter_answer_screen")
        .setCategory(landingInterface.getTopicId())
        .setFaqId(TextUtils.isEmpty(faqId) ? "" : faqId)
        .setCtaName(TextUtils.isEmpty(ctaName) ? "" : ctaName)
        .setCtaText(TextUtils.isEmpty(ctaText) ? "" : ctaText);

    ClickEvents.sendBasicClick(eventBuilder);
  }


  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Disposes the request and click subscriptions; answerHelper exists only if an answer body
    // arrived, hence the null check.
    NetworkModule.disposeSubscription(subscriptions);
    if (answerHelper != null) {
      answerHelper.detach();
    }
  }

  @Override
  public boolean onBackPressed() {
    // Clears any progress left by an in-flight fetch before the base class handles back.
    hideProgress();
    return super.onBackPressed();
  }
}
