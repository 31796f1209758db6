/*
 * Map step for the presenter's network chain. It casts each emission to TileMenu and returns the
 * same object with its tile name set to the presenter's category through attachCategory.
 */
package com.zalreto.activity.company.faq;

import com.zalreto.landing.TileMenu;

import rx.functions.Func1;

final class CompanyFaqMapFunc implements Func1 {

        private final CompanyFaqPresenter presenter;

        private CompanyFaqMapFunc(CompanyFaqPresenter presenter) {
            this.presenter = presenter;
        }

        public static Func1 create(CompanyFaqPresenter presenter) {
            return new CompanyFaqMapFunc(presenter);
        }

        @Override
        public Object call(Object data) {
            return presenter.attachCategory((TileMenu) data, presenter.category);
        }
    }
