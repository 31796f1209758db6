/*
 * Stateless singleton error step, the last one in the presenter's network chain. It casts the
 * error to Throwable and logs it through CompanyFaqPresenter.logEvictError.
 */
package com.zalreto.activity.company.faq;

import rx.functions.Action1;

final class ErrorLogAction implements Action1 {

        private static final ErrorLogAction INSTANCE = new ErrorLogAction();

        private ErrorLogAction() {
        }

        public static Action1 getInstance() {
            return INSTANCE;
        }

        @Override
        public void call(Object o) {
            CompanyFaqPresenter.logEvictError((Throwable) o);
        }
    }
