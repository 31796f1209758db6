/*
 * Stateless Func1 shared through a single static instance. call casts its input to a NewsCategory
 * array and returns what NewsFragment.get produces from it.
 */
package com.valvaro.news.fragments;

import modularity.core.NewsCategory;
import rx.functions.Func1;

final class NewsCategoryArrayFunction implements Func1 {

    private static final NewsCategoryArrayFunction INSTANCE = new NewsCategoryArrayFunction();

    private NewsCategoryArrayFunction(){

    }

    public static Func1 getInstance(){
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return NewsFragment.get((NewsCategory[]) o);
    }
}
