/*
 * Rx error action that passes each Throwable, together with the ChatHeadService it was created
 * for, to the static ChatHeadService.handleServiceError.
 */
package com.valvaro.zomato.chathead;

import rx.functions.Action1;

final class ServiceErrorCallback implements Action1<Throwable>
{

    private final ChatHeadService service;


    private ServiceErrorCallback(ChatHeadService service)
    {
        this.service = service;
    }

    /**
     * Returned as a raw Action1 so it can be handed straight to a subscribe call.
     */
    public static Action1 create(ChatHeadService service)
    {
        return new ServiceErrorCallback(service);
    }

    @Override
    public void call(Throwable throwable)
    {
        ChatHeadService.handleServiceError(service, throwable);
    }
}
