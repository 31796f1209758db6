/*
 * Shows a text-entry dialog whose title and button labels come from a ReasonOption. It reports the
 * outcome on a PublishSubject as a TextInputResult carrying a type and the typed text. A text
 * watcher enables the submit button only once the input passes a minimum length. Both buttons
 * reach the static click handlers through small listener classes, which emit a result and dismiss.
 * Subscribe through getResultObservable before showing, since a PublishSubject does not replay.
 */
package com.valvaro.cabs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.cabs.data.ReasonOption;

public class TextInputDialog {

    AlertDialog dialog;
    rx.subjects.PublishSubject<TextInputResult> resultSubject = rx.subjects.PublishSubject.create();
    /**
     * These are the type values carried by TextInputResult: submit is 1 and cancel is 2.
     */
    private static final int TYPE_SUBMIT = 1;
    private static final int TYPE_CANCEL = 2;

    public static class TextInputResult {
        public int type;
        public String text;

        public TextInputResult(int type, String text) {
            this.text = text;
            this.type = type;
        }
    }

    public TextInputDialog(Context context, @android.support.annotation.Nullable final ReasonOption reasonOption) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The context must be an Activity, since it is cast to reach its layout inflater.
        Activity activity = (Activity) context;
        int layout = R.layout.tz_text_intput_dialog;
        View view = activity.getLayoutInflater().inflate(layout, null);
        builder.setView(view);
        final TextInputEditText inputEditText = (TextInputEditText) view.findViewById(R.id.text_input_text);
        TextView titleView = (TextView) view.findViewById(R.id.text_input_title);
        ViewUtils.setTextOrVisibility(titleView, reasonOption.title, View.GONE);

        final Button submitButton = (Button) view.findViewById(R.id.text_input_submit);
        Button cancelButton = (Button) view.findViewById(R.id.text_input_cancel);
        View cancelLayout = view.findViewById(R.id.cancel_layout);

        Editable editable = inputEditText.getText();
        // Submit starts disabled when the initial text is shorter than five characters.
        if (editable != null && editable.length() < 5) {
            submitButton.setEnabled(false);
        }

        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Submit is enabled only above five characters. Five keeps it disabled, six
                // enables it, and deleting back to five disables it again.
                if (s.length() > 5) {
                    submitButton.setEnabled(true);
                } else {
                    submitButton.setEnabled(false);
                }
            }
        });

        submitButton.setOnClickListener(TextInputSubmitListener.create(this, inputEditText));
        cancelButton.setOnClickListener(TextInputCancelListener.create(this, inputEditText));

        // The first cta entry labels submit, so cta must hold at least one entry. The layout's own
        // label stays when that title is empty.
        String submitText = reasonOption.cta.get(0).title;
        if (!TextUtils.isEmpty(submitText)) {
            submitButton.setText(submitText);
        }
        // The second entry, when present, labels cancel and shows the cancel layout, and an empty
        // title hides that layout. With a single entry the layout keeps its default visibility.
        if (reasonOption.cta.size() > 1) {
            String cancelText = reasonOption.cta.get(1).title;
            if (!TextUtils.isEmpty(cancelText)) {
                cancelButton.setText(cancelText);
                cancelLayout.setVisibility(View.VISIBLE);
            } else {
                cancelLayout.setVisibility(View.GONE);
            }
        }
        dialog = builder.create();
    }

    static void onSubmitClick(TextInputDialog dialog, TextInputEditText input, View view) {
        // Emits and dismisses only while the clicked view is enabled.
        if (view.isEnabled()) {
            dialog.resultSubject.onNext(new TextInputResult(TYPE_SUBMIT, input.getText().toString()));
            dialog.dismiss();
        }
    }

    static void onCancelClick(TextInputDialog dialog, TextInputEditText input, View view) {
        if (view.isEnabled()) {
            dialog.resultSubject.onNext(new TextInputResult(TYPE_CANCEL, input.getText().toString()));
            dialog.dismiss();
        }
    }

    public void show(final String source) {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public rx.subjects.PublishSubject<TextInputResult> getResultObservable() {
        return resultSubject;
    }
}
