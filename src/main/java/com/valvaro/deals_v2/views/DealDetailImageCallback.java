/*
 * Adapts an RxJava Action1 to an image click: each emitted value is passed, with the captured
 * view, to DealDetailImageView.handleImageClick.
 */
package com.valvaro.deals_v2.views;

import rx.functions.Action1;

final class DealDetailImageCallback implements Action1 {
    private final DealDetailImageView view;

    private DealDetailImageCallback(DealDetailImageView view) {
        this.view = view;
    }

    public static Action1 create(DealDetailImageView view) {
        return new DealDetailImageCallback(view);
    }

    @Override
    public void call(Object object) {
        // Void has no instances, so only a null emission passes this cast; any other object throws
        // ClassCastException.
        DealDetailImageView.handleImageClick(view, (Void)object);
    }

}
