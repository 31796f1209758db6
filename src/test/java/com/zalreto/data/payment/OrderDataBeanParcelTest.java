package com.zalreto.data.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The order that the payment screens hand on in an Intent survives Parcels.wrap, a Parcel and unwrap. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrderDataBeanParcelTest {

    private static OrderDataBean throughIntent(OrderDataBean bean) {
        Intent intent = new Intent().putExtra("order", Parcels.wrap(bean));
        Parcel parcel = Parcel.obtain();
        intent.getExtras().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle read = parcel.readBundle(OrderDataBean.class.getClassLoader());
        parcel.recycle();
        return Parcels.unwrap(read.getParcelable("order"));
    }

    @Test
    public void orderAndChecksumsComeBackInTheirPlaces() {
        OrderDataBean bean = new OrderDataBean();
        bean.isSubscribedUser = true;
        bean.couponCode = "SAVE10";
        bean.serverTime = 1234567890123L;
        bean.checksum = new ArrayList<>();
        OrderDataBean.ChecksumEntry entry = new OrderDataBean.ChecksumEntry();
        entry.name = "hash";
        entry.value = "abc";
        bean.checksum.add(entry);
        bean.order = new OrderDataBean.Order2();
        bean.order.orderDelivery = new OrderDataBean.Order2.OrderDelivery();
        bean.order.orderDelivery.pickupTime = 42L;

        OrderDataBean back = throughIntent(bean);

        assertTrue(back.isSubscribedUser);
        assertEquals("SAVE10", back.couponCode);
        assertEquals(1234567890123L, back.serverTime);
        assertEquals(1, back.checksum.size());
        assertEquals("abc", back.checksum.get(0).value);
        assertEquals(42L, back.order.orderDelivery.pickupTime);
    }

    @Test
    public void missingListAndNullBeanStayNull() {
        OrderDataBean bean = new OrderDataBean();
        assertNull(throughIntent(bean).checksum);
        assertNull(throughIntent(null));
    }
}
