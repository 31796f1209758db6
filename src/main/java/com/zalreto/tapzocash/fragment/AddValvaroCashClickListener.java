/*
 * Forwards each click on a view to the static AddValvaroCashFragment.onViewClicked, passing along
 * the fragment captured at creation so the handler knows which fragment to act on.
 */
package com.zalreto.tapzocash.fragment;

import android.view.View;

/**
 * Passes view clicks to AddValvaroCashFragment.onViewClicked for the wrapped fragment.
 */
final class AddValvaroCashClickListener implements View.OnClickListener {

    private final AddValvaroCashFragment fragment;

    private AddValvaroCashClickListener(AddValvaroCashFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Construction goes only through this factory, so callers get a plain View.OnClickListener
     * bound to one fragment.
     */
    public static View.OnClickListener create(AddValvaroCashFragment fragment) {
        return new AddValvaroCashClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        AddValvaroCashFragment.onViewClicked(this.fragment, view);
    }
}
