package com.valvaro.homeservices.homeservicesv2.holders;

/**
 * Rx click callback tied to one holder: casts each emitted object to Void and forwards it, with
 * that holder, to ViewMoreViewHolder.onViewMoreClicked.
 */
final class ViewMoreClickAction implements rx.functions.Action1 {
    private final ViewMoreViewHolder viewHolder;

    private ViewMoreClickAction(ViewMoreViewHolder holder) {
        viewHolder = holder;
    }

    public static rx.functions.Action1 create(ViewMoreViewHolder holder) {
        return new ViewMoreClickAction(holder);
    }

    @Override
    public void call(Object o) {
        ViewMoreViewHolder.onViewMoreClicked(viewHolder, (Void) o);
    }
}
