/*
 * Puts the given request builders, in list order, into one new BatchRequest and executes it with
 * the two string arguments; executeWithParams is called even for an empty list.
 */
package com.zalreto.landing.batch;

import com.zalreto.network.BatchRequest;

import java.util.List;

public class RequestSender {

    public static void send(final List<BatchRequest.RequestBuilder> builders, final String s, final String value) {
        final BatchRequest batchRequest = new BatchRequest();
        for (final BatchRequest.RequestBuilder requestBuilder : builders) {
            batchRequest.addRequest(requestBuilder);
        }
        batchRequest.executeWithParams(s, value);
    }
}
