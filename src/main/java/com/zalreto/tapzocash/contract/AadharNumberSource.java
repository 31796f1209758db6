/*
 * Gives access to a shared PublishSubject of Aadhaar number strings.
 */
package com.zalreto.tapzocash.contract;

import rx.subjects.PublishSubject;

public interface AadharNumberSource {
    PublishSubject<String> getAadharNumberStream();
}
