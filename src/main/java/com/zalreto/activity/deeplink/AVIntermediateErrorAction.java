package com.zalreto.activity.deeplink;

final class AVIntermediateErrorAction implements i.d.c_2 {

    private final AVIntermediateActivity activity;

    private AVIntermediateErrorAction(AVIntermediateActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    public static i.d.c_2 create(AVIntermediateActivity activity) {
        return new AVIntermediateErrorAction(activity);
    }

    @Override
    public void call(Object o) {
        activity.showErrorView((Throwable) o);
    }
}
