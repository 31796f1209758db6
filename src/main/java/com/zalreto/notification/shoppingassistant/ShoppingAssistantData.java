package com.zalreto.notification.shoppingassistant;

import org.parceler.Parcel;

/**
 * One shopping assistant card.
 */
@Parcel
public class ShoppingAssistantData {

    public String title;
    public String deeplink;
}
