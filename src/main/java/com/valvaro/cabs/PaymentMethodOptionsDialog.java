/*
 * Shows a dialog that offers payment methods from a PaymentMethodOptions object and reports the
 * user's choice as an index on a PublishSubject. The list starts with at most the first two
 * methods; when there are more, a button appends the rest. A row click emits its position, sends
 * analytics events and dismisses; the back key or a cancel emits -1 instead. show records the
 * source and sends events describing the options shown.
 */
package com.valvaro.cabs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.view.TextView;
import com.linearlistview.LinearListView;
import com.valvaro.cabs.data.PaymentMethodOptions;

import java.util.ArrayList;
import java.util.List;

public class PaymentMethodOptionsDialog {

    private final AlertDialog dialog;
    /**
     * Emits an index into options.paymentMethods for a chosen row, or -1 when the dialog is left
     * with the back key or cancelled.
     */
    private final rx.subjects.PublishSubject<Integer> selectionSubject = rx.subjects.PublishSubject.create();
    private PaymentMethodOptions options;
    private PaymentOptionsAdapter adapter;
    private TextView otherMethodsView;
    /**
     * Set by the constructor and set again by show.
     */
    private String source;

    public PaymentMethodOptionsDialog(Context context, PaymentMethodOptions options, @android.support.annotation.DrawableRes int icon, String source) {
        this.options = options;

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The context must be an Activity, since it is cast to reach its layout inflater.
        Activity activity = (Activity) context;
        int layout = R.layout.tz_uber_payment_options_layout;
        View view = activity.getLayoutInflater().inflate(layout, null);
        builder.setView(view);
        this.source = source;

        LinearListView optionsListView = (LinearListView) view.findViewById(R.id.options_list_view);
        TextView titleView = (TextView) view.findViewById(R.id.dialog_title);
        ImageView imageView = (ImageView) view.findViewById(R.id.error_image);
        TextView subTextView = (TextView) view.findViewById(R.id.dialog_description);
        otherMethodsView = (TextView) view.findViewById(R.id.other_payment_methods);

        imageView.setImageResource(icon);
        // Only the first two methods are listed at first. If the options hold fewer than two,
        // all of them are listed.
        adapter = new PaymentOptionsAdapter(context, getMethodsInRange(0, Math.min(2, options.paymentMethods.size())));
        optionsListView.setAdapter(adapter);

        setupOtherMethodsButton();

        // Title and subtext keep the layout's own text when the options leave them empty or null.
        if (!TextUtils.isEmpty(this.options.title)) {
            titleView.setText(this.options.title);
        }
        if (!TextUtils.isEmpty(this.options.subtext)) {
            subTextView.setText(this.options.subtext);
        }
        optionsListView.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {
                // The row position is used as the index into options.paymentMethods, both here and
                // in the lookups below.
                selectionSubject.onNext(position);
                // source here is the constructor's parameter, not the field that show later
                // updates, so this check uses the value given at construction.
                if ("invalid_payment".equals(source) || "invalid_payment_method".equals(source)) {
                    ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                            .setEventDescFromResource(R.string.tz_cabs_invalid_payment_popup_cta_clicked)
                            .setDesc1(PaymentMethodOptionsDialog.this.options.paymentMethods.get(position).description));
                }
                // A null subtext is sent as an empty string.
                String subText = PaymentMethodOptionsDialog.this.options.subtext != null ? PaymentMethodOptionsDialog.this.options.subtext : "";
                String description = PaymentMethodOptionsDialog.this.options.paymentMethods.get(position).description;
                trackErrorPaymentOption(description, subText);
                dismiss();
            }
        });
        dialog = builder.create();
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                boolean state = false;
                // Only the key-down of back is handled, and returning true consumes it. dismiss,
                // unlike cancel, does not run the cancel listener, so this path emits -1 once.
                if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    selectionSubject.onNext(-1);
                    dismiss();
                    state = true;
                }
                return state;
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // Covers other ways the dialog gets cancelled; a plain dismiss does not reach
                // here.
                selectionSubject.onNext(-1);
            }
        });
    }

    private void setupOtherMethodsButton() {
        // The button appears only with three or more methods, since the first list already shows
        // two or fewer in full. For example, with five methods, rows 0 and 1 show at first; the
        // click appends methods 2, 3 and 4 and hides the button.
        if (options.paymentMethods.size() > 2) {
            otherMethodsView.setVisibility(View.VISIBLE);
            otherMethodsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.addOptions(getMethodsInRange(2, options.paymentMethods.size()));
                    otherMethodsView.setVisibility(View.GONE);
                }
            });
        }
    }

    public rx.Observable<Integer> getSelectionObservable() {
        return selectionSubject;
    }

    public void show(final String source) {
        this.source = source;
        dialog.show();
        // These two source values send an extra event, on top of the general options-shown event
        // below.
        if ("invalid_payment".equals(source) || "invalid_payment_method".equals(source)) {
            ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                    .setEventCategory("cabs")
                    .setEventDescFromResource(R.string.tz_cabs_invalid_payment_popup_shown));
        }

        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("cabs");
        eventBuilder.setEventDescFromResource(R.string.tz_cabs_uber_error_payment_options_shown);
        final StringBuilder sb = new StringBuilder();
        // Each description is followed by " | ", so two methods described A and B give "A | B | ".
        for (PaymentMethodOptions.PaymentMethodOption option : options.paymentMethods) {
            sb.append(option.description);
            sb.append(" | ");
        }
        eventBuilder.setDesc2(sb.toString());
        ClickEvents.sendBasicClick(eventBuilder);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Copies the methods from start up to but not including end. The list comes back empty when
     * start is not below end.
     */
    private List<PaymentMethodOptions.PaymentMethodOption> getMethodsInRange(int start, int end) {
        final List<PaymentMethodOptions.PaymentMethodOption> methods = new ArrayList<>();
        for (int i = start; i < end; i++) {
            methods.add(options.paymentMethods.get(i));
        }
        return methods;
    }

    /**
     * Sends the subtext as the first description and the method's description as the second.
     */
    private void trackErrorPaymentOption(String description, String subText) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("cabs");
        eventBuilder.setEventDescFromResource(R.string.tz_cabs_uber_error_cta);
        eventBuilder.setDesc1(subText);
        eventBuilder.setDesc2(description);

        ClickEvents.sendBasicClick(eventBuilder);
    }

}
