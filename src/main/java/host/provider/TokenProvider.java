package host.provider;

/**
 * The push token of this device; kind 0 is the current one.
 */
public interface TokenProvider
{
    String getToken(int kind);
}
