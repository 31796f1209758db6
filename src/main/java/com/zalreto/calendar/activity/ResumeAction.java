/*
 * RxJava Action1 that bridges Void emissions to the static CalendarActivity.resume, which receives
 * the bound activity and the emitted value on every call.
 */
package com.zalreto.calendar.activity;

import rx.functions.Action1;

final class ResumeAction implements Action1<Void> {
  private final CalendarActivity activity;

  private ResumeAction(CalendarActivity activity) {
    this.activity = activity;
  }

  public static Action1<Void> create(CalendarActivity item) {
    return new ResumeAction(item);
  }

  @Override
  public void call(Void ignored) {
    CalendarActivity.resume(activity, ignored);
  }
}
