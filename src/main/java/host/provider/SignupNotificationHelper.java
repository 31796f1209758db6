package host.provider;

/**
 * Whether the reminders to finish signing up are still due.
 */
public interface SignupNotificationHelper
{
    boolean shouldStartService();

    boolean shouldNotify();
}
