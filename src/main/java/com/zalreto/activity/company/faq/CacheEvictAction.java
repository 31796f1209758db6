/*
 * Side-effect step for the presenter's network chain. For each menu emitted, it asks
 * TileMenuStore.getInstance() to find the menu for the presenter's category, and it ignores the
 * emitted value itself.
 */
package com.zalreto.activity.company.faq;

import com.zalreto.landing.TileMenuStore;

import rx.functions.Action1;

final class CacheEvictAction implements Action1 {

        private final CompanyFaqPresenter presenter;

        private CacheEvictAction(CompanyFaqPresenter presenter) {
            this.presenter = presenter;
        }

        public static Action1 create(CompanyFaqPresenter presenter) {
            return new CacheEvictAction(presenter);
        }

        @Override
        public void call(Object object) {
            TileMenuStore.getInstance().findMenu(presenter.category);
        }
    }
