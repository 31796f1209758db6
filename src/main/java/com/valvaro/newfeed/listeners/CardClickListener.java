/*
 * Callback for a tap on a feed card, identified by its numeric feed id.
 */
package com.valvaro.newfeed.listeners;

public interface CardClickListener {

  void onCardClicked(int feedId);
}
