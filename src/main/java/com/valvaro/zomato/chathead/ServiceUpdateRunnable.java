package com.valvaro.zomato.chathead;

/**
 * Deferred task that asks the owning ChatHeadTouchListener to refresh its heads when run.
 */
final class ServiceUpdateRunnable implements Runnable
{

    private final ChatHeadTouchListener owner;


    private ServiceUpdateRunnable(ChatHeadTouchListener owner)
    {
        this.owner = owner;
    }

    public static Runnable create(ChatHeadTouchListener owner)
    {
        return new ServiceUpdateRunnable(owner);
    }

    @Override
    public void run()
    {
        ChatHeadTouchListener.refreshHeads(owner);
    }
}
