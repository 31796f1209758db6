package host.provider;

/**
 * Holds links that arrive before the host can open them.
 */
public interface DeeplinkManager
{
    boolean isReady();

    void saveDeeplink(String link);
}
