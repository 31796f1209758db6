/*
 * Pairs a category view, fed CategoryListingModel through its LCE base and through showCategory,
 * with a presenter that only fixes LcePresenter's types.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.contract;

import com.valvaro.homeservices.homeservicesv2.mvp.model.CategoryListingModel;

import in.garmefen.mvp.lce.LcePresenter;
import in.garmefen.mvp.lce.LceView;

public interface CategoryContract {

    interface CategoryView extends LceView<CategoryListingModel> {
        void showCategory(CategoryListingModel categoryListingModel);
    }

    abstract class CategoryPresenter extends LcePresenter<CategoryView, CategoryListingModel> {

    }
}
