package com.valvaro.zomato.chathead;

/**
 * Deferred task that asks the owning ChatHeadService$1 to refresh its heads when run.
 */
final class ServiceUpdateRunnable implements Runnable
{

    private final ChatHeadService$1 owner;


    private ServiceUpdateRunnable(ChatHeadService$1 owner)
    {
        this.owner = owner;
    }

    public static Runnable create(ChatHeadService$1 owner)
    {
        return new ServiceUpdateRunnable(owner);
    }

    @Override
    public void run()
    {
        ChatHeadService$1.refreshHeads(owner);
    }
}
