/*
 * Wraps the deletion of one category and sub-category pair in a LocationStore as a Callable, so
 * that LocationStore.deleteCategoryAsync can hand it to CallableObservables. Its call returns the
 * boolean from deleteCategory, which is true only when at least one row was removed.
 */
package com.zalreto.location.component.database;

import java.util.concurrent.Callable;

final class CategoryRemover implements Callable {

    private final LocationStore store;
    private final int category;
    private final int subCategory;

    private CategoryRemover(LocationStore store, int category, int subCategory) {
        this.store = store;
        this.category = category;
        this.subCategory = subCategory;
    }

    public static Callable create(LocationStore store, int category, int subCategory) {
        return new CategoryRemover(store, category, subCategory);
    }

    @Override
    public Object call() throws Exception {
        return store.deleteCategory(category, subCategory);
    }
}
