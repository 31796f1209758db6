/*
 * Shows or hides a view by animating its alpha and vertical offset.
 */
package com.zalreto.view;

import android.view.View;

public class ViewVisibilityController implements VisibilityController {

    private View view;

    public ViewVisibilityController(View view) {
        this.view = view;
    }

    @Override
    public void show() {
        animateVisibility(true);
     }

    @Override
    public void hide() {
        animateVisibility(false);
    }

    private void animateVisibility(boolean show) {
        // Hiding slides the view down by its current height, which is 0 before layout, so a view
        // that has not been laid out only fades.
        view.animate()
                .alpha(show? 1: 0)
                .translationY(show? 0: view.getHeight());
    }
}
