/*
 * Forwards each item of an RxJava stream, cast to Throwable, to the static
 * OutstationV2BookingsListFragment.logError. It keeps no state, so one shared instance serves
 * every caller.
 */
package com.valvaro.outstationv2.fragments;

import rx.functions.Action1;

final class OutstationV2BookingsListFragmentErrorConsumer implements Action1 {
  private static final OutstationV2BookingsListFragmentErrorConsumer INSTANCE = new OutstationV2BookingsListFragmentErrorConsumer();

  private OutstationV2BookingsListFragmentErrorConsumer() {
  }

  public static Action1 instance() {
    return OutstationV2BookingsListFragmentErrorConsumer.INSTANCE;
  }

  @Override
  public void call(Object o) {
    OutstationV2BookingsListFragment.logError((Throwable) o);
  }
}
