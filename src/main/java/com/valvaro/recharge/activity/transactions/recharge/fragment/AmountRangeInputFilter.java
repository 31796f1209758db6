package com.valvaro.recharge.activity.transactions.recharge.fragment;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Rejects any edit whose resulting whole number falls outside the bounds and cannot reach them by
 * typing more digits, and the bounds count as part of the range.
 */
public class AmountRangeInputFilter
  implements InputFilter
{
  private int maxValue;
  private int minValue;
  
  public AmountRangeInputFilter(int min, int max)
  {
    minValue = min;
    maxValue = max;
  }
  
  public AmountRangeInputFilter(String min, String max)
  {
    // A non-numeric bound throws NumberFormatException from this constructor.
    minValue = Integer.parseInt(min);
    maxValue = Integer.parseInt(max);
  }
  
  // The bounds may be given in either order.
  private boolean isInRange(int min, int max, int value)
  {
    if (max > min) {
      return (value >= min) && (value <= max);
    }
    return (value >= max) && (value <= min);
  }
  
  // True when appending zero or more digits to the value can give a number within the bounds.
  private boolean canReachRange(int min, int max, int value)
  {
    long lo = Math.min(min, max);
    long hi = Math.max(min, max);
    long first = value;
    long last = value;
    while (value >= 0 && first <= hi) {
      if (last >= lo) {
        return true;
      }
      first = first * 10;
      last = last * 10 + 9;
    }
    return false;
  }
  
  @Override
  public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
  {
    try
    {
      // This builds the text as it will be after the edit, replacing the span being changed.
      // A value still below the bounds is kept while more digits can bring it within them.
      String result = dest.subSequence(0, dstart).toString()
          + source.subSequence(start, end).toString()
          + dest.subSequence(dend, dest.length()).toString();
      int value = Integer.parseInt(result);
      if (isInRange(minValue, maxValue, value) || canReachRange(minValue, maxValue, value)) {
        return null;
      }
    }
    catch (NumberFormatException e) {}
    // Returning an empty string discards the input. This covers both an out-of-range value and one
    // that will not parse, such as a "-" or a number beyond int range.
    return "";
  }
}
