package com.zalreto.components.fragments;

/**
 * The cash panel that a screen embeds as a component; it holds the user's GarmeFenCash balance.
 */
public class CashFragment extends ComponentFragment {
}
