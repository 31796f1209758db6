package com.zalreto.notification.shoppingassistant;

import java.util.List;

/**
 * Response of /deals-new/v1/shopping_assistant_package: the assistant's cards for one app.
 */
public class ShoppingAssistantCardList {

    public List<ShoppingAssistantData> cards;
}
