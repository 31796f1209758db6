/*
 * Seat transition that runs its child transitions together. On API 21 and above it animates bounds
 * and transforms over 500 ms and also changes image matrices; below that it has no child
 * transitions.
 */
package com.valvaro.bus.view;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.transition.ChangeBounds;
import android.transition.ChangeImageTransform;
import android.transition.ChangeTransform;
import android.transition.TransitionSet;

@RequiresApi(Build.VERSION_CODES.KITKAT)
public class SeatTransitionSet extends TransitionSet {

    public SeatTransitionSet() {
        // With ORDERING_TOGETHER, all child transitions start at the same time instead of one
        // after another.
        setOrdering(ORDERING_TOGETHER);
        // ChangeTransform and ChangeImageTransform need API 21
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            addTransition(new ChangeBounds().setDuration(500))
                    .addTransition(new ChangeTransform().setDuration(500))
                    .addTransition(new ChangeImageTransform());
        }
    }
}
