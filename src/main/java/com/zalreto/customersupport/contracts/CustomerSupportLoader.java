/*
 * Contract for anything exposing a stream of boolean loading states.
 */
package com.zalreto.customersupport.contracts;

import rx.subjects.PublishSubject;

public interface CustomerSupportLoader {

    PublishSubject<Boolean> getLoadingStream();
}
