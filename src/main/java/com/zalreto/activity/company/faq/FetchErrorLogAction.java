/*
 * Stateless singleton error step placed right after the cache save in the presenter's network
 * chain. It casts the error to Throwable and logs it through CompanyFaqPresenter.logCacheError.
 */
package com.zalreto.activity.company.faq;

import rx.functions.Action1;

final class FetchErrorLogAction implements Action1 {

        private static final FetchErrorLogAction INSTANCE = new FetchErrorLogAction();

        private FetchErrorLogAction() {
        }

        public static Action1 getInstance() {
            return INSTANCE;
        }

        @Override
        public void call(Object o) {
            CompanyFaqPresenter.logCacheError((Throwable) o);
        }
    }
