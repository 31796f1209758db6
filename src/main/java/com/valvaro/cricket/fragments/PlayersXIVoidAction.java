/*
 * Action1 bound to one CricketPlayersXIFragment that casts each emitted value to Void and passes
 * it to that fragment's updateData.
 */
package com.valvaro.cricket.fragments;

import rx.functions.Action1;

final class PlayersXIVoidAction implements Action1 {
    private final CricketPlayersXIFragment fragment;

    private PlayersXIVoidAction(final CricketPlayersXIFragment fragment) {
      this.fragment = fragment;
    }

    public static Action1 create(final CricketPlayersXIFragment fragment) {
      return new PlayersXIVoidAction(fragment);
    }

    @Override
    public void call(Object arg1) {
      fragment.updateData((java.lang.Void) arg1);
    }
}
