/*
 * Pairs a text label with an integer count, both public and unchecked.
 */
package com.zalreto.utilities.rx.eventbus.events;

public class ServerLabel {

    public String label;

    public int count;
}
