/*
 * Drives payment-method selection for a cab booking. It stores the options data, picks the
 * server's default option, and shows either a selectable options dialog or a plain title/message
 * dialog. It then submits the user's choice to the BookingRepository. Default and confirmed
 * choices are emitted on paymentOptionsSubject, which callers observe through
 * getPaymentOptionsObservable. setCabBookingOptions must run first, or showPaymentOptions returns
 * false and checkPaymentSelection always passes. The PaymentOrderListener supplies the order id
 * and brackets each submit with loading start and finish calls. The static methods take the
 * presenter as an argument and serve as the targets of the small callback classes created with
 * this.
 */
package com.valvaro.cabs.v2;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.CommonUtils;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.view.TextView;
import com.valvaro.cabs.CabBookingOptionsDialog;
import com.valvaro.cabs.data.BookCabRequest;
import com.valvaro.cabs.data.CabBookingOptionsData;
import com.valvaro.cabs.data.PaymentMethodRequest;
import com.valvaro.cabs.v2.repository.BookingRepository;

import base.shared.res.R;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CabBookingOptionsPresenter {
    private Context context;
    /**
     * Owned by the caller: the dialog-selection and add-payment subscriptions are added here, so
     * unsubscribing it cancels them.
     */
    private CompositeSubscription subscriptions;
    private BookingRepository paymentApi;
    private ClickHandler trackingService;

    //  Payments
    private rx.subjects.PublishSubject<CabBookingOptionsData.CabBookingOption> paymentOptionsSubject;
    /**
     * Stays null until setCabBookingOptions receives non-null data; a later null call does not
     * clear it.
     */
    private CabBookingOptionsData cabBookingOptions;
    /**
     * Built once by loadPaymentOptions and reused, so its selection stream is subscribed only
     * once.
     */
    private CabBookingOptionsDialog cabBookingRequest;
    private PaymentOrderListener listener;
    /**
     * Set from the default option or after a confirmed submit; checkPaymentSelection holds the
     * booking back while options exist and this is null.
     */
    private BookCabRequest.PaymentMethod selectedPaymentMethod;

    public interface PaymentOrderListener {
        String getOrderId();

        void onLoadingStarted();

        void onLoadingFinished();
    }

    public CabBookingOptionsPresenter(Context context, CompositeSubscription subscriptions,
                                      BookingRepository paymentApi, PaymentOrderListener listener) {
        this.context = context;
        this.paymentApi = paymentApi;
        this.subscriptions = subscriptions;
        this.listener = listener;
        // A PublishSubject only reaches current subscribers, so observers must subscribe before
        // setCabBookingOptions to receive the default option.
        this.paymentOptionsSubject = rx.subjects.PublishSubject.create();
        trackingService = ZalretoApplication.getInstance().component().clickHandler();
    }

    public void setCabBookingOptions(@Nullable CabBookingOptionsData cabBookingOptions) {
        // Null data emits a null option to observers and keeps any earlier options.
        if (cabBookingOptions == null) {
            paymentOptionsSubject.onNext((CabBookingOptionsData.CabBookingOption) null);
        } else {
            this.cabBookingOptions = cabBookingOptions;
            selectDefaultPaymentOption(this.cabBookingOptions);
        }
    }

    public boolean showPaymentOptions(boolean isBookNow) {
        if (cabBookingOptions == null) {
            return false;
        }
        // A non-empty list shows the selectable dialog; an empty or null list shows the
        // title/message dialog. Both paths return true.
        if (!StringUtils.isEmptyList(cabBookingOptions.data)) {
            return loadPaymentOptions(isBookNow);
        } else {
            showPaymentDialog();
        }
        return true;
    }

    private boolean loadPaymentOptions(boolean isBookNow) {
        // The dialog keeps the isBookNow of the first call; later calls only reshow it and refresh
        // its options.
        if (cabBookingRequest == null) {
            cabBookingRequest = new CabBookingOptionsDialog(context, cabBookingOptions, isBookNow);
            subscriptions.add(cabBookingRequest.getSelectionSubject()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(OptionSelectHandler.create(this), ErrorReporter.getInstance()));
        }
        if (!cabBookingRequest.isShowing()) {
            cabBookingRequest.show();
        }
        if (cabBookingOptions != null) {
            cabBookingRequest.setBookingOptions(cabBookingOptions);
        }
        return true;
    }

    // Called when an option is picked in the options dialog
    static void onOptionSelected(CabBookingOptionsPresenter presenter,
                                 CabBookingOptionsData.CabBookingOption option) {
        // A null selection is dropped without submitting anything.
        if (option != null) {
            presenter.submitPaymentOption(option);
        }
    }

    private void showPaymentDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.tz_temp_payment_options_dialog, null);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        TextView paymentTitle = (TextView) view.findViewById(R.id.payment_title);
        TextView paymentMessage = (TextView) view.findViewById(R.id.payment_message);
        // Title and message come from the options data, which is the content shown when the list
        // is empty.
        paymentTitle.setText(cabBookingOptions.title);
        paymentMessage.setText(cabBookingOptions.message);
        view.findViewById(R.id.payment_ok).setOnClickListener(ItemClickListener.create(this, alertDialog));
        alertDialog.show();
    }

    // Called when the OK button of the payment dialog is clicked
    static void onPaymentOkClick(CabBookingOptionsPresenter presenter, AlertDialog dialog, View view) {
        presenter.onPaymentOkClicked();
        dialog.dismiss();
    }

    private void handlePaymentError(Throwable error) {
        // Closes the options dialog if it is open and ends the listener's loading state, then
        // toasts the error text when there is one.
        if (cabBookingRequest != null && cabBookingRequest.isShowing()) {
            cabBookingRequest.dismiss();
        }
        notifyPaymentSelected();

        if (error != null) {
            ZalretoApplication.getInstance().showToast(CommonUtils.errorDisplayMessage(error));
        }
    }

    private void selectDefaultPaymentOption(CabBookingOptionsData response) {
        boolean selected = false;
        // Takes the first option whose defaultOption is 1. For example, flags [0,1,1] select only
        // the second option, which gets its dropdown enabled, is emitted and is copied into
        // selectedPaymentMethod.
        for (CabBookingOptionsData.CabBookingOption option : response.data) {
            if (option.defaultOption == 1) {
                option.disableDropdown = false;
                paymentOptionsSubject.onNext(option);
                BookCabRequest.PaymentMethod method = new BookCabRequest.PaymentMethod();
                method.id = option.paymentMethodId;
                method.type = option.type;
                this.selectedPaymentMethod = method;
                selected = true;
                trackPaymentShown(option.paymentName);
                break;
            }
        }
        // With no default, an empty option is emitted and selectedPaymentMethod keeps its earlier
        // value, which may be null.
        if (!selected) {
            trackPaymentShown("");
            paymentOptionsSubject.onNext(new CabBookingOptionsData.CabBookingOption());
        }
    }


    /**
     * Starts the listener's loading state, then sends the order id, method id and payment name.
     * The local selection changes only in onPaymentOptionApplied, after the server accepts.
     */
    private void submitPaymentOption(final CabBookingOptionsData.CabBookingOption option) {
        hideDialog();
        PaymentMethodRequest request = new PaymentMethodRequest();
        request.OrderId = listener.getOrderId();
        request.paymentId = option.paymentMethodId;
        request.paymentType = option.paymentName;
        subscriptions.add(paymentApi.addPaymentMethod(request)
                .subscribe(OptionConfirmHandler.create(this, option), ErrorHandler.create(this)));
    }

    // Called when the server accepted the chosen payment method
    static void onPaymentOptionApplied(CabBookingOptionsPresenter presenter,
                                       CabBookingOptionsData.CabBookingOption option, Void result) {
        presenter.applyPaymentOption(option);
        presenter.notifyPaymentSelected();
    }

    /**
     * Makes the chosen option the only default by paymentMethodId. For example, choosing B in
     * [A,B,C] sets the flags to [0,1,0].
     */
    private void applyPaymentOption(final CabBookingOptionsData.CabBookingOption option) {
        BookCabRequest.PaymentMethod method = new BookCabRequest.PaymentMethod();
        method.id = option.paymentMethodId;
        method.type = option.type;
        this.selectedPaymentMethod = method;
        for (CabBookingOptionsData.CabBookingOption optionData : cabBookingOptions.data) {
            if (option.paymentMethodId.equals(optionData.paymentMethodId)) {
                optionData.defaultOption = 1;
            } else {
                optionData.defaultOption = 0;
            }
        }
        paymentOptionsSubject.onNext(option);
    }

    public Observable<CabBookingOptionsData.CabBookingOption> getPaymentOptionsObservable() {
        return paymentOptionsSubject;
    }

    /**
     * Only tells the listener that loading started.
     */
    private void hideDialog() {
        listener.onLoadingStarted();
    }

    /**
     * Package-visible so the static callbacks can end the loading state.
     */
    final void notifyPaymentSelected() {
        listener.onLoadingFinished();
    }

    public void reset() {
    }

    /**
     * Returns false and opens the options dialog in book-now mode when options exist but none is
     * selected. It returns true otherwise, including when no options were ever set.
     */
    public boolean checkPaymentSelection() {
        if (cabBookingOptions != null && !StringUtils.isEmptyList(cabBookingOptions.data)
                && selectedPaymentMethod == null) {
            loadPaymentOptions(true);
            return false;
        }
        return true;
    }

    final void onPaymentOkClicked() {
        // The OK click is logged with an empty payment name.
        trackPaymentEvent(ZalretoApplication.getInstanceContext().getString(R.string.tz_cabs_payment_option_popup_ok_clicked),
                 "");
    }

    private void trackPaymentShown(String paymentName) {
        trackPaymentEvent(ZalretoApplication.getInstanceContext().getString(R.string.tz_cabs_payment_selector_shown),
                paymentName);
    }

    /**
     * Every payment event uses category cabs, the event text as description and the payment name
     * as desc1.
     */
    private void trackPaymentEvent(String eventDesc, String paymentName) {
        ClickHandler.ClickEventBuilder builder = new ClickHandler.ClickEventBuilder();
        builder.setEventCategory("cabs")
                .setEventDesc(eventDesc)
                .setDesc1(paymentName);
        trackingService.onBasicClick(builder);
    }

    // Called when adding the payment method failed
    static void onPaymentFailed(CabBookingOptionsPresenter presenter, Throwable error) {
        presenter.handlePaymentError(error);
    }
}
