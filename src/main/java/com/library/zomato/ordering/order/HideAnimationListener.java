/*
 * Finishes hiding the filters page when its hide animation ends. It clears the animating flag,
 * resets the page state, hides the footer and the page, and removes the fragment from its
 * activity.
 */
package com.library.zomato.ordering.order;

import android.view.View;
import android.view.animation.Animation;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

class HideAnimationListener implements Animation.AnimationListener {
    final SearchFilterFragment fragment;

    HideAnimationListener(SearchFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // This state is reset before the attachment check, so it is cleared even when the fragment
        // is no longer shown.
        fragment.filtersAnimating = false;
        fragment.filtersPageState = 0;

        if (fragment.isAdded() && fragment.isVisible()) {
            try {
                fragment.footer.setVisibility(View.GONE);
                fragment.filtersPage.setVisibility(View.GONE);
                fragment.getActivity().getFragmentManager().beginTransaction().remove(fragment).commit();
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
