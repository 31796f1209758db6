/*
 * Custom poll widget that shows a title, a question and a group of radio-button options, and
 * reports the chosen option through an Rx subject. Styling comes from XML attributes that are read
 * once when the view is built. The caller then calls addOptions to create the buttons, fills in
 * their labels with setOptionText and subscribes to getOptionsObservable. Checking a button emits
 * its 1-based position, shows the progress view and disables every option; hideProgress clears the
 * check and enables them again.
 */
package com.valvaro.news.poll;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;
import com.valvaro.news.R;

import rx.subjects.PublishSubject;

public class PollOpinionView extends LinearLayout implements RadioGroup.OnCheckedChangeListener {

    private String questionFont;
    private String optionFont;
    private String titleFont;
    private static final String FONT_REGULAR = "regular";
    private static final String FONT_LIGHT = "light";
    private static final String FONT_SEMIBOLD = "semibold";
    private static final int DEFAULT_TEXT_COLOR = Color.BLACK;
    private static final int DEFAULT_TEXT_SIZE = 15;

    private int optionsTextColor;
    private int questionTextColor;
    private int optionCount;
    private int questionTextSize;
    private int optionTextSize;
    private int titleTextSize;
    private int defaultSelected;
    private int optionsDrawable;

    private RadioGroup optionsGroup;
    private JhampakView progressView;
    private TextView titleView;
    private TextView questionView;
    /**
     * Created in both non-editor constructors; it stays null in the layout editor, where the
     * constructors return early.
     */
    private PublishSubject<Integer> optionsSubject;

    /**
     * Delegates to the two-argument constructor, so defStyle is never applied.
     */
    public PollOpinionView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }

    /**
     * This path has no attributes, so every styling value takes its default.
     */
    public PollOpinionView(Context context) {
        super(context);
        if(isInEditMode())
            return;

        optionsSubject = PublishSubject.create();
        initAttributes(context, null);
    }

    /**
     * Used when the view is inflated from XML; in edit mode nothing is inflated and every view
     * field stays null.
     */
    public PollOpinionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if(isInEditMode())
            return;

        optionsSubject = PublishSubject.create();
        initAttributes(context, attrs);
    }

    /**
     * Reads every attribute before recycling the array, then inflates the layout into this view
     * and styles the question and the title. Sizes are in pixels: with no attribute set, the
     * default 15 gives 15px text, because setTextSize uses COMPLEX_UNIT_PX. With null attrs every
     * getter returns its default and every font is null, which applyFont treats as regular.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PollOpinionView, 0, 0);
        try {
            optionsDrawable = typedArray.getResourceId(R.styleable.PollOpinionView_optionsDrawable, android.R.drawable.btn_radio);
            optionsTextColor = typedArray.getColor(R.styleable.PollOpinionView_optionsTextColor, DEFAULT_TEXT_COLOR);
            questionTextColor = typedArray.getColor(R.styleable.PollOpinionView_questionTextColor, DEFAULT_TEXT_COLOR);
            optionFont = typedArray.getString(R.styleable.PollOpinionView_optionFont);
            questionFont = typedArray.getString(R.styleable.PollOpinionView_quesitonFont);
            defaultSelected = typedArray.getInt(R.styleable.PollOpinionView_defaultSelected, 0);
            questionTextSize = typedArray.getDimensionPixelSize(R.styleable.PollOpinionView_questionTextSize, DEFAULT_TEXT_SIZE);
            optionTextSize = typedArray.getDimensionPixelSize(R.styleable.PollOpinionView_optionTextSize, DEFAULT_TEXT_SIZE);
            titleFont = typedArray.getString(R.styleable.PollOpinionView_titleFont);
            titleTextSize = typedArray.getDimensionPixelSize(R.styleable.PollOpinionView_titleTextSize, DEFAULT_TEXT_SIZE);

        } finally {
            typedArray.recycle();
        }
        LayoutInflater.from(context).inflate(R.layout.tz_poll_opinion_view, this);

        progressView = (JhampakView) findViewById(R.id.poll_progress);
        titleView = (TextView) findViewById(R.id.tv_title);
        questionView = (TextView) findViewById(R.id.tv_question);
        optionsGroup = (RadioGroup) findViewById(R.id.rg_options_group);

        questionView.setTextColor(questionTextColor);
        applyFont(questionView, questionFont);
        questionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, questionTextSize);

        // Clears the group before attaching this view as the listener, so the clear never reaches
        // onCheckedChanged.
        optionsGroup.clearCheck();
        optionsGroup.setOnCheckedChangeListener(this);

        titleView.setTextColor(questionTextColor);
        applyFont(titleView, titleFont);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
    }

    /**
     * Only the first call with a nonzero count adds buttons, and later calls log and return:
     * addOptions(ctx, 4) followed by addOptions(ctx, 3) leaves four buttons. A count of 0 keeps
     * the field at 0, so a later call can still add buttons.
     */
    public void addOptions(Context context, int optionCount) {
        if (this.optionCount != 0) {
            Logger.logObject((Object) "options are already added");
            return;
        }
        this.optionCount = optionCount;
        createOptionButtons(context, optionsGroup);
    }

    /**
     * Each button gets id i, its zero-based index, and an empty StateListDrawable in place of the
     * standard radio circle. optionsDrawable is drawn on its right, and 13dp, converted to pixels,
     * pads it above and below.
     */
    private void createOptionButtons(Context context, RadioGroup optionsGroup) {
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);

        int verticalPadding = AppUtils.dpToPx(13.0F);
        for (int i = 0; i < optionCount; i++) {
            RadioButton radioButton = new RadioButton(context);
            radioButton.setId(i);
            radioButton.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(context, R.color.transparent));
            radioButton.setPadding(0, verticalPadding, 0, verticalPadding);
            radioButton.setButtonDrawable(new StateListDrawable());
            applyOptionFont(radioButton, optionFont);
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, optionTextSize);
            radioButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, optionsDrawable, 0);
            radioButton.setTextColor(optionsTextColor);
            optionsGroup.addView(radioButton, layoutParams);
        }
    }

    /**
     * Matches font names without regard to case. Null, empty or "regular" gives the regular
     * typeface, "light" and "semibold" give their own, and any other name leaves the typeface
     * unchanged.
     */
    private void applyOptionFont(RadioButton radioButton, String font) {
        if (font == null || font.isEmpty() || font.equalsIgnoreCase(PollOpinionView.FONT_REGULAR)) {
            radioButton.setTypeface(ZalretoApplication.regularTypeface);
        } else if (font.equalsIgnoreCase(PollOpinionView.FONT_LIGHT)) {
            radioButton.setTypeface(ZalretoApplication.lightTypeface);
        } else if (font.equalsIgnoreCase(PollOpinionView.FONT_SEMIBOLD)) {
            radioButton.setTypeface(ZalretoApplication.semiboldTypeface);
        }
    }

    /**
     * Uses the same font selection as applyOptionFont, applied to a text view.
     */
    private void applyFont(TextView textView, String userDefinedFont) {
        if (userDefinedFont == null || userDefinedFont.isEmpty() || userDefinedFont.equalsIgnoreCase(PollOpinionView.FONT_REGULAR)) {
            textView.setTypeface(ZalretoApplication.regularTypeface);
        } else if (userDefinedFont.equalsIgnoreCase(PollOpinionView.FONT_LIGHT)) {
            textView.setTypeface(ZalretoApplication.lightTypeface);
        } else if (userDefinedFont.equalsIgnoreCase(PollOpinionView.FONT_SEMIBOLD)) {
            textView.setTypeface(ZalretoApplication.semiboldTypeface);
        }
    }

    public void setQuestionText(String questionText) {
        questionView.setText(questionText);
    }

    /**
     * Position is 1-based, so position 1 sets the first button's text. Position 0, or one past the
     * last button, makes getChildAt return null, and the resulting exception is caught and logged.
     */
    public void setOptionText(@android.support.annotation.IntRange(from = 1) int optionPosition, String optionText) {
        try {
            RadioButton radioButton = (RadioButton) optionsGroup.getChildAt(optionPosition - 1);
            radioButton.setText(optionText);
        } catch (Exception e) {
            Logger.logObject((Object) e);
        }

    }

    public void setPollTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Clears any check, then marks the button as selected. Selected is not the checked state, so
     * nothing is emitted and no progress is shown.
     */
    void setDefaultSelectedOption(@android.support.annotation.IntRange(from = 1) int optionPosition) {

        optionsGroup.clearCheck();
        try {
            RadioButton radioButton = (RadioButton) optionsGroup.getChildAt(optionPosition - 1);
            radioButton.setSelected(true);
        } catch (Exception e) {
            Logger.logObject((Object) e);
        }

    }

    /**
     * Emits a 1-based position each time an option becomes checked; subscribers see only the
     * checks made after they subscribe.
     */
    public PublishSubject<Integer> getOptionsObservable() {
        return optionsSubject;
    }

    /**
     * Runs after every emission, so only one option can be chosen until hideProgress is called.
     */
    public void showProgress() {
        progressView.setVisibility(VISIBLE);
        progressView.start();
        setOptionsEnabled(false);
    }

    /**
     * Clearing the check fires onCheckedChanged, but with no button checked its loop emits
     * nothing; the options then become checkable again.
     */
    public void hideProgress() {
        progressView.setVisibility(GONE);
        optionsGroup.clearCheck();
        setOptionsEnabled(true);
    }

    /**
     * Walks optionCount children, so it does nothing before addOptions and expects the group to
     * hold at least that many buttons.
     */
    private void setOptionsEnabled(boolean value) {
        for(int i = 0; i < optionCount; i ++){
            ((RadioButton) optionsGroup.getChildAt(i)).setEnabled(value);
        }
    }

    /**
     * Ignores checkedId and scans the buttons for the checked one: with three options and the
     * second one checked, it emits 2. When the group is cleared no button is checked, so nothing
     * is emitted.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        try {
            for(int i = 0; i < optionCount; i++){
                RadioButton radioButton = (RadioButton) optionsGroup.getChildAt(i);
                if(radioButton.isChecked()){
                    // Emits the 1-based position of the chosen option
                    optionsSubject.onNext(i + 1);
                    showProgress();
                    break;
                }
            }
        } catch (Exception e) {
            Logger.logObject((Object) e);
        }
    }
}
