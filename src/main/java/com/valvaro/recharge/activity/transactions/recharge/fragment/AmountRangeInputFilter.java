package com.valvaro.recharge.activity.transactions.recharge.fragment;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Rejects any edit whose resulting whole number falls outside the bounds, and the bounds count as
 * part of the range.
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
  
  @Override
  public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
  {
    try
    {
      // This joins the existing text with the inserted text, so it only models typing at the end.
      // For example, "5" followed by "0" checks 50. An insertion in the middle, or a deletion, is
      // not modelled.
      int value = Integer.parseInt(dest.toString() + source.toString());
      if (isInRange(minValue, maxValue, value)) {
        return null;
      }
    }
    catch (NumberFormatException e) {}
    // Returning an empty string discards the input. This covers both an out-of-range value and one
    // that will not parse, such as a "-" or a number beyond int range.
    return "";
  }
}
