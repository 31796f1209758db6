/*
 * Casts each emitted value to the model State type and forwards it to NewsFragment.applyTextState.
 * The fragment and the library TextView captured at creation go with it.
 */
package com.valvaro.news.fragments;

import com.zalreto.view.TextView;
import com.valvaro.news.model.State;

final class TextStateCallback implements rx.functions.Action1 {
    private final NewsFragment fragment;
    /**
     * This is com.zalreto.view.TextView, not Android's, so only that type can be passed to create.
     */
    private final TextView view;

    private TextStateCallback(final NewsFragment newsFragment, final TextView textView) {
        this.fragment = newsFragment;
        this.view = textView;
    }

    public static rx.functions.Action1 create(final NewsFragment newsFragment, final TextView textView) {
        return new TextStateCallback(newsFragment, textView);
    }

    @Override
    public void call(final Object o) {
        NewsFragment.applyTextState(this.fragment, this.view, (State) o);
    }
}
