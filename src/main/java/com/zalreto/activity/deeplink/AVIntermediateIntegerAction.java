package com.zalreto.activity.deeplink;

final class AVIntermediateIntegerAction implements i.d.c_2 {

    private final AVIntermediateActivity activity;

    private AVIntermediateIntegerAction(AVIntermediateActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    public static i.d.c_2 create(AVIntermediateActivity activity) {
        return new AVIntermediateIntegerAction(activity);
    }

    @SuppressWarnings("all")
    @Override
    public void call(Object o) {
        activity.showProgressView((Integer) o);
    }
}
