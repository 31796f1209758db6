/*
 * Forwards each item of an RxJava stream, cast to Throwable, to the static
 * OutstationV2ListingSortFragment.logError. It keeps no state, so one shared instance serves every
 * caller.
 */
package com.valvaro.outstationv2.fragments;

import rx.functions.Action1;

final class OutstationV2ListingSortFragmentErrorConsumer implements Action1 {
  private static final OutstationV2ListingSortFragmentErrorConsumer INSTANCE = new OutstationV2ListingSortFragmentErrorConsumer();

  private OutstationV2ListingSortFragmentErrorConsumer() {
  }

  public static Action1 instance() {
    return OutstationV2ListingSortFragmentErrorConsumer.INSTANCE;
  }

  @Override
  public void call(Object o) {
    OutstationV2ListingSortFragment.logError((Throwable) o);
  }
}
