/*
 * Single no-argument callback; CardFieldCallbacks calls it when a completed card number fails
 * holder.checkFields().
 */
package com.library.zomato.ordering.paymentkitdroid;

public interface ActionListener
{
    public void onAction();
}
