package com.zalreto.callback;

/**
 * A callback which does nothing
 */

public class NoOpCallback implements Callback {
    @Override
    public void onEvent(Object event) {
        //No op
    }

    @Override
    public void release() {
        //No op
    }
}
