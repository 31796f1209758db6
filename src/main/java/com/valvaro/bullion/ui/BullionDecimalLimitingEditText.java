/*
 * Numeric text field built on RangeLockedEditText that registers itself as its own text watcher.
 * When the inherited prefixLength or suffixLength is non-zero, beforeTextChanged saves the text
 * before a focused delete of the prefix's last character, and afterTextChanged puts it back. It
 * then trims digits after the last '.' to decimalsAllowed, keeping the suffix.
 */
package com.valvaro.bullion.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.zalreto.view.RangeLockedEditText;

public class BullionDecimalLimitingEditText extends RangeLockedEditText {
    private static final char DECIMAL_POINT = '.';

    /**
     * -1 by default; zero or any negative value turns the decimal limit off, since only values
     * above 0 are checked.
     */
    private int decimalsAllowed = -1;

    private CharSequence pendingText;

    public void setDecimalsAllowed(int decimalsAllowed) {
        this.decimalsAllowed = decimalsAllowed;
    }

    public BullionDecimalLimitingEditText(final Context context) {
        this(context, null);
    }

    public BullionDecimalLimitingEditText(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BullionDecimalLimitingEditText(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        // Keep track of pending text, in case prefix/suffix are being deleted
        if (prefixLength != 0 || suffixLength != 0) {
            // Matches exactly one character removed at index prefixLength - 1 with nothing
            // inserted; any other edit clears the saved text so it is not restored later.
            if (start == prefixLength - 1 && count == 1 && after == 0 && isFocused()) {
                pendingText = s.toString();
            }
            else {
                pendingText = null;
            }
        }
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

    }

    @Override
    public void afterTextChanged(final Editable s) {
        // Undo prefix/suffix delete
        if (!TextUtils.isEmpty(pendingText) && (prefixLength != 0 || suffixLength != 0)) {
            setText(pendingText);
            pendingText = null;
        }

        // Limit input to <n> decimal places
        if (decimalsAllowed > 0) {
            final int separatorIndex = s.toString().lastIndexOf(DECIMAL_POINT);
            // Example with 2 decimals and no suffix: "12.345" has its point at index 2 and length
            // 6, above 2 + 1 + 2 + 0 = 5, so it becomes "12.34".
            if (separatorIndex != -1 && s.length() > separatorIndex + 1 + decimalsAllowed + suffixLength) {
                final String prefix = s.toString().substring(0, separatorIndex + decimalsAllowed + 1);
                // The last suffixLength characters are added back so the suffix survives the cut.
                final String postfix = s.toString().substring(s.length() - suffixLength, s.length());
                setText(prefix + postfix);
            }
        }
    }
}
