/*
 * Adapts an RxJava error callback to the initializer module: each emitted object is cast to
 * Throwable and handed to the module's handleError.
 */
package com.valvaro.outstationv2.core;

final class InitializerErrorAction implements rx.functions.Action1 {
    private final OutstationV2InitializerModule module;

    private InitializerErrorAction(OutstationV2InitializerModule module) {
        this.module = module;
    }

    public static rx.functions.Action1 of(OutstationV2InitializerModule module) {
        return new InitializerErrorAction(module);
    }

    @Override
    public void call(Object o) {
        module.handleError((Throwable)o);
    }
}
