/*
 * Styles an EditText: the constructors given an AttributeSet first read colours, a size type and a
 * bold flag into fields, then applyStyle turns those fields into font, anti-aliasing, text size,
 * text and hint colours and a minimum height. The one-argument constructor skips reading and
 * styles with the field defaults.
 */
package com.library.zomato.ordering.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

import com.library.zomato.ordering.R;

public class EditTextStandard extends EditText {

    /**
     * Starting value of type, kept when no attribute is read or the attribute holds an unmapped
     * number.
     */
    public static final RechargeOperator defaultType = RechargeOperator.STANDARD;
    public static final int defaultSize = R.dimen.edittexts_edittext_standard_size;

    private FontType typeface = FontType.Regular;
    private boolean bold;
    // -2147483647 marks a colour that was not set in the attributes
    private int customTextColor = -2147483647;
    private int customHintColor = -2147483647;
    private RechargeOperator type = defaultType;

    private int minHeight;

    public EditTextStandard(Context context) {
        super(context);
        applyStyle(context);
    }

    public EditTextStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        applyStyle(context);
    }

    public EditTextStandard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
        applyStyle(context);
    }

    /**
     * The fallback passed to getColor is the unset marker, so an absent colour attribute leaves
     * the field at that marker and applyStyle falls back to the resource colour.
     */
    private void readAttributes(AttributeSet attrs) {
        TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.EditTextStandard);
        customTextColor = arr.getColor(R.styleable.EditTextStandard_edittextstandard_custom_text_color, -2147483647);
        customHintColor = arr.getColor(R.styleable.EditTextStandard_edittextstandard_custom_hint_color, -2147483647);

        // Numbers 0, 1 and 2 map to STANDARD, PRIMARY and CUSTOM; any other number matches no case
        // and keeps the type it had, which starts as defaultType.
        switch (arr.getInt(R.styleable.EditTextStandard_editextstandard_type, 0)) {
            case 0:
                this.type = RechargeOperator.STANDARD;
                break;
            case 1:
                this.type = RechargeOperator.PRIMARY;
                break;
            case 2:
                this.type = RechargeOperator.CUSTOM;
                break;
        }
        bold = arr.getBoolean(R.styleable.EditTextStandard_edittextstandard_force_bold, false);
    }


    /**
     * Does nothing when isInEditMode is true, so layout editors show the view without the custom
     * font, colours or minimum height.
     */
    private void applyStyle(Context context) {
        if (!this.isInEditMode()) {
            int sizeRes = defaultSize;

            // CUSTOM reaches the default branch and keeps sizeRes at defaultSize; that value is
            // not used for CUSTOM, since the size step below is skipped for it.
            switch (type) {
                case STANDARD:
                    sizeRes = R.dimen.edittexts_edittext_standard_size;
                    break;

                case PRIMARY:
                    sizeRes = R.dimen.edittexts_edittext_primary_size;
                    break;

                default:


            }

            typeface = bold ? FontType.Bold : FontType.Regular;
            setTypeface(FontCache.getTypeface(getContext(), typeface));
            setPaintFlags(getPaintFlags() | Paint.ANTI_ALIAS_FLAG | Paint.ANTI_ALIAS_FLAG);

            if(!this.type.equals(RechargeOperator.CUSTOM)) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(sizeRes));
            }
            setTypeface(FontCache.getTypeface(getContext(), typeface));
            setPaintFlags(getPaintFlags() | Paint.ANTI_ALIAS_FLAG | Paint.ANTI_ALIAS_FLAG);
            setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.edittexts_edittext_standard_size));

            // With a colour attribute the field holds that colour and is used as is; without one
            // it still holds the marker and the color_edittext_text resource applies.
            if (this.customTextColor != -2147483647) {
                setTextColor(this.customTextColor);
            } else {
                setTextColor(getResources().getColor(R.color.color_edittext_text));
            }

            if (this.customHintColor != -2147483647) {
                setHintTextColor(this.customHintColor);
            } else {
                setHintTextColor(getResources().getColor(R.color.color_edittext_hint));
            }

            minHeight = (int) (getResources().getDimension(R.dimen.edittexts_editext_min_height));
            setMinimumHeight(minHeight);
        }
    }
    private FontType getTypeFace() {
        return typeface;
    }
}
