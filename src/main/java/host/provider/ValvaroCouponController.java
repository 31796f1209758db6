package host.provider;

import android.support.annotation.IdRes;
import android.support.v4.app.FragmentManager;

import com.zalreto.data.payment.OrderDataBean;

/**
 * The host's coupon row on a review screen: made by init(), placed into a container by attach(), and
 * shown for the order given to update().
 */
public interface ValvaroCouponController
{
    void init();

    void attach(FragmentManager fragmentManager, @IdRes int containerId);

    void update(OrderDataBean orderData);
}
