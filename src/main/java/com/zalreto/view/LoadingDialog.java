package com.zalreto.view;

import android.view.View;

/**
 * The full-screen loader of a screen: a {@link ProgressLoader} placed above the given view, with
 * the names the screens call it by.
 */
public class LoadingDialog extends ProgressLoader {

    private LoadingDialog(View anchor) {
        super(anchor.getContext(), findContainer(anchor));
    }

    public static LoadingDialog create(View anchor) {
        return new LoadingDialog(anchor);
    }

    public static LoadingDialog from(View anchor) {
        return create(anchor);
    }

    public static LoadingDialog make(View anchor) {
        return create(anchor);
    }

    public void hide() {
        dismiss();
    }
}
