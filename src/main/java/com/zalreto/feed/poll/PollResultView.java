/*
 * Displays poll results as a title, the question and one row per option, where each row holds a
 * label, a result text and a progress bar. The view reads the same styleable attributes as
 * PollOpinionView, inflates its layout and styles the title and question. The caller sets the
 * option count once to inflate the rows, then fills each row by its 1-based index through the
 * label, result and progress setters. These setters log a bad index rather than throw.
 */
package com.zalreto.feed.poll;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.zalreto.ZalretoApplication;
import com.zalreto.Styleables;
import com.zalreto.directtalk.R;
import com.zalreto.utilities.Logger;
import com.zalreto.view.TextView;

public class PollResultView extends LinearLayout {

    private TextView titleView;
    private TextView questionView;
    private LinearLayout resultContainer;
    private int optionCount;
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

    public PollResultView(Context context) {
        // Delegates so the layout is inflated with default attribute values.
        this(context, null);
    }

    public PollResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor, attributes and layout are skipped, which leaves every child view
        // unset.
        if(!isInEditMode()) {
            readAttributes(context, attrs);
        }
    }

    public PollResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr is ignored, and construction delegates to the two-argument constructor.
        this(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Reuses PollOpinionView's styleable at the same indexes, so both views read one attribute
        // set; indexes 0 and 5 are not read here. Missing values give black and 15 px.
        TypedArray ta = context.getTheme()
                .obtainStyledAttributes(attrs, Styleables.Styleable.PollOpinionView, 0, 0);
        try {
            optionColor = ta.getColor(1, DEFAULT_COLOR);
            questionColor = ta.getColor(2, DEFAULT_COLOR);
            optionFont = ta.getString(3);
            questionFont = ta.getString(4);
            questionTextSize = ta.getDimensionPixelSize(6, DEFAULT_TEXT_SIZE);
            optionTextSize = ta.getDimensionPixelSize(7,DEFAULT_TEXT_SIZE);
            titleFont = ta.getString(9);
            titleTextSize = ta.getDimensionPixelSize(8,DEFAULT_TEXT_SIZE);

        } finally {
            ta.recycle();
        }

        LayoutInflater.from(context).inflate(R.layout.poll_result_view, this);
        resultContainer = (LinearLayout) findViewById(R.id.result_container);

        titleView = (TextView) findViewById(R.id.tv_title);
        questionView = (TextView) findViewById(R.id.tv_question);
        questionView.setTextColor(questionColor);
        applyFont(questionView, questionFont);
        questionView.setTextSize(TypedValue.COMPLEX_UNIT_PX,questionTextSize);
        titleView.setTextColor(questionColor);
        applyFont(titleView,titleFont);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,titleTextSize);
    }

    public void setPollTitle(@NonNull String title) {
        titleView.setText(title);
    }

    public void setQuestionText(@NonNull String question) {
        questionView.setText(question);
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

    public void setOptionCount(Context context, int optionCount) {
        // Only the first non-zero count adds rows, and later calls return silently; a count of 0
        // leaves the view open for a later call.
        if(this.optionCount != 0) {
            return;
        }
        this.optionCount = optionCount;
        addResultItems(context, resultContainer);
    }

    private void addResultItems(Context context, LinearLayout resultContainer) {
        for(int i=0; i<optionCount; i++) {
            LayoutInflater.from(context).inflate(R.layout.poll_result_item, resultContainer);
            // inflating into a parent returns the parent, so take the item just added
            final View view = resultContainer.getChildAt(resultContainer.getChildCount() - 1);
            // Every row has the same child ids, so lookups go through this row's view to reach its
            // own children.
            final TextView optionLabel = (TextView) view.findViewById(R.id.tv_option1);
            final TextView optionResult = (TextView) view.findViewById(R.id.tv_option1_result);
            optionLabel.setTextColor(optionColor);
            applyFont(optionLabel, optionFont);
            optionLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,optionTextSize);
            optionResult.setTextColor(optionColor);
            // The result text takes the option colour but the question font, and its size stays as
            // the row layout sets it.
            applyFont(optionResult, questionFont);
        }
    }

    public void setOptionProgress(@IntRange(from = 1L) int optionIndex, int progress) {
        try {
            // optionIndex is 1-based; an index past the last row gives a null group, and the
            // exception is caught and logged.
            final ViewGroup group = (ViewGroup) resultContainer.getChildAt(optionIndex - 1);
            final ProgressBar progressBar = (ProgressBar) group.findViewById(R.id.progress_bar1);
            // With progress 0, the bar gets secondary progress 3 and primary progress 0; a value
            // of 1 or more leaves the secondary progress unchanged.
            if (progress < 1) progressBar.setSecondaryProgress(3);
            progressBar.setProgress(progress);
        } catch (Exception e) {
            Logger.log((Object) e);
        }
    }

    public void setOptionResult(@IntRange(from = 1L) int optionIndex, String result) {
        try {
            // Uses the same 1-based row lookup and logged failure as setOptionProgress, as does
            // setOptionLabel below.
            final ViewGroup group = (ViewGroup) resultContainer.getChildAt(optionIndex - 1);
            final TextView resultTextView = (TextView) group.findViewById(R.id.tv_option1_result);
            resultTextView.setText(result);
        } catch (Exception e) {
            Logger.log((Object) e);
        }
    }

    public void setOptionLabel(@IntRange(from = 1L) int optionIndex, String label) {
        try {
            final ViewGroup group = (ViewGroup) resultContainer.getChildAt(optionIndex - 1);
            final TextView labelTextView = (TextView) group.findViewById(R.id.tv_option1);
            labelTextView.setText(label);
        } catch (Exception e) {
            Logger.log((Object) e);
        }
    }
}
