/*
 * Callback pair for a primary and a secondary action on an item.
 */
package com.zalreto.components.fragments;

public interface ItemActionListener {

    void onSecondaryAction();

    void onPrimaryAction();
}
