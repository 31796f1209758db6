package host.provider;

/**
 * Whether leaving the sign-in flow asks the user to confirm first.
 */
public interface ExitGuard
{
    boolean shouldConfirmExit();
}
