/*
 * Rx action that captures a service, an index and a PublishSubject when created, then passes each
 * emitted Integer with them to the static ChatHeadService.handleServiceUpdate.
 */
package com.valvaro.zomato.chathead;

import rx.functions.Action1;

final class ServiceIntegerCallback implements Action1<Integer>
{

    private final ChatHeadService service;
    private final int index;
    /**
     * A raw PublishSubject, so the item type is not checked here.
     */
    private final rx.subjects.PublishSubject type;


    private ServiceIntegerCallback(ChatHeadService service, int index, rx.subjects.PublishSubject type)
    {
        this.service = service;
        this.index = index;
        this.type = type;
    }

    public static Action1 create(ChatHeadService service, int index, rx.subjects.PublishSubject type)
    {
        return new ServiceIntegerCallback(service, index, type);
    }

    @Override
    public void call(Integer integer)
    {
        // All captured fields are final, so every emission of one subscription reaches the handler
        // with the same service, index and subject.
        ChatHeadService.handleServiceUpdate(service, index, type, integer);
    }
}
