/*
 * Shows booking options in an AlertDialog and reports the user's pick as a stream. Given no
 * options, it opens on a loader, and setBookingOptions later swaps in the list. A row click emits
 * the chosen option on selectionSubject, tracks an analytics event and then dismisses the dialog.
 * Views are bound before the dialog is created, and the list's click listener calls back into the
 * static onOptionItemClick with this dialog.
 */
package com.valvaro.cabs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import app.cabs.res.R;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.AnalyticsHelper;
import com.linearlistview.LinearListView;
import com.valvaro.cabs.data.CabBookingOptionsData;

public class CabBookingOptionsDialog {
    /**
     * Analytics source values, chosen by isBookNow when a click is tracked.
     */
    static final String BOOK_NOW_SOURCE = "book_now";
    static final String PAYMENT_SELECTOR_SOURCE = "payment_selector";
    private final AlertDialog dialog;
    CabBookingOptionsData bookingOptions;
    private LinearListView optionsListView;
    private View loaderView;
    private Context context;
    boolean isBookNow;
    /**
     * A PublishSubject delivers only to subscribers present at emission, so callers must subscribe
     * through getSelectionSubject before a row can be clicked.
     */
    rx.subjects.PublishSubject<CabBookingOptionsData.CabBookingOption> selectionSubject = rx.subjects.PublishSubject.create();

    public CabBookingOptionsDialog(Context context, CabBookingOptionsData bookingOptions, boolean isBookNow) {
        this.context = context;
        this.bookingOptions = bookingOptions;
        this.isBookNow = isBookNow;
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        // The context must be an Activity because its inflater is used. Any other Context fails
        // this cast.
        View layout = ((Activity) context).getLayoutInflater().inflate(R.layout.tz_booking_method_options_layout, null);
        bindViews(layout);
        dialogBuilder.setView(layout);
        this.dialog = dialogBuilder.create();
        if (StringUtils.isNull(bookingOptions)) {
            setLoading(true);
        } else {
            showOptions(bookingOptions);
        }
    }

    private void bindViews(View layout) {
        this.loaderView = layout.findViewById(R.id.jv_loader);
        this.optionsListView = (LinearListView) layout.findViewById(R.id.options_list_view);
        this.optionsListView.setOnItemClickListener(CabsListItemClickListener.create(this));
    }

    // Publishes the picked option, tracks the click and closes the dialog.
    static void onOptionItemClick(CabBookingOptionsDialog optionsDialog, LinearListView listView, View view, int position, long id) {
        // Indexes bookingOptions.data by row position, which lines up because the adapter was
        // built from the same list. Subscribers get the option before the event is tracked and the
        // dialog closes.
        optionsDialog.selectionSubject.onNext(optionsDialog.bookingOptions.data.get(position));
        AnalyticsHelper.EventBuilder event = new AnalyticsHelper.EventBuilder(ZalretoApplication.getInstanceContext());
        event.setCategory("cabs");
        event.setAction(R.string.tz_cabs_payment_option_clicked);
        event.setLabel("uber");
        event.setValue(optionsDialog.bookingOptions.data.get(position).type);
        event.setSource(optionsDialog.isBookNow ? BOOK_NOW_SOURCE : PAYMENT_SELECTOR_SOURCE);
        AnalyticsHelper.track(event);
        optionsDialog.dismiss();
    }

    private void setLoading(boolean isLoading) {
        ViewUtils.setVisibleOrHidden(this.loaderView, isLoading);
        ViewUtils.setVisibility(this.optionsListView, isLoading ? 4 : 0);
    }

    /**
     * Hides the loader and installs a new adapter on each call, so a second call replaces the rows
     * instead of adding to them.
     */
    private void showOptions(CabBookingOptionsData bookingOptions) {
        setLoading(false);
        CabBookingOptionsAdapter adapter = new CabBookingOptionsAdapter(this.context, bookingOptions.data);
        this.optionsListView.setAdapter(adapter);
    }

    public void setBookingOptions(CabBookingOptionsData options) {
        this.bookingOptions = options;
        showOptions(this.bookingOptions);
    }

    public rx.Observable<CabBookingOptionsData.CabBookingOption> getSelectionSubject() {
        return this.selectionSubject;
    }

    public boolean isShowing() {
        return this.dialog.isShowing();
    }

    public void show() {
        this.dialog.show();
    }

    public void dismiss() {
        // Dismissing only while showing lets this be called again, for example after a click
        // already closed the dialog.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
