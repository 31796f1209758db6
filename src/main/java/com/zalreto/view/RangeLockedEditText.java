/*
 * EditText that keeps the selection and deletions out of a fixed-length prefix and suffix.
 * setPrefixAndSuffix sets the lengths, and with both zero nothing is locked. onSelectionChanged
 * pulls the cursor back inside the editable middle. beforeTextChanged and afterTextChanged
 * together undo a backspace that would remove the prefix's last character.
 */
package com.zalreto.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

public class RangeLockedEditText extends EditText implements TextWatcher {

    protected int prefixLength;
    protected int suffixLength;
    private CharSequence previousText;
    private int editableLength;

    public void setPrefixAndSuffix(int prefixLength, int suffixLength) {
        this.prefixLength = prefixLength;
        this.suffixLength = suffixLength;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        if (prefixLength != 0 || suffixLength != 0) {
            if (getText().length() > 0) {
                // Example: "$ 100 USD" with prefix 2 and suffix 4 gives an editable length of 3
                // and a range of 2 to 5. A cursor at 0 moves to 2, a cursor at 7 moves to 5, and a
                // selection of 0..7 becomes 2..5. setSelection re-enters this method with the
                // clamped values.
                editableLength = getText().length() - suffixLength - prefixLength;
                if (selStart < prefixLength) {
                    if (selEnd >= prefixLength) {
                        if (selEnd < (prefixLength + editableLength)) {
                            setSelection(prefixLength, selEnd);
                        } else {
                            setSelection(prefixLength, prefixLength + editableLength);
                        }

                    } else {
                        setSelection(prefixLength);
                    }
                } else {
                    if ((selStart) > (prefixLength + editableLength)) {
                        setSelection(prefixLength + editableLength);
                    } else {
                        if (selEnd > (prefixLength + editableLength)) {
                            setSelection(selStart, prefixLength + editableLength);
                        }
                    }
                }
            }
        }
        super.onSelectionChanged(selStart, selEnd);
    }


    public RangeLockedEditText(Context context) {
        this(context, null);
    }

    public RangeLockedEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeLockedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int before, int after) {
        if (prefixLength != 0 || suffixLength != 0) {
            // Because the selection stays at or after prefixLength, a backspace at the start of
            // the editable part deletes index prefixLength - 1. Only that single-character
            // deletion, made while focused, is recorded.
            if (start == prefixLength - 1 && before == 1 && after == 0 && isFocused()) {
                previousText = charSequence.toString();
            } else {
                previousText = null;
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if ((prefixLength != 0 || suffixLength != 0) && !TextUtils.isEmpty(previousText)) {
            // Restoring the old text fires this watcher again. The nested beforeTextChanged sees a
            // whole-text replacement and clears previousText, so the restore does not repeat.
            setText(previousText);
            previousText = null;
        }
    }
}
