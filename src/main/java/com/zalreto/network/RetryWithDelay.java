package com.zalreto.network;

/**
 * Rx Retry Class to check Retry time count value
 */
public class RetryWithDelay implements rx.functions.Func1<rx.Observable<? extends Throwable>, rx.Observable<?>> {

    /**
     * retryCount is shared by every subscription that uses this instance, and is never reset. An
     * instance should therefore serve one retry chain only.
     */
    final int maxRetries;
    final int delayMillis;
    int retryCount;

    /**
     * Construct a RetryWithDelay object, with parameters to setup the retry count
     * and the delay time in milliseconds
     *
     * @param maxRetries retry limit
     * @param delayMillis delay before each retry, in milliseconds
     */
    public RetryWithDelay(int maxRetries, int delayMillis) {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
        this.retryCount = 0;
    }

    @Override
    public rx.Observable<?> call(rx.Observable<? extends Throwable> errors) {
        // Each error goes through the function below. A delayed emission triggers a resubscribe,
        // and an error emission ends the stream.
        return errors.flatMap(RetryWithDelayFunction.create(this));
    }
}
