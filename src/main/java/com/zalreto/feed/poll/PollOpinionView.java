/*
 * Shows a poll question as a group of radio-button options and reports which option the user
 * picks. Styling is read from the PollOpinionView attributes at construction. The caller then sets
 * the option count once, fills in the title, question and option texts, and subscribes to
 * getOptionsObservable. Checking an option emits its 1-based index and disables all options behind
 * a progress view, until hideProgress clears the check and enables them again.
 */
package com.zalreto.feed.poll;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.IntRange;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zalreto.ZalretoApplication;
import com.zalreto.DimensionUtils;
import com.zalreto.Styleables;
import com.zalreto.directtalk.R;
import com.zalreto.utilities.Logger;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;

import rx.subjects.PublishSubject;

/**
 * 1. use set option count ONLY ONCE!!!
 */
public class PollOpinionView extends LinearLayout implements RadioGroup.OnCheckedChangeListener{

    private TextView titleView;
    private TextView questionView;
    private RadioGroup optionsGroup;
    private JhampakView progressView;
    private int optionCount;
    /**
     * Emits 1-based option indexes; it stays null when the view is built in edit mode.
     */
    private PublishSubject<Integer> selectionSubject;

    private int optionDrawableId;
    private int optionColor;
    private int questionColor;
    private String optionFont;
    private String questionFont;
    private int questionTextSize;
    private int optionTextSize;
    private static final String FONT_REGULAR = "regular";
    private static final String FONT_LIGHT = "light";
    private static final String FONT_SEMIBOLD = "semibold";
    private static final int DEFAULT_COLOR = Color.BLACK;
    private static final int DEFAULT_TEXT_SIZE = 15;
    private String titleFont;
    private int titleTextSize;
    private int pollStyle;

    public PollOpinionView(Context context) {
        super(context);
        // In the layout editor, setup is skipped, which leaves the subject and all child views
        // unset.
        if(!isInEditMode()) {
            selectionSubject = PublishSubject.create();
            // With no attribute set, every attribute takes its default value.
            readAttributes(context, null);
        }
    }

    public PollOpinionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if(!isInEditMode()) {
            selectionSubject = PublishSubject.create();
            readAttributes(context, attrs);
        }
    }

    /**
     * defStyleAttr is not used; styling comes only from attrs and the theme.
     */
    public PollOpinionView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }


    private void readAttributes(Context context, AttributeSet attrs) {
        // Attributes are read by position in the styleable array, so indexes 0 to 9 must match its
        // declared order; the title font is at 9 and the title size at 8. Missing values fall back
        // to the platform radio drawable, black and 15 px.
        TypedArray ta = context.getTheme()
                .obtainStyledAttributes(attrs, Styleables.Styleable.PollOpinionView, 0, 0);
        try {
            optionDrawableId = ta.getResourceId(0, android.R.drawable.btn_radio);
            optionColor = ta.getColor(1, DEFAULT_COLOR);
            questionColor = ta.getColor(2, DEFAULT_COLOR);
            optionFont = ta.getString(3);
            questionFont = ta.getString(4);
            pollStyle = ta.getInt(5,0);
            questionTextSize = ta.getDimensionPixelSize(6, DEFAULT_TEXT_SIZE);
            optionTextSize = ta.getDimensionPixelSize(7,DEFAULT_TEXT_SIZE);
            titleFont = ta.getString(9);
            titleTextSize = ta.getDimensionPixelSize(8,DEFAULT_TEXT_SIZE);

        } finally {
            // Recycling in finally releases the array even if one of the reads throws.
            ta.recycle();
        }

        LayoutInflater.from(context).inflate(R.layout.poll_opinion_view, this);
        progressView = (JhampakView) findViewById(R.id.poll_progress);
        titleView = (TextView) findViewById(R.id.tv_title);
        questionView = (TextView) findViewById(R.id.tv_question);
        optionsGroup = (RadioGroup) findViewById(R.id.rg_options_group);
        questionView.setTextColor(questionColor);
        applyFont(questionView, questionFont);
        questionView.setTextSize(TypedValue.COMPLEX_UNIT_PX,questionTextSize);
        optionsGroup.clearCheck();
        optionsGroup.setOnCheckedChangeListener(this);
        // The title reuses the question colour, since no separate title colour is read.
        titleView.setTextColor(questionColor);
        applyFont(titleView,titleFont);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,titleTextSize);
    }

    public void setOptionCount(Context context, int optionCount) {
        // A zero count leaves this guard open, so only the first non-zero call adds options:
        // setOptionCount(ctx, 3) followed by setOptionCount(ctx, 5) leaves three options and logs
        // on the second call.
        if(this.optionCount != 0) {
            Logger.log((Object) "options are already added");
            return;
        }
        this.optionCount = optionCount;
        addOptions(context, optionsGroup);
    }


    private void addOptions(Context context, RadioGroup group) {
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        int padding = DimensionUtils.dpToPx(13.0F);
        for(int i=0; i<optionCount; i++) {
            RadioButton rb1 = new RadioButton(context);
            // Ids equal the 0-based position, so they run from 0 to optionCount - 1.
            rb1.setId(i);

            rb1.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(context, R.color.transparent));
            rb1.setPadding(0,padding,0,padding);
            // An empty StateListDrawable hides the standard radio circle, and optionDrawableId is
            // drawn on the button's right side instead.
            rb1.setButtonDrawable(new StateListDrawable());
            applyFont(rb1, optionFont);
            rb1.setTextSize(TypedValue.COMPLEX_UNIT_PX,optionTextSize);
            rb1.setCompoundDrawablesWithIntrinsicBounds(0, 0, optionDrawableId, 0);
            rb1.setTextColor(optionColor);
            group.addView(rb1, params);
        }
    }

    /**
     * Null, empty or "regular" in any case selects the regular font, while an unrecognised value
     * leaves the typeface unchanged; the TextView overload below follows the same rules.
     */
    private void applyFont(RadioButton radioButton, String font) {
        if(font == null || font.isEmpty() || font.equalsIgnoreCase(FONT_REGULAR)) {
            radioButton.setTypeface(ZalretoApplication.regularFont);
        } else if(font.equalsIgnoreCase(FONT_LIGHT)) {
            radioButton.setTypeface(ZalretoApplication.lightFont);
        } else if(font.equalsIgnoreCase(FONT_SEMIBOLD)) {
            radioButton.setTypeface(ZalretoApplication.semiboldFont);
        }
    }
    private void applyFont(TextView textView, String font) {
        if(font == null || font.isEmpty() || font.equalsIgnoreCase(FONT_REGULAR)) {
            textView.setTypeface(ZalretoApplication.regularFont);
        } else if(font.equalsIgnoreCase(FONT_LIGHT)) {
            textView.setTypeface(ZalretoApplication.lightFont);
        } else if(font.equalsIgnoreCase(FONT_SEMIBOLD)) {
            textView.setTypeface(ZalretoApplication.semiboldFont);
        }
    }

    public void setQuestionText(String question) {
        questionView.setText(question);
    }
    public void setOptionText(@IntRange(from = 1L) int optionIndex, String text) {
        try {
            // Indexes are 1-based; an out-of-range index makes getChildAt return null, and the
            // resulting exception is caught and logged.
            RadioButton button = (RadioButton) optionsGroup.getChildAt(optionIndex - 1);
            button.setText(text);
        } catch (Exception e) {
            Logger.log((Object) e);
        }
    }

    public void setPollTitle(String title) {
        titleView.setText(title);
    }
    void setDefaultSelectedOption(@IntRange(from = 1L) int optionIndex) {
        optionsGroup.clearCheck();
        try {
            RadioButton button = (RadioButton) optionsGroup.getChildAt(optionIndex - 1);
            // This sets the selected state, not the checked state, so onCheckedChanged does not
            // fire and nothing is emitted.
            button.setSelected(true);
        } catch (Exception e) {
            Logger.log((Object) e);
        }
    }

    public PublishSubject<Integer> getOptionsObservable() {
        return selectionSubject;
    }

    public void showProgress() {
        progressView.setVisibility(VISIBLE);
        progressView.start();
        setOptionsEnabled(false);
    }

    public void hideProgress() {
        progressView.setVisibility(GONE);
        // clearCheck notifies onCheckedChanged, but with no button checked, its scan emits
        // nothing.
        optionsGroup.clearCheck();
        setOptionsEnabled(true);
    }

    private void setOptionsEnabled(boolean isEnabled) {
        // Only optionCount children are visited, so nothing changes before setOptionCount has run.
        for(int i=0; i<optionCount; i++) {
            RadioButton button = (RadioButton) optionsGroup.getChildAt(i);
            button.setEnabled(isEnabled);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        try {
            // The checked button is found by scanning rather than from checkedId; if the third
            // button is checked, 3 is emitted and the options stay locked until hideProgress.
            for (int i = 0; i < optionCount; i++) {
                RadioButton radioButton = (RadioButton) optionsGroup.getChildAt(i);
                if (radioButton.isChecked()) {
                    selectionSubject.onNext(i+1);
                    showProgress();
                    break;
                }
            }
        } catch (Exception e) {
            Logger.log((Object) e);
        }
    }
}
