package com.valvaro.news.view.chips;

/**
 * Told when the set of selected chips changes.
 */
public interface ChipSelectionListener {

    void onSelectionChanged();

    default void onSelectionsCleared() {
        onSelectionChanged();
    }
}
