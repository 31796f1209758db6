package host.provider;

/**
 * Signs the user out of the host.
 */
public interface SessionManager
{
    void logout();
}
