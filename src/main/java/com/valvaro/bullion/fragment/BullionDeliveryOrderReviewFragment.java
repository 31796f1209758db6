/*
 * Presents a bullion delivery order for review: the host feeds it order data through the
 * OrderReviewCallback methods, and it fills a list of order details, the delivery address given at
 * creation, and prefilled name and email fields. When the host calls validateAndSubmit, the name
 * is checked before the email. The first failure focuses that field and emits a SessionState,
 * enabled and carrying the field's on-screen y position. Success emits the same state object
 * disabled. buildSaveRequest then reads the trimmed fields with the order id stored by
 * onOrderDataLoaded, so it depends on that callback having run first.
 */
package com.valvaro.bullion.fragment;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.activity.base.orderreview.OrderReviewCallback;
import com.zalreto.activity.base.model.CategoryOrderData;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.location.component.constants.AddressTag;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.EditText;
import com.zalreto.view.TextView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.valvaro.bullion.R;
import com.valvaro.bullion.adapter.BullionOrderReviewParentAdapter;
import com.valvaro.bullion.model.BullionDeliveryAddressModel;
import com.valvaro.bullion.model.BullionPriceItem;
import com.valvaro.bullion.model.request.BullionSaveUserDetailsRequest;
import com.valvaro.bullion.helpers.SessionState;

import rx.subjects.PublishSubject;

import java.util.regex.Pattern;

import org.parceler.Parcels;

/**
 * Shows the order under review with its delivery address and the name and email billing form. It
 * reports validation results to the host through the subject returned by observeDetailsState.
 */
public class BullionDeliveryOrderReviewFragment extends BaseFragment implements OrderReviewCallback {

  private static final int DELIVERY_ADDRESS_ARG_UNUSED_INT = 2;
  private RecyclerView orderDetailList;
  private RelativeLayout addressLayout;
  private ImageView addressTagImage;
  private TextView addressTagTitle, addressText, headerTitle;
  private BullionDeliveryAddressModel deliveryAddress;
  private TextInputLayout fullNameLayout, emailLayout;
  private EditText fullNameEditText, emailEditText;
  private TextView billingHeaderTitle;
  /**
   * Created in the constructor, so a host can subscribe through observeDetailsState before the
   * view exists; it always emits the one shared userDetailsState instance.
   */
  private PublishSubject<SessionState> detailsSubject;
  /**
   * A single mutable state reused for every emission: subscribers receive the same object, whose
   * enabled flag and count are overwritten on each validation pass.
   */
  private SessionState userDetailsState;
  /**
   * Null until onOrderDataLoaded runs; buildSaveRequest passes it on as it is.
   */
  private String orderId;

  public BullionDeliveryOrderReviewFragment() {
    detailsSubject = PublishSubject.create();
  }

  /**
   * The address is wrapped with Parceler so it can live in the argument bundle; readArguments
   * unwraps it under the same "delivery_address" key.
   */
  public static BullionDeliveryOrderReviewFragment newInstance(BullionDeliveryAddressModel deliveryAddress) {
    Bundle args = new Bundle();
    BullionDeliveryOrderReviewFragment fragment = new BullionDeliveryOrderReviewFragment();
    args.putParcelable("delivery_address", Parcels.wrap(deliveryAddress));
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    userDetailsState = new SessionState();
    super.onCreate(savedInstanceState);
    // Requires the argument bundle set by newInstance, because readArguments reads it directly.
    readArguments();
  }

  @Override
  public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
      savedInstanceState) {
    View view = inflater.inflate(R.layout.tz_bullion_delivery_order_review, container, false);
    initViews(view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The name watcher is attached here because it needs the EditText found in initViews.
    observeNameInput();
  }

  @Override
  public void onOrderDataLoaded(OrderDataBean orderDataBean) {
    // Keeps the numeric order id as text for buildSaveRequest.
    orderId = String.valueOf(orderDataBean.order.orderId);
  }

  @Override
  public void onOrderReviewLoaded(CategoryOrderData data) {
    // The list, address and billing fields stay empty until the host delivers this data.
    bindOrderData(data);
  }

  @Override
  public void onOrderFailed(OrderDataBean orderDataBean) {
  }

  private void readArguments() {
    deliveryAddress = Parcels.unwrap(getArguments().getParcelable("delivery_address"));
  }

  private void initViews(View view) {
    orderDetailList = (RecyclerView) view.findViewById(R.id.rv_delivery_order_review_order_detail);
    // With nested scrolling off, the list scrolls with its parent instead of on its own.
    orderDetailList.setNestedScrollingEnabled(false);
    orderDetailList.setLayoutManager(new LinearLayoutManager(getActivity()));
    headerTitle = (TextView) view.findViewById(R.id.tv_generic_header_title);
    addressLayout = (RelativeLayout) view.findViewById(R.id.rl_delivery_address_layout);
    addressTagImage = (ImageView) addressLayout.findViewById(R.id.address_tag_image);
    addressTagTitle = (TextView) addressLayout.findViewById(R.id.address_tag_title);
    addressText = (TextView) addressLayout.findViewById(R.id.tv_address);
    LinearLayout billingView = (LinearLayout) view.findViewById(R.id.tz_contact_details_container);
    billingHeaderTitle = (TextView) billingView.findViewById(R.id.tv_generic_header_title);
    fullNameEditText = (EditText) billingView.findViewById(R.id.tz_et_full_name);
    emailEditText = (EditText) billingView.findViewById(R.id.tz_et_email_address);
    fullNameLayout = (TextInputLayout) billingView.findViewById(R.id.tz_til_full_name);
    emailLayout = (TextInputLayout) billingView.findViewById(R.id.tz_til_email_address);
  }

  private void bindOrderData(final CategoryOrderData data) {
    // Assumes categoryData holds a BullionPriceItem; any other type fails this cast.
    BullionPriceItem bullionPriceItem = (BullionPriceItem) data.categoryData;
    // Without an address from newInstance, both the address header and the address card are
    // hidden.
    if (deliveryAddress != null) bindAddress(deliveryAddress);
    else hideAddressViews();
    BullionOrderReviewParentAdapter adapter = new BullionOrderReviewParentAdapter(bullionPriceItem.orderDetails);
    orderDetailList.setAdapter(adapter);
    // Fills the name and email from the order's user after the address and list are bound.
    bindBillingDetails(data.order);
  }

  private void hideAddressViews() {
    headerTitle.setVisibility(View.GONE);
    addressLayout.setVisibility(View.GONE);
  }

  private void bindAddress(BullionDeliveryAddressModel deliveryAddress) {
    //bind icon
    setAddressTagIcon(deliveryAddress.tag);
    headerTitle.setTypeface(ZalretoApplication.boldTypeface);
    ViewUtils.setText(headerTitle, getString(R.string.tz_bullion_delivery_address_header_title));
    addressTagTitle.setTypeface(ZalretoApplication.boldTypeface);
    ViewUtils.setTextOrVisibility(addressTagTitle, deliveryAddress.tag, View.GONE);
    ViewUtils.setTextOrVisibility(addressText, deliveryAddress.address, View.GONE);
  }

  private void setAddressTagIcon(@AddressTag String addressTag) {
    // Tints the tag icon with the theme's colorPrimary; SRC_ATOP keeps the icon's shape and
    // replaces its colours.
    addressTagImage.setColorFilter(AppUtils.getThemeAttributeValue(R.attr.colorPrimary, ZalretoApplication
        .getInstance().themeContext), PorterDuff.Mode.SRC_ATOP);
    // A null tag is switched as an empty string. Unknown tags fall
    // through to the "Other" icon.
    switch (addressTag == null ? "" : addressTag) {
      case "Home":
        addressTagImage.setImageResource(R.drawable.tz_address_home_icon);
        break;
      case "Work":
        addressTagImage.setImageResource(R.drawable.tz_address_office_icon);
        break;
      case "Other":
      default:
        addressTagImage.setImageResource(R.drawable.tz_address_others_icon);
        break;
    }
  }


  /**
   * Clears the name error as soon as the trimmed text is longer than two characters, e.g. "Ann"
   * but not " Al ". It never sets an error, because only validateName does that. Stream errors go
   * to Logger, and the subscription joins the base class's subscriptions.
   */
  private void observeNameInput() {
    subscriptions.add(
        RxTextView.textChanges(fullNameEditText).subscribe(
            sequence -> {
              if (sequence.toString().trim().length() > 2) {
                fullNameLayout.setError(null);
              }
            }, Logger::logError
        )
    );
  }

  private void bindBillingDetails(OrderDataBean orderDataBean) {
    ViewUtils.setText(billingHeaderTitle, getString(R.string.tz_bullion_billing_details));
    billingHeaderTitle.setTypeface(ZalretoApplication.boldTypeface);
    // The name is prefilled only when a first name exists; a blank last name turns first name X
    // into "X " with a trailing space, which buildSaveRequest trims away.
    if (!StringUtils.isBlank(orderDataBean.order.user.firstName)) {
      String last = "";
      if (!StringUtils.isBlank(orderDataBean.order.user.lastName))
        last = orderDataBean.order.user.lastName;
      ViewUtils.setText(fullNameEditText, String.format("%s %s", orderDataBean.order.user.firstName, last));
    }
    // Unlike the name, the email is set without a blank check.
    ViewUtils.setText(emailEditText, orderDataBean.order.user.email);
  }

  /**
   * The host's entry point. The name is checked first, so at most one field is focused per call,
   * and the email is checked only once the name passes. Success emits the state with enabled set
   * to false and leaves any count from an earlier failure in place.
   */
  public void validateAndSubmit() {
    if (!validateName()) {
      focusInvalidField(fullNameLayout, fullNameEditText);
    } else if (!validateEmail()) {
      focusInvalidField(emailLayout, emailEditText);
    } else {
      userDetailsState.setEnabled(false);
      detailsSubject.onNext(userDetailsState);
    }
  }

  private boolean validateName() {
    boolean result = false;
    CharSequence name = fullNameEditText.getText();
    // Allows only letters from any script plus space, dot, apostrophe and hyphen. It is matched
    // against the untrimmed text and compiled again on each call.
    final Pattern pattern =
        Pattern.compile("^[\\p{L} .'-]+$");
    // Checks run from empty, to too short (three trimmed characters is the minimum), to bad
    // characters, each with its own message: "Jo" gets the short-name error, "J0hn" the
    // invalid-name error.
    if (name.toString().trim().length() == 0) {
      fullNameLayout.setError(getString(R.string.tz_enter_your_full_name));
    } else if (name.toString().trim().length() <= 2) {
      fullNameLayout.setError(getString(R.string.tz_bullion_error_valid_name));
    } else if (!pattern.matcher(name).matches()) {
      fullNameLayout.setError(getString(R.string.tz_bullion_invalid_full_name));
    } else {
      result = true;
      fullNameLayout.setError(null);
    }
    return result;
  }

  private boolean validateEmail() {
    boolean result = false;
    CharSequence email = emailEditText.getText();
    if (email.toString().trim().length() == 0) {
      emailLayout.setError(getString(R.string.tz_enter_your_email_address));
    } else if (!Patterns.EMAIL_ADDRESS.matcher(email.toString().trim()).matches()) {
      emailLayout.setError(getString(R.string.tz_bullion_invalid_email_error));
    } else {
      result = true;
      emailLayout.setError(null);
    }
    return result;
  }

  /**
   * Reports a failed field: the state is enabled and its count holds the field's screen y
   * coordinate for subscribers.
   */
  private void focusInvalidField(TextInputLayout fieldLayout, EditText editText) {
    fieldLayout.requestFocus();
    int[] loc = new int[2];
    // loc[0] receives x and loc[1] receives the y that is emitted below.
    editText.getLocationOnScreen(loc);
    userDetailsState.setEnabled(true);
    userDetailsState.setCount(loc[1]);
    detailsSubject.onNext(userDetailsState);
  }

  public PublishSubject<SessionState> observeDetailsState() {
    return detailsSubject;
  }

  /**
   * Reads the current field text, trimmed; orderId is null if onOrderDataLoaded has not run.
   */
  public BullionSaveUserDetailsRequest buildSaveRequest() {
    return new BullionSaveUserDetailsRequest(orderId,
        fullNameEditText.getText().toString().trim(), emailEditText.getText().toString().trim());
  }
}
