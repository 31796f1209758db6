/*
 * Shows the outcome of one recharge or bill payment order, fetched by the id passed in the
 * "order_id" extra. onCreate binds the views, hides both result panels, subscribes to flash push
 * events and starts the first load; every push reloads the order. showOrderStatus chooses the
 * success or failure panel from the order status and fills the shared detail views. On success it
 * can set up a postpaid reminder, load a web section and ask for a rating after a delay. The
 * network and timer subscriptions are collected in one CompositeSubscription that onStop releases.
 */
package com.valvaro.recharge.activity.orders.recharge;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalreto.ZalretoApplication;
import com.zalreto.ApiEndpoints;
import com.zalreto.EventCodes;
import com.zalreto.Preferences;
import com.zalreto.activity.base.BaseActivity;
import com.zalreto.activity.transactions.recharge.AuditActivity;
import com.valvaro.recharge.activity.transactions.recharge.RechargeActivityV2;
import com.valvaro.bills.BillPaymentHelper;
import com.zalreto.data.order.OrderData.OrderDetails;
import com.zalreto.data.order.OrderData.OrderDetails.OrderField;
import com.zalreto.data.order.OrderData.OrderDetails.OrderItem;
import com.zalreto.data.order.OrderResponse;
import com.zalreto.data.order.OrderResponse.OrderExtra;
import com.zalreto.data.order.OrderStatus;
import com.zalreto.datacard.activities.AccessibilityTutorialActivity;
import com.zalreto.datacard.manager.BalanceManager;
import com.zalreto.directtalk.R;
import com.zalreto.utilities.rx.eventbus.EventMessage;
import com.zalreto.landing.LandingActivity;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.api.AccountsApi;
import com.zalreto.network.api.ApiClient2;
import com.zalreto.network.api.ApiService;
import com.valvaro.recharge.api.RechargeApi;
import com.valvaro.recharge.core.RechargeModule;
import javax.inject.Inject;
import modularity.web.WebJsBridge;
import modularity.web.WebFeedConfig;
import modularity.web.WebViewListener;
import com.zalreto.orderwizard.dialog.DatePicker;
import com.zalreto.orderwizard.dialog.DateTimePicker.DateTab;
import com.zalreto.pubnub.FlashApiMessage;
import com.zalreto.ratings.data.PlayStoreRatingData;
import com.zalreto.ratings.fragments.PlayStoreRatingDialogue;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.HeaderProvider;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.rx.eventbus.EventType;
import com.zalreto.utilities.volley.recharge.BillPaymentReminderResponse;
import com.segment.analytics.Properties;
import com.jakewharton.rxbinding.view.RxView;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import im.delight.android.webview.AdvancedWebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * Shows the result of a recharge or bill payment order.
 * On success the number, operator and amounts are shown; on failure the refund details and a retry option.
 */
public class RechargeOrderUpdateActivity extends BaseActivity implements View.OnClickListener, WebViewListener
{

	private static final String TAG = RechargeOrderUpdateActivity.class.getSimpleName();

	/**
	 * Latest order response. Each load replaces it, and the success-path helpers and the delayed
	 * rating timer read it when they run.
	 */
	private OrderResponse orderResponse;

	/**
	 * Read from the launch extras, where a missing key gives 0.
	 */
	private long orderId;

	private ApiClient2 orderApi;
	private AccountsApi paymentApi;
	@Inject
	RechargeApi rechargeRepository;
	@Inject
	ApiService playStoreRatingService;

	private ImageView orderStatusImage;
	private FrameLayout datacardLayout;

	private TextView rechargeTime;
	private TextView failedLabel;
	private TextView failedText;
	private TextView failedMessage;
	private TextView transactionIdText;
	private LinearLayout refundToBankLayout;
	private TextView mobileText, transactionText, operatorText, finalAmountText, refundedAmountText, paidOnlineLabel;
	private LinearLayout dealOfDayCard;
	LinearLayout postpaidReminderCard, reminderTickLayout, reminderDialogue;
	private ScrollView failedScroll, successScroll;
	TextView reminderSetText;
	private Button retryButton;
	/**
	 * Set from the operator order field. It stays null when no such field exists, and Java string
	 * concatenation then prints the word null in the operator label.
	 */
	String operatorName = null;

	/**
	 * Only "isRetry" extras change this, and it is never reset. A later response without that
	 * extra keeps the earlier value.
	 */
	private boolean isRetryable;

	private AdvancedWebView webView;

	/**
	 * Collects the subscriptions started in this activity so that onStop can release them
	 * together.
	 */
	private CompositeSubscription subscriptions = new CompositeSubscription();

	/**
	 * Filled by extractOrderFields. It is the key for fetching and for saving the postpaid bill
	 * reminder.
	 */
	String subscriberNumber;
	RelativeLayout billPaymentLayout;
	Button reminderConfirmButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		orderApi = ZalretoApplication.getInstance().getAppComponent().getBaseRetrofit().create(ApiClient2.class);
		paymentApi = ZalretoApplication.getInstance().getAppComponent().getAccountsApi();
		// Must run before any use of rechargeRepository, which the reminder fetch and save depend
		// on.
		RechargeModule.getInstance().getInjector().inject(this);
		setContentView(R.layout.activity_recharge_order_update);
		setupToolbar(true, "Recharge");
		// getExtras() returns null when the activity is started with no extras, and this call
		// would then throw.
		orderId = getIntent().getExtras().getLong("order_id");
		orderStatusImage = (ImageView) findViewById(R.id.orderStatusImage);
		failedLabel = (TextView) findViewById(R.id.recharge_failed_label);
		rechargeTime = (TextView) findViewById(R.id.recharge_time);
		failedText = (TextView) findViewById(R.id.recharge_failed_text);
		failedMessage = (TextView) findViewById(R.id.recharge_failed_msg);
		transactionIdText = (TextView) findViewById(R.id.transaction_id_text);
		refundToBankLayout = (LinearLayout) findViewById(R.id.refund_to_bank);
		mobileText = (TextView) findViewById(R.id.mobile);
		transactionText = (TextView) findViewById(R.id.transaction);
		operatorText = (TextView) findViewById(R.id.operator);
		finalAmountText = (TextView) findViewById(R.id.finalAmount);
		paidOnlineLabel = (TextView) findViewById(R.id.paid_online_label);
		refundToBankLayout.setOnClickListener(this);
		TextView finalAmountLabel = (TextView) findViewById(R.id.finalAmountLabel);
		dealOfDayCard = (LinearLayout) findViewById(R.id.deal_of_day_card);
		refundedAmountText = (TextView) findViewById(R.id.garmefen_refunded_amount);
		failedScroll = (ScrollView) findViewById(R.id.failed_scroll_view);
		successScroll = (ScrollView) findViewById(R.id.success_scroll_view);
		// Both panels stay hidden until a response arrives and showOrderStatus makes one of them
		// visible.
		failedScroll.setVisibility(View.GONE);
		successScroll.setVisibility(View.GONE);

		retryButton = (Button) findViewById(R.id.retry_recharge_button);
		retryButton.setOnClickListener(this);

		postpaidReminderCard = (LinearLayout) findViewById(R.id.postpaid_reminder_card);
		postpaidReminderCard.setVisibility(View.GONE);

		reminderConfirmButton = (Button) postpaidReminderCard.findViewById(R.id.postpaid_reminder_confirm_button);
		reminderDialogue = (LinearLayout) postpaidReminderCard.findViewById(R.id.reminder_dialogue);
		reminderTickLayout = (LinearLayout) postpaidReminderCard.findViewById(R.id.reminder_tick_layout);
		reminderSetText = (TextView) reminderTickLayout.findViewById(R.id.reminder_set_textview);

		datacardLayout = (FrameLayout) findViewById(R.id.datacardActivationLayout);
		datacardLayout.setVisibility(View.GONE);

		Button button = (Button) findViewById(R.id.single_button);
		button.setOnClickListener(this);

		billPaymentLayout = (RelativeLayout) findViewById(R.id.quickPayLayout);
		billPaymentLayout.setVisibility(View.GONE);

		CardView billPaymentCardView = (CardView) findViewById(R.id.billPaymentCardView);
		billPaymentCardView.setVisibility(View.GONE);

		LinearLayout electricityLL = (LinearLayout) findViewById(R.id.electricityLL);
		LinearLayout landlineLL = (LinearLayout) findViewById(R.id.landlineLL);
		LinearLayout moreLL = (LinearLayout) findViewById(R.id.moreLL);
		Button payButton = (Button) findViewById(R.id.payNowButton);

		electricityLL.setOnClickListener(this);
		landlineLL.setOnClickListener(this);
		moreLL.setOnClickListener(this);
		landlineLL.setOnClickListener(this);
		payButton.setOnClickListener(this);

		webView = (AdvancedWebView) findViewById(R.id.web_view);

		// The flash subscription starts before the first load, so a push that arrives during that
		// load starts another reload.
		subscribeFlashUpdates();
		loadOrderDetails();
		hideDealCard();
	}

	private void subscribeFlashUpdates() {
		Subscription subscription = ZalretoApplication.getInstance().getAppComponent()
				.getEventBus()
				.subscribe(EventType.FLASH_API_MESSAGE, new Subscriber<FlashApiMessage>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						e.printStackTrace();
					}

					@Override
					public void onNext(FlashApiMessage flashApiMessage) {
						// The message content is never checked. Any non-null flash message reloads
						// this order.
						if (flashApiMessage != null) {
							loadOrderDetails();
						}
					}
				});
		subscriptions.add(subscription);
	}

	/**
	 * Every load shows the progress dialog. retryOrder dismisses it on both success
	 * and error.
	 */
	private void loadOrderDetails() {
		showLoader();

		// The request runs on the io scheduler and its result arrives on the main thread, because
		// onNext updates views.
		Subscription subscription = orderApi.getOrder(orderId)
				.compose(NetworkUtils.withNetworkCheck())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnTerminate(UpdateActivityRunnable.create(this))
				.subscribe(new Subscriber<OrderResponse>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						Logger.debug(TAG, e.getMessage());
						ZalretoApplication.getInstance().showToast("Unable to get Circle List");
					}

					@Override
					public void onNext(OrderResponse orderResponse) {
						RechargeOrderUpdateActivity.this.orderResponse = orderResponse;
						// A null response is skipped, so the screen keeps whatever it showed
						// before.
						if (RechargeOrderUpdateActivity.this.orderResponse != null) {
							showOrderStatus();
						}
					}
				});
		subscriptions.add(subscription);
	}

	// Runs when the order request finishes, successfully or not.
	final void retryOrder() {
		hideLoader();
	}

	private void showOrderStatus() {

		// This must run before the status branch, because loadReminderStatus on the success path
		// needs subscriberNumber.
		extractOrderFields(orderResponse.order);

		// The status is compared to COMPLETED without regard to case. Every other status value
		// shows the failure panel.
		if (orderResponse.order.status.equalsIgnoreCase(OrderStatus.COMPLETED.getStatus())) {
			failedScroll.setVisibility(View.GONE);
			successScroll.setVisibility(View.VISIBLE);
			transactionIdText.setText("#" + orderResponse.order.transactionId);
			logOrderRevenue();
			loadReminderStatus();
			Properties propertyMap = new Properties();
			propertyMap.putValue("category", "Recharge");
			propertyMap.putValue("orderId", orderResponse.order.orderId);
			AnalyticsTracker.trackScreen("Screen_RechargeSuccess", propertyMap);
			loadWebView();

			// Shows the rating prompt 2 seconds after success. The subscription is tracked, so
			// leaving the screen first cancels it through onStop.
			Subscription subscription = Observable.timer(2L, TimeUnit.SECONDS)
					.subscribeOn(Schedulers.computation())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Subscriber<Long>() {
						@Override
						public void onCompleted() {

						}

						@Override
						public void onError(Throwable e) {

						}

						@Override
						public void onNext(Long aLong) {
							// The discount and id are read when the timer fires, so a reload
							// within those 2 seconds uses the newer response.
							showPlayStoreRating(orderResponse.order.payment.discount, orderResponse.order.orderId);
						}
					});
			subscriptions.add(subscription);

		}
		else {
			failedScroll.setVisibility(View.VISIBLE);
			successScroll.setVisibility(View.GONE);
			retryButton.setVisibility(View.VISIBLE);

			Properties propertyMap = new Properties();
			propertyMap.putValue("Order Id", orderId);
			propertyMap.putValue("Paid using Valvaro cash", orderResponse.order.cashUsed);
			propertyMap.putValue("Paid using online payment", orderResponse.order.payment.onlineAmount);
			orderStatusImage.setImageResource(R.drawable.recharge_failed_img);

			// The refund-to-bank option makes sense only for money paid online. With an online
			// amount of 0 it is hidden.
			if (orderResponse.order.payment.onlineAmount == 0) {
				refundToBankLayout.setVisibility(View.GONE);
			}
			if (orderResponse.extras != null) {
				propertyMap.putValue("category", "Recharge");
				// Extras are applied in list order. For example, [isRetry=true, isRetry=false]
				// changes the button text and hides the refund views, yet leaves isRetryable
				// false. Each key and value must be non-null, or equals throws.
				for (OrderExtra item : orderResponse.extras) {

					if (item.key.equals("isRetry") && item.value.equals("true")) {
						orderStatusImage.setImageResource(R.drawable.recharge_failed_img);
						paidOnlineLabel.setVisibility(View.GONE);
						refundedAmountText.setVisibility(View.GONE);
						retryButton.setText(getString(R.string.update_once_done));
						isRetryable = true;
					}

					if (item.key.equals("message")) {
						failedMessage.setText(item.value);
					}
					if (item.key.equals("title")) {
						failedLabel.setText(item.value);
					}
					if (item.key.equals("isRetry") && item.value.equals("false")) {
						isRetryable = false;
					}
				}
				propertyMap.putValue("Order Id", orderId);
			}
			AnalyticsTracker.trackScreen("Screen_RechargeFailure", propertyMap);

		}
		// Any of the three number fields writes into the same mobileText, so the last one in the
		// list wins.
		for (OrderField orderField : orderResponse.order.fields) {
			switch (orderField.attribute.name) {
			case "Mobile_Operator":
				operatorName = orderField.value;
				break;
			case "DTH_Operator":
				operatorName = orderField.value;
				break;
			case "Mobile_Number":
				mobileText.setText(orderField.value);
				break;
			case "dth_account_no":
				mobileText.setText(orderField.value);
				break;
			case "datacard_number":
				mobileText.setText(orderField.value);
				break;
			case "Circle":
				if (orderField.value != null) {
				}
				break;
			}
		}

		// Every item overwrites operatorText, so the last item decides. A "postpaid" category
		// gives "<operator> Bill Payment", and any other gives "<operator> Recharge".
		for (OrderItem orderItem : orderResponse.order.items) {
			if (orderItem.product.category.type.equals("postpaid")) {
				operatorText.setText(operatorName + " Bill Payment");
			}
			else {
				operatorText.setText(operatorName + " " + "Recharge");
			}
		}

		rechargeTime.setText(AppUtils.formatDate(orderResponse.order.createdAt, "dd MMM, HH:mm"));
		// The int cast drops any fraction, so an amount of 149.75 displays as 149.
		finalAmountText.setText(getResources().getString(R.string.rupees_unicode) + " " + (int) orderResponse.order.payment.finalAmount);
		refundedAmountText.setText(getResources().getString(R.string.rupees_unicode) + " " + (int) orderResponse.order.payment.refundAmount);
		transactionText.setText("" + orderResponse.order.transactionId);

		// This is set on both paths, but failedText sits in the failure panel. Retryable orders
		// get the operator-down text; others get the refund text with the truncated refund amount.
		if (isRetryable) {
			failedText.setText(getString(R.string.recharge_operator_down_text));
		}
		else {
			failedText.setText(getString(R.string.garmefen_cash_refund_update_text, ((int) orderResponse.order.payment.refundAmount)));
		}
	}

	private void loadWebView() {
		// A web order needs a non-empty webUrlPath. The view is shown or hidden to match.
		boolean isWebOrder = orderResponse != null && orderResponse.webUrlPath != null && !TextUtils.isEmpty(orderResponse.webUrlPath);
		webView.setVisibility(isWebOrder == true ? View.VISIBLE : View.GONE);

		// The RechargeSuccess bridge receives the page height from the script injected in
		// onPageFinished. The Android bridge hands this activity to WebJsBridge as its listener.
		webView.addJavascriptInterface(new WebResizeBridge(this), "RechargeSuccess");

		webView.addJavascriptInterface(new WebJsBridge(this, this), "Android");

		// A hardware layer is used from KitKat on, and a software layer on older releases.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		}
		else {
			webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		webView.setListener(this, new AdvancedWebView.Listener() {
			@Override
			public void onPageStarted(String s, Bitmap bitmap) {
			}

			@Override
			public void onPageFinished(String s) {

				// Once the page loads, this calls the page's body height back into
				// WebResizeBridge.resize, so the WebView grows to fit its content.
				webView.loadUrl("javascript:RechargeSuccess.resize(document.body.getBoundingClientRect().height)");

				Logger.debug(TAG, "page loaded");
			}

			@Override
			public void onExternalPageRequest(String s) {

			}

			@Override
			public void onPageError(int i, String s, String s1) {

				Logger.debug(TAG, "page error");
			}

			@Override
			public void onDownloadRequested(String s, String s1, String s2, String s3, long l) {

			}
		});

		// The page path from the response is appended to a fixed host.
		String url = "https://api.shopapp.example" + orderResponse.webUrlPath;
		Logger.debug(TAG, "webview - " + url);

		// When ALWAYS_ATTACH_HEADERS is set, the HeaderProvider headers go with every load.
		// Otherwise they go only when the URL matches the host pattern.
		if (!ApiEndpoints.ALWAYS_ATTACH_HEADERS) {
			Pattern sPattern = Pattern
					.compile("[(https)(http)(ftp)]:\\/{2}(www\\.){0,1}\\w*\\.shopapp.example/[\\w\\.]*");

			if (sPattern.matcher(url).find()) {
				webView.loadUrl(url, HeaderProvider.getInstance().getHeaders());
			}
			else {
				webView.loadUrl(url);
			}
		}
		else {
			webView.loadUrl(url, HeaderProvider.getInstance().getHeaders());
		}
	}

	/**
	 * Called from page JavaScript to size the WebView to its content height.
	 */
	public class WebResizeBridge {
		private Context context;

		public WebResizeBridge(Context context) {
			this.context = context;
		}

		@JavascriptInterface
		public void resize(final float height) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					int width = webView.getLayoutParams().width;

					// The CSS height is scaled to pixels by the screen density. For example, 300
					// at density 2.0 gives 600 px. The current width is kept, and the new params
					// are LinearLayout params.
					webView.setLayoutParams(new LinearLayout.LayoutParams(width,
							(int) (height * getResources().getDisplayMetrics().density)));
				}
			});
		}
	}

	private void showPlayStoreRating(int discount, long orderId) {
		// The user key is null when the preference is not stored.
		String userKey = Preferences.getInstance().getString("av_user_key", (String) null);

		HashMap<String, String> map = new HashMap<>();
		map.put("transactionType", "transaction");
		map.put("order_id", String.valueOf(orderId));

		subscriptions.add(paymentApi.getPlayStoreRatingData(userKey, map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<PlayStoreRatingData>() {
			@Override
			public void onCompleted() {
				Logger.log("fetched the play store dialog data");
			}

			@Override
			public void onError(Throwable e) {
				Logger.log("error came while fetching the play store dialog data");
			}

			@Override
			public void onNext(PlayStoreRatingData playStoreRatingData) {
				// A dialog appears only when the response names a dialogue type. The same data is
				// passed in to configure it.
				if (playStoreRatingData != null && playStoreRatingData.dialogueType != null) {
					PlayStoreRatingDialogue playStoreRatingDialog = PlayStoreRatingDialogue.newInstance(
							playStoreRatingData.dialogueType, playStoreRatingData);
					playStoreRatingDialog.show(getSupportFragmentManager(), "playStoreDialog");
				}
			}
		}));
	}

	private void extractOrderFields(OrderDetails orderDetails) {
		// With null or empty fields it returns early, leaving operatorName and subscriberNumber as
		// a previous load set them.
		if (orderDetails.fields == null || orderDetails.fields.size() == 0) {
			return;
		}
		for (OrderField orderField : orderResponse.order.fields) {
			switch (orderField.attribute.name) {
			case "Mobile_Operator":
				operatorName = orderField.value;
				break;
			case "DTH_Operator":
				operatorName = orderField.value;
				break;
			case "Mobile_Number":
				subscriberNumber = orderField.value;
				break;
			case "dth_account_no":
				subscriberNumber = orderField.value;
				break;
			case "datacard_number":
				subscriberNumber = orderField.value;
				break;
			case "Circle":
				if (orderField.value != null) {
				}
				break;
			}
		}
	}

	private void hideDealCard() {
		dealOfDayCard.setVisibility(View.GONE);
	}

	private void loadReminderStatus() {
		// Only the first item's category counts. The order must have at least one item, or get(0)
		// throws.
		if (orderResponse.order.items.get(0).product.category.type.equals("postpaid")) {
			// The fixed 3 is the same type code that onDatePickerEvent uses when it saves a
			// reminder.
			Subscription subscription = rechargeRepository.getBillReminder(subscriberNumber, 3)
					.compose(NetworkUtils.withNetworkCheck())
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Subscriber<BillPaymentReminderResponse>() {
						@Override
						public void onCompleted() {

						}

						@Override
						public void onError(Throwable e) {

						}

						@Override
						public void onNext(BillPaymentReminderResponse billPaymentReminderResponse) {
							// The picker is offered only when no reminder exists (null response)
							// or the stored one has isDeleted equal to 1. Errors leave the card
							// hidden.
							if (billPaymentReminderResponse == null || billPaymentReminderResponse.getIsDeleted() == 1) {
								billPaymentLayout.setVisibility(View.GONE);
								showReminderPicker();
								Logger.debug(TAG, "BillPaymentReminderResponse:" + billPaymentReminderResponse);
							}
						}
					});

			subscriptions.add(subscription);
		}
		else {
			Logger.debug(TAG, "RECHARGE TYPE NOT POSTPAID");
		}
	}

	private boolean isDatacardReady() {
		// True only when both the primary and the secondary subscription id differ from -1.
		return isPrimaryDatacardSet() && isSecondaryDatacardSet();
	}

	private boolean isPrimaryDatacardSet() {
		return BalanceManager.getInstance().getPrimarySubscriptionId() != -1;
	}

	private boolean isSecondaryDatacardSet() {
		return BalanceManager.getInstance().getSecondarySubscriptionId() != -1;
	}

	private void showReminderPicker() {
		postpaidReminderCard.setVisibility(View.VISIBLE);
		final DatePicker datePicker = (DatePicker) postpaidReminderCard.findViewById(R.id.postpaid_reminder_datepicker);
		datePicker.hideYear();

		// The list holds two blank tabs (ids 0 and 1), then thirty tabs labelled "1" to "30" (ids
		// 2 to 31), then two blank tabs. Because each later id reads the list size, those last two
		// get ids 32 and 34.
		List<DateTab> tabList = new ArrayList<DateTab>();
		DateTab tabdata = new DateTab(0, "", "", "", null);
		tabList.add(tabdata);
		DateTab tabdata2 = new DateTab(1, "", "", "", null);
		tabList.add(tabdata2);

		for (int i = 1; i <= 30; i++) {
			DateTab data = new DateTab(i + 1, Integer.toString(i), "", "", null);
			tabList.add(data);
		}

		DateTab tabdata3 = new DateTab(tabList.size(), "", "", "", null);
		tabList.add(tabdata3);
		DateTab tabdata4 = new DateTab(tabList.size() + 1, "", "", "", null);
		tabList.add(tabdata4);


		// This logs a size of 34.
		Logger.debug(TAG, "tabList Size: " + tabList.size());
		// onDatePickerEvent parses the selected label with Integer.parseInt, so a labelled day tab
		// must be selected when confirm is pressed.
		datePicker.setPickerDataList(tabList);

		reminderConfirmButton.setEnabled(true);
		// throttleFirst lets through the first click in each 2-second window and drops the rest.
		Observable<Void> clicks = RxView.clicks(reminderConfirmButton).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
		// Each accepted click re-enables the button, then flatMaps into a save request. In RxJava
		// 1 a save error ends this stream, so later clicks go nowhere.
		clicks.throttleFirst(2L, TimeUnit.SECONDS)
				.doOnNext(UpdateActivityVoidAction.create(this))
				.flatMap(UpdateActivityDatePickerFunc.create(this, datePicker))
				.subscribe(new Subscriber<BillPaymentReminderResponse>() {

					@Override
					public void onCompleted() {
						Logger.debug(TAG, "onCompleted called");
					}

					@Override
					public void onError(Throwable e) {
						e.printStackTrace();
						Logger.debug(TAG, "onError called");
						// The toast uses the application context, so it does not depend on this
						// activity still being alive.
						Toast.makeText(ZalretoApplication.getInstanceContext(), "Reminder could not be set",
								Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onNext(BillPaymentReminderResponse billPaymentReminderResponse) {
						if (billPaymentReminderResponse != null) {
							showReminderSetCard(billPaymentReminderResponse);
							// The event is logged only after a non-null save response, using the
							// chosen day label as the analytics label.
							logAnalyticsEvent(R.string.recharge_setpostpaidreminder_setreminder, datePicker
									.getSelectedTabData().getLabel());
						}
					}
				});
	}

	/**
	 * Takes the Void item that RxView click streams emit.
	 */
	void onVoidEvent(Void aVoid) {
		reminderConfirmButton.setEnabled(true);
	}

	Observable<BillPaymentReminderResponse> onDatePickerEvent(DatePicker datePicker, Void aVoid) {

		// The selected label becomes the reminder day, so "15" gives day 15, tied to
		// subscriberNumber and the fixed type 3.
		BillPaymentReminderResponse response = createReminderResponse(Integer.parseInt(datePicker.getSelectedTabData()
				.getLabel()), subscriberNumber, 3);
		Logger.debug(TAG, "object: " + response);

		logAnalyticsEvent(R.string.recharge_setpostpaidreminder_selecteddate, datePicker.getSelectedTabData().getLabel());

		// Returns the save request on io with results on the main thread, ready to be flatMapped
		// from the click stream.
		return rechargeRepository.saveBillReminder(response).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
	}

	private void logAnalyticsEvent(int messageRers, String date) {
		Analytics.AnalyticsEventBuilder reminderAnalytics = new Analytics.AnalyticsEventBuilder(
				ZalretoApplication.getInstance()).setCategory("recharge").setAction(messageRers)
				.setNonInteraction("false").setScreen("recharge_success");
		// The label is attached only for a non-empty date. onClick passes null for the datacard
		// event.
		if (!TextUtils.isEmpty(date)) {
			reminderAnalytics.setLabel(date);
		}
		Analytics.send(reminderAnalytics);
	}

	private void showReminderSetCard(BillPaymentReminderResponse response) {
		Logger.debug(TAG, "showPostpaidReminderSetCard");
		reminderDialogue.setVisibility(View.GONE);
		reminderTickLayout.setVisibility(View.VISIBLE);
		// The suffix comes from the server's day, not the picker. For example, 2 gives "2nd", 23
		// gives "23rd" and 30 gives "30th".
		int reminderDay = response.getReminderDay();
		String selectedDate;
		// Days above 10 take their suffix from the last digit. Days up to 10 check only 1, 2 and
		// 3, so 10 gives "10th".
		if (reminderDay > 10) {
			if (reminderDay % 10 == 1) {
				selectedDate = reminderDay + "st";
			}
			else {
				if (reminderDay % 10 == 2) {
					selectedDate = reminderDay + "nd";
				}
				else {
					if (reminderDay % 10 == 3) {
						selectedDate = reminderDay + "rd";
					}
					else {
						selectedDate = reminderDay + "th";
					}
				}
			}
		}
		else {
			if (reminderDay == 1) {
				selectedDate = reminderDay + "st";
			}
			else {
				if (reminderDay == 2) {
					selectedDate = reminderDay + "nd";
				}
				else {
					if (reminderDay == 3) {
						selectedDate = reminderDay + "rd";
					}
					else {
						selectedDate = reminderDay + "th";
					}
				}
			}
		}
		reminderSetText.setText("We will remind you on " + selectedDate + " of every month! ");
	}

	private BillPaymentReminderResponse createReminderResponse(int date, String subscriberNumber, int rechargeType) {
		BillPaymentReminderResponse response = new BillPaymentReminderResponse(date, subscriberNumber, rechargeType);
		return response;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// The shared subscription set is handed to NetworkUtils.unsubscribe when the screen stops.
		NetworkUtils.unsubscribe(subscriptions);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.refund_to_bank:
			logBankRefundClick();
			startActivity(new Intent(this, AuditActivity.class));
			finish();
			break;
		case R.id.retry_recharge_button:
			// A retryable failure opens the landing screen with CLEAR_TOP and CLEAR_TASK. A
			// non-retryable one only logs the retry click.
			if (isRetryable) {
				Intent intent = new Intent(this, LandingActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intent);
			}
			else {
				logRetryClick();
			}
			// When this is the only activity in its task, the recharge screen is opened so that
			// finishing does not leave the task empty.
			if (isTaskRoot()) {
				startActivity(new Intent(this, RechargeActivityV2.class));
			}
			finish();
			break;

		case R.id.electricityLL:
		case R.id.landlineLL:
		case R.id.moreLL:
		// All bill payment shortcuts lead to the same bill payment screen, and this screen is then closed.
		case R.id.payNowButton:
			BillPaymentHelper.openBillPayment(this);
			logBillPaymentShortcut();
			finish();
			break;
		case R.id.single_button:
			logAnalyticsEvent(R.string.recharge_clicked_activatedatacard, null);
			// Starts the datacard tutorial with from_activity set to false, and this screen stays
			// open.
			Intent intent = new Intent(this, AccessibilityTutorialActivity.class);
			intent.putExtra("from_activity", false);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	private void logBillPaymentShortcut() {
		Analytics.AnalyticsEventBuilder billPayment = new Analytics.AnalyticsEventBuilder(this);
		billPayment.setCategory("recharge").setScreen("recharge_success")
				.setAction(R.string.recharge_success_bill_payment_shortcut_clicked).setLabel(String.valueOf(orderId));
		Analytics.send(billPayment);
	}

	private void logBankRefundClick() {
		Analytics.AnalyticsEventBuilder bankrefundAnalytics = new Analytics.AnalyticsEventBuilder(this);
		bankrefundAnalytics.setCategory("recharge").setScreen("recharge_failure")
				.setAction(R.string.recharge_failed_wantbankrefund_clicked);
		Analytics.send(bankrefundAnalytics);
	}

	private void logRetryClick() {
		Analytics.AnalyticsEventBuilder retryAnalytics = new Analytics.AnalyticsEventBuilder(this);
		retryAnalytics.setCategory("recharge").setScreen("recharge_failure")
				.setAction(R.string.recharge_failed_retryclicked);
		Analytics.send(retryAnalytics);

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		orderId = getIntent().getExtras().getLong("order_id");
	}

	@Override
	public void onEventMainThread(EventMessage event) {
		// A FLASH_MESSAGE event on this path triggers the same reload as the event bus
		// subscription.
		if (event.what == EventCodes.FLASH_MESSAGE) {
			FlashApiMessage.Data data = (FlashApiMessage.Data) event.args[0];
			loadOrderDetails();
		}
	}

	private void logOrderRevenue() {
		Properties propertyMap = new Properties();
		propertyMap.putValue("orderId", orderResponse.order.orderId);
		// Revenue is taken from the first item's price, so the order must have at least one item.
		propertyMap.putValue("total revenue", orderResponse.order.items.get(0).price.amount);
		propertyMap.putValue("discount", orderResponse.order.payment.discount);
	}

	@Override
	public void setMenus(WebFeedConfig webFeedConfig) {

	}

	@Override
	public void reloadPage() {
		// Called through WebViewListener and reloads the page currently in the web view.
		webView.reload();
	}

	@Override
	public void setTitle(String text) {

	}
}
