/*
 * Packages a highlightFields call on the captured OutstationV2OrderReviewFragment as a Runnable to
 * be run later. The int array is held by reference, so edits made to it before run() are what
 * highlightFields receives.
 */
package com.valvaro.outstationv2.fragments;

final class OutstationV2OrderReviewFragmentRunnable implements Runnable {
  private final OutstationV2OrderReviewFragment fragment;

  private final int[] fields;

  private OutstationV2OrderReviewFragmentRunnable(OutstationV2OrderReviewFragment fragment,
      int[] fields) {
    this.fragment = fragment;
    this.fields = fields;
  }

  public static Runnable create(OutstationV2OrderReviewFragment fragment, int[] fields) {
    return new OutstationV2OrderReviewFragmentRunnable(fragment, fields);
  }

  @Override
  public void run() {
    fragment.highlightFields(fields);
  }
}
