package in.garmefen.pager.adapter;

/**
 * Only onPageShown and onPageDestroyed are called by CachingPagerAdapter; the other callbacks must
 * be called by someone else.
 */
public interface PageLifecycle {

    /**
     * Called when the adapter instantiates this page
     */
    public void onPageShown();

    public void onPageHidden();

    public void onPageResumed();

    /**
     * Called when the adapter destroys this page
     */
    public void onPageDestroyed();
}
