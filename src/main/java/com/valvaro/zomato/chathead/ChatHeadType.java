/*
 * Chathead kinds whose name strings ChatHeadHelper's factories match type arguments against.
 */
package com.valvaro.zomato.chathead;

public enum ChatHeadType
{
    FOOD_OFFERS("FOOD_OFFERS"),
    GENERIC_REMOVE_VIEW("GENERIC_REMOVE_VIEW");


    public String name;

    ChatHeadType(String name)
    {
        this.name = name;
    }
}
