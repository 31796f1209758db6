package host.provider;

import android.view.View;

/**
 * Whether the 'view more' toggle of a booking's details is offered.
 */
public interface ViewMoreConfig
{
    boolean isViewMoreDisabled(String searchKey);

    void disableViewMore(View viewMore);
}
