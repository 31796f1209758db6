package com.zalreto.components.fragments;

import android.support.v4.app.Fragment;

/**
 * A fragment that a screen embeds as one part (component) of its layout, such as the cash panel of
 * the add-money flow.
 */
public class ComponentFragment extends Fragment {
}
