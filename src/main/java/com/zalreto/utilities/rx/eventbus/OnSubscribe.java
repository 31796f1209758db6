package com.zalreto.utilities.rx.eventbus;

public interface OnSubscribe {
}
