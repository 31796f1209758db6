package host.provider;

/**
 * Whether the host can sign the user in to a partner app (single sign-on).
 */
public interface SsoCapability
{
    boolean isSsoAvailable();
}
