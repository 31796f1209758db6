/*
 * Inflates a hinted text input into a container and, when a CompositeSubscription is given,
 * validates it as the user types. The constructor inflates the view and adds it to the container.
 * It may apply half-screen params, then sets the text, the hint and the numeric type. Last, it
 * subscribes to debounced text changes, throttled to at most one per 800 ms; each emission runs
 * validate through TextInputValidateAction. validate and showError both drive the
 * TextInputLayout's error state, the first from the config's validator and the second from a
 * caller's message.
 */
package com.zalreto.centraltravellerprofile.customview;

import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalreto.AppResources;
import com.zalreto.centraltravellerprofile.callbacks.ErrorCallback;
import com.zalreto.centraltravellerprofile.validator.BaseValidator;
import com.zalreto.centraltravellerprofile.model.FormField;
import com.zalreto.centraltravellerprofile.model.StatusResult;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.EditText;
import in.garmefen.DebugLog;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

public class TextInputField implements ErrorCallback {
    private final String logTag = AppUtils.appendClassName("generic", this);
    private final TextInputFieldConfig config;
    private TextInputLayout inputLayout;

    public TextInputField(TextInputFieldConfig config) {
        this.config = config;
        inflateView();
    }

    private void inflateView() {
        View view = LayoutInflater.from(config.container.getContext()).inflate(AppResources.LayoutRes.tz_zalreto_text_input_layout, config.container, false);
        inputLayout = (TextInputLayout) view.findViewById(AppResources.IdRes.text_input_layout);
        inputLayout.setHintAnimationEnabled(true);
        inputLayout.setHintEnabled(true);

        // Params are applied after this, and to the TextInputLayout found by id rather than to the
        // inflated root.
        config.container.addView(view);
        applyLayoutParams(inputLayout);
        bindText();
    }


    private void applyLayoutParams(ViewGroup view) {
        // Here inputType 7 selects the half-screen size; any other value keeps the inflated
        // params. It is not an Android InputType value.
        if (config.inputType == 7) {
            view.setLayoutParams(createLayoutParams());
        }
    }

    private LinearLayout.LayoutParams createLayoutParams() {
        int screenWidth = AppUtils.getScreenWidthDp(config.container.getContext());
        // Half the screen width less 16 dp: on a 360 dp screen, 180 - 16 = 164 dp wide and 75 dp
        // tall, with a 4 dp right margin.
        int viewWidth = (screenWidth / 2) - (8 + 8);

        int viewHeight = 75;
        LinearLayout.LayoutParams layoutParams = new
                LinearLayout.LayoutParams(AppUtils.dpToPxSystem(viewWidth),
                AppUtils.dpToPxSystem(viewHeight));
        layoutParams.setMargins(0, 0, AppUtils.dpToPxSystem(4), 0);
        return layoutParams;
    }

    private void bindText() {
        inputLayout.getEditText().setText(config.text);
        inputLayout.setHint(config.hint);
        // Replaces the whole input type with plain numbers; when the flag is false the layout's
        // own type stays.
        if (config.numericInput) {
            inputLayout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        bindValidation();
    }

    private void bindValidation() {
        // Without a subscription there is no live validation, and validate runs only when called
        // directly.
        if (StringUtils.isNotNull(config.subscriptions)) {
            // After the debounce emits, throttleFirst drops further emissions for 800 ms, so rapid
            // edits trigger validation at most once in that window.
            config.subscriptions.add(ViewObservables.debouncedTextChanges(inputLayout
                    .getEditText()).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe
                    (TextInputValidateAction.create(this)));
        }
    }

    public EditText getEditText() {
        // The cast holds only when the inflated layout contains the project's EditText subclass.
        return (EditText) inputLayout.getEditText();
    }

    public String getText() {
        return inputLayout.getEditText().getText().toString().trim();
    }

    final void validate() {
        // A null validator turns validate into a no-op and leaves any current error in place.
        if (StringUtils.isNotNull(config.validator)) {
            // Validates the whole TextInputLayout, unlike DateInputField, whose validator reads
            // the edit text.
            StatusResult result = config.validator.validateView(inputLayout);
            if (!result.success) {
                inputLayout.setErrorEnabled(true);
                inputLayout.setError(result.message);
                DebugLog.log("isValid:" + result.success + " errMsg:" + result.message);
            } else {
                inputLayout.setErrorEnabled(false);
                inputLayout.setError(result.message);
            }
        }
    }

    @Override
    public void showError(String error) {
        if (!StringUtils.isBlank(error)) {
            inputLayout.setErrorEnabled(true);
            inputLayout.setError(error);
            inputLayout.requestFocus();
        } else {
            inputLayout.setErrorEnabled(false);
            inputLayout.setError("");
        }
    }

    /**
     * Must be complete before it is passed to TextInputField, whose constructor reads every field
     * once.
     */
    public static class TextInputFieldConfig implements Serializable {
        private rx.subscriptions.CompositeSubscription subscriptions;
        private int maxLength = 50;
        private boolean numericInput = false;
        private BaseValidator validator;
        private ViewGroup container;
        private int inputType;
        private String text;
        private String hint;
        private FormField model;

        public TextInputFieldConfig(ViewGroup container, rx.subscriptions.CompositeSubscription subscription) {
            this.container = container;
            this.subscriptions = subscription;
        }

        public TextInputFieldConfig setModel(FormField model) {
            this.model = model;
            return this;
        }

        public TextInputFieldConfig setText(String text) {
            this.text = text;
            return this;
        }

        public TextInputFieldConfig setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public TextInputFieldConfig setValidator(BaseValidator validator) {
            this.validator = validator;
            return this;
        }

        /**
         * Replaces the container given to the constructor; it has effect only when called before
         * the field is built.
         */
        public TextInputFieldConfig setContainer(@NonNull ViewGroup container) {
            this.container = container;
            return this;
        }

        public TextInputFieldConfig setNumericInput(boolean numericInput) {
            this.numericInput = numericInput;
            return this;
        }

        public TextInputFieldConfig setMaxLength(int maxLength) {
            this.maxLength = maxLength;
            return this;
        }

        public TextInputFieldConfig setInputType(int inputType) {
            this.inputType = inputType;
            return this;
        }
    }
}
