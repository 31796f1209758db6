/*
 * Custom poll widget that shows the title, the question and one result row per option, each row
 * holding an option label, a result label and a progress bar. Styling is read once from the same
 * attribute set that PollOpinionView uses. setOptionCount must be called before the per-option
 * setters, because it inflates the rows those setters look up by position.
 */
package com.valvaro.news.poll;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.Logger;
import com.zalreto.view.TextView;
import com.valvaro.news.R;

public class PollResultView extends LinearLayout {

    private TextView titleView;
    private TextView questionView;

    private String questionFont;
    private String optionFont;
    private String titleFont;

    private static final String FONT_REGULAR = "regular";
    private static final String FONT_LIGHT = "light";
    private static final String FONT_SEMIBOLD = "semibold";
    private static final int DEFAULT_TEXT_COLOR = Color.BLACK;
    private static final int DEFAULT_TEXT_SIZE = 15;

    private int optionTextColor;
    private int questionTextColor;
    private int optionCount;
    private int questionTextSize;
    private int optionTextSize;
    private int titleTextSize;

    /**
     * Holds the result rows in option order, so child i is the row for option i + 1.
     */
    private LinearLayout resultContainer;

    /**
     * Delegates so the layout is inflated with default attribute values.
     */
    public PollResultView(Context context) {
        this(context, null);
    }

    /**
     * In edit mode the attributes and the layout are skipped, which leaves every view field null.
     */
    public PollResultView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if(isInEditMode())
            return;

        initAttributes(context, attrs);
    }

    /**
     * Delegates without defStyle, so only attrs take effect.
     */
    public PollResultView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }

    /**
     * Stores the option colour, fonts and sizes for the rows built later; sizes default to 15 and
     * are applied as pixels. Unlike PollOpinionView, it reads no drawable and no default
     * selection.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PollOpinionView, 0, 0);
        try {
            optionTextColor = typedArray.getColor(R.styleable.PollOpinionView_optionsTextColor, DEFAULT_TEXT_COLOR);
            questionTextColor = typedArray.getColor(R.styleable.PollOpinionView_questionTextColor, DEFAULT_TEXT_COLOR);
            optionFont = typedArray.getString(R.styleable.PollOpinionView_optionFont);
            questionFont = typedArray.getString(R.styleable.PollOpinionView_quesitonFont);
            questionTextSize = typedArray.getDimensionPixelSize(R.styleable.PollOpinionView_questionTextSize, DEFAULT_TEXT_SIZE);
            optionTextSize = typedArray.getDimensionPixelSize(R.styleable.PollOpinionView_optionTextSize, DEFAULT_TEXT_SIZE);
            titleFont = typedArray.getString(R.styleable.PollOpinionView_titleFont);
            titleTextSize = typedArray.getDimensionPixelSize(R.styleable.PollOpinionView_titleTextSize, DEFAULT_TEXT_SIZE);

        } finally {
            typedArray.recycle();
        }

        LayoutInflater.from(context).inflate(R.layout.tz_poll_result_view, this);

        resultContainer = (LinearLayout) findViewById(R.id.result_container);
        titleView = (TextView) findViewById(R.id.tv_title);
        questionView = (TextView) findViewById(R.id.tv_question);

        questionView.setTextColor(questionTextColor);
        applyFont(questionView, questionFont);
        questionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, questionTextSize);

        // The title takes the question colour.
        titleView.setTextColor(questionTextColor);
        applyFont(titleView, titleFont);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);

    }

    public void setPollTitle(@NonNull String title) {
        titleView.setText(title);
    }

    public void setQuestionText(@NonNull String questionText) {
        questionView.setText(questionText);
    }

    /**
     * Null, empty or "regular" in any case picks the regular typeface, and "light" and "semibold"
     * pick their own; any other name leaves the typeface unchanged.
     */
    private void applyFont(TextView textView, String userDefinedFont) {
        if (userDefinedFont == null || userDefinedFont.isEmpty() || userDefinedFont.equalsIgnoreCase(FONT_REGULAR)) {
            textView.setTypeface(ZalretoApplication.regularTypeface);
        } else if (userDefinedFont.equalsIgnoreCase(FONT_LIGHT)) {
            textView.setTypeface(ZalretoApplication.lightTypeface);
        } else if (userDefinedFont.equalsIgnoreCase(FONT_SEMIBOLD)) {
            textView.setTypeface(ZalretoApplication.semiboldTypeface);
        }
    }

    /**
     * Rows are created once: after a nonzero count has been set, every later call returns
     * silently. A count of 0 leaves the field at 0, so a later call can still build rows.
     */
    public void setOptionCount(Context context, int optionCount){
        if(this.optionCount != 0)
            return;
        this.optionCount = optionCount;
        createResultItems(context, resultContainer);
    }

    /**
     * Each row's option label gets the option colour, font and size. Its result label gets the
     * option colour and the question font, and keeps the text size from its layout.
     */
    private void createResultItems(Context context, LinearLayout resultContainer) {
        for(int i = 0; i < optionCount; i++){
            // Inflating without attaching returns the new row itself, so these lookups find the
            // new row's views; the row is then added to the container.
            View resultItem = LayoutInflater.from(context).inflate(R.layout.tz_poll_result_item, resultContainer, false);
            resultContainer.addView(resultItem);

            TextView optionTextView = (TextView) resultItem.findViewById(R.id.tv_option1);
            TextView optionResultTextView = (TextView) resultItem.findViewById(R.id.tv_option1_result);

            optionTextView.setTextColor(optionTextColor);
            applyFont(optionTextView, optionFont);
            optionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, optionTextSize);

            optionResultTextView.setTextColor(optionTextColor);
            applyFont(optionResultTextView, questionFont);

        }
    }

    /**
     * Position is 1-based. A progress below 1, such as 0, first sets the secondary progress to 3
     * and then sets the primary progress to the given value. A missing row or bar throws inside
     * the try, and the exception is logged.
     */
    public void setOptionProgress(@android.support.annotation.IntRange(from = 1) int optionPosition, int progress) {
        try {
            ViewGroup resultItem = (ViewGroup) resultContainer.getChildAt(optionPosition - 1);
            ProgressBar progressBar = (ProgressBar) resultItem.findViewById(R.id.progress_bar1);
            if(progress < 1)
                progressBar.setSecondaryProgress(3);
            progressBar.setProgress(progress);
        } catch (Exception e) {
            Logger.logObject((Object) e);
        }
    }

    /**
     * Finds the row by its 1-based position and sets its result label; position 0, or one past the
     * last row, gives a null row, and the exception is caught and logged.
     */
    public void setOptionResultText(@android.support.annotation.IntRange(from = 1) int optionPosition, String optionResultText) {
        try {
            ViewGroup resultItem = (ViewGroup) resultContainer.getChildAt(optionPosition - 1);
            TextView optionResultTextView = (TextView) resultItem.findViewById(R.id.tv_option1_result);
            optionResultTextView.setText(optionResultText);
        } catch (Exception e) {
            Logger.logObject((Object) e);
        }
    }

    /**
     * Uses the same lookup as setOptionResultText but sets the option label instead.
     */
    public void setOptionText(@android.support.annotation.IntRange(from = 1) int optionPosition, String optionText){
        try {
            ViewGroup resultItem = (ViewGroup) resultContainer.getChildAt(optionPosition - 1);
            TextView optionTextView = (TextView) resultItem.findViewById(R.id.tv_option1);
            optionTextView.setText(optionText);
        } catch (Exception e) {
            Logger.logObject((Object) e);
        }
    }

}
