package com.zalreto.utilities.rx.eventbus;

public class BusEvents {
}
