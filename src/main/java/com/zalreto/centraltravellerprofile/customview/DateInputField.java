/*
 * Builds a date field inside a caller-supplied container. The field is not typed into: a tap opens
 * a ValvaroDatePicker, and the field's text holds the picked date in ddMMMyyyy form. The
 * constructor inflates and sizes the view, then sets the hint, the initial text and the click and
 * focus flags. It then adds two throttled click subscriptions to the config's
 * CompositeSubscription, so the caller owns them and must unsubscribe them. Before each opening,
 * the current text is parsed back into the config, so the picker starts on the shown date within
 * the validator's range. The picker calls onDateSet, which keeps the new text only if the
 * validator accepts it.
 */
package com.zalreto.centraltravellerprofile.customview;

import android.app.DatePickerDialog;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.zalreto.AppResources;
import com.zalreto.centraltravellerprofile.callbacks.ErrorCallback;
import com.zalreto.centraltravellerprofile.validator.BaseValidator;
import com.zalreto.centraltravellerprofile.validator.DateValidator;
import com.zalreto.centraltravellerprofile.model.StatusResult;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.rx.ViewObservables;

import java.io.Serializable;
import java.util.Date;

/**
 * Date text field that opens a ValvaroDatePicker on click and shows the chosen date in ddMMMyyyy
 * form.
 */
public class DateInputField implements DatePickerDialog.OnDateSetListener, ErrorCallback, Serializable {
    private final String logTag = AppUtils.appendClassName("generic", this);
    /**
     * Shared with the caller: showPicker writes selectedDate and initialDate back into this
     * object.
     */
    private final DateInputFieldConfig config;
    private TextInputLayout inputLayout;

    public DateInputField(DateInputFieldConfig config) {
        this.config = config;

        inflateView();
    }

    private void inflateView() {
        View view = LayoutInflater.from(config.container.getContext()).inflate(AppResources
                .LayoutRes.tz_zalreto_text_input_layout, config.container, false);
        // The params the inflater generated from the container are replaced below in both
        // branches.
        config.container.addView(view);

        // Layout type 8 sizes the field to half the screen; any other value gives a fixed 165 by
        // 65 dp.
        if (config.layoutType == 8) {
            view.setLayoutParams(createLayoutParams());
        } else {
            view.setLayoutParams(new LinearLayout.LayoutParams(AppUtils.dpToPxSystem(165),
                    AppUtils.dpToPxSystem(65)));
        }
        bindInput(view);
    }

    private LinearLayout.LayoutParams createLayoutParams() {
        int screenWidth = AppUtils.getScreenWidthDp(config.container.getContext());
        // Half the screen width less 24 dp: on a 360 dp screen, 180 - 24 = 156 dp wide and 75 dp
        // tall.
        int viewWidth = (screenWidth / 2) - (12 + 12);

        int viewHeight = 75;
        LinearLayout.LayoutParams layoutParams = new
                LinearLayout.LayoutParams(AppUtils.dpToPxSystem(viewWidth),
                AppUtils.dpToPxSystem(viewHeight));
        layoutParams.setMargins(AppUtils.dpToPxSystem(4), 0, 0, 0);
        return layoutParams;
    }

    private void bindInput(View view) {
        inputLayout = (TextInputLayout) view.findViewById(AppResources.IdRes.text_input_layout);
        inputLayout.setHintAnimationEnabled(true);
        inputLayout.setHint(config.hint);
        populate(config);
    }

    private void populate(DateInputFieldConfig config) {
        // Only a non-null preset date is shown; otherwise the field starts empty with just the
        // hint.
        if (StringUtils.isNotNull(config.selectedDate)) {
            inputLayout.getEditText().setText(AppUtils.formatDateWithPattern(config.selectedDate
                    .getTime(), AppUtils.DatePattern.ddMMMyyyy));
        }
        // The defaults (clickable, not focusable) keep the keyboard closed, so a tap opens the
        // picker instead of starting an edit.
        inputLayout.getEditText().setClickable(config.clickable);
        inputLayout.getEditText().setFocusable(config.focusable);
        subscribeEvents();
    }

    private void subscribeEvents() {
        // Clicks on the outer layout and on the edit text each open the picker; errors from either
        // stream are only logged.
        config.subscriptions.add(ViewObservables.throttledClicks(inputLayout).subscribe(DateSetAction.create
                (this), ThrowableLogger.getInstance()));
        config.subscriptions.add(ViewObservables.throttledClicks(inputLayout.getEditText()).subscribe
                (DateTapAction.create(this), ThrowableReporter.getInstance()));
    }

    /**
     * Runs on each throttled click; the Void argument is the click event and is not read.
     */
    void showPicker(Void aVoid) {
        String dateStr = inputLayout.getEditText().getText().toString().trim();
        // A blank field leaves selectedDate and initialDate unchanged, so the picker opens on a
        // preset initial date, or on today when that is null.
        if (!StringUtils.isBlank(dateStr)) {
            // Parsing the text each time makes the field's text, not the last onDateSet call, the
            // source of the picker's start date.
            config.selectedDate = AppUtils.parseDate(AppUtils.DatePattern.ddMMMyyyy, dateStr);
            config.initialDate = config.selectedDate;
        }

        // This field is the picker's listener, and DatePickerConfig goes into the fragment's
        // Bundle as Serializable; that is why this class implements Serializable.
        ValvaroDatePicker fragment = ValvaroDatePicker.newInstance(new ValvaroDatePicker.DatePickerConfig(this,
                config.initialDate).setMinDate(config.minDate).setMaxDate(config.maxDate));
        fragment.show(config.fragmentManager, ValvaroDatePicker.class.getSimpleName());
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // The newly picked date is written into the field first, and that text is validated.
        Date date = AppUtils.buildDate(year, month, day);
        String previousText = inputLayout.getEditText().getText().toString();
        inputLayout.getEditText().setText(AppUtils.formatDateWithPattern(date.getTime(),
                AppUtils.DatePattern.ddMMMyyyy));
        // The validator reads the text just written, so it judges the new date in the ddMMMyyyy
        // form the user sees.
        StatusResult result = config.validator.validateView(inputLayout.getEditText());
        if (result.success) {
            inputLayout.setErrorEnabled(false);
        } else {
            // A rejected date is undone by restoring the earlier text, so the field keeps its last
            // accepted value and shows the validator's message.
            inputLayout.getEditText().setText(previousText);
            inputLayout.setErrorEnabled(true);
            inputLayout.setError(result.message);
        }
    }

    /**
     * Trimmed field text; it is empty when no date has been picked or preset.
     */
    public String getText() {
        return inputLayout.getEditText().getText().toString().trim();
    }

    @Override
    public void showError(String error) {
        // A non-blank message shows the error and moves focus to the field; a blank one clears the
        // error.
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
     * Must be fully set before it is passed to DateInputField, whose constructor reads it once;
     * afterwards only selectedDate and initialDate change.
     */
    public static class DateInputFieldConfig implements Serializable {
        private rx.subscriptions.CompositeSubscription subscriptions;
        private BaseValidator validator;
        private Date selectedDate;
        private Date minDate;
        private Date maxDate;
        private Date initialDate;
        private ViewGroup container;
        private FragmentManager fragmentManager;
        /**
         * 8 selects the half-screen size; the default 0 gives the fixed size.
         */
        private int layoutType;
        private String hint;
        private boolean focusable = false;
        private boolean clickable = true;

        public DateInputFieldConfig(ViewGroup container, FragmentManager fragmentManager,
                                    BaseValidator validator, rx.subscriptions.CompositeSubscription subscriptions) {
            this.container = container;
            this.fragmentManager = fragmentManager;
            this.validator = validator;
            this.subscriptions = subscriptions;

            // Runs after validator is assigned, so a DateValidator's range becomes the picker's
            // bounds; any other validator leaves both bounds null and the picker unbounded.
            initDateRange();
        }

        private void initDateRange() {
            if (validator instanceof DateValidator) {
                minDate = ((DateValidator) validator).getMinDate();
                maxDate = ((DateValidator) validator).getMaxDate();
            }
        }

        public DateInputFieldConfig setClickable(boolean clickable) {
            this.clickable = clickable;
            return this;
        }

        public DateInputFieldConfig setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public DateInputFieldConfig setInitialDate(Date initialDate) {
            this.initialDate = initialDate;
            return this;
        }

        public DateInputFieldConfig setSelectedDate(Date selectedDate) {
            this.selectedDate = selectedDate;
            return this;
        }

        public DateInputFieldConfig setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public DateInputFieldConfig setLayoutType(int layoutType) {
            this.layoutType = layoutType;
            return this;
        }
    }
}
