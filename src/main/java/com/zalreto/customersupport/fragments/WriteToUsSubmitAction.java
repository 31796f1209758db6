package com.zalreto.customersupport.fragments;

/**
 * Forwards each Void emission to the write-to-us fragment's validateAndSubmit, keeping the
 * fragment referenced.
 */
final class WriteToUsSubmitAction implements rx.functions.Action1 {
    private final CustomerSupportWriteToUsFragment fragment;

    private WriteToUsSubmitAction(CustomerSupportWriteToUsFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(CustomerSupportWriteToUsFragment fragment) {
        return new WriteToUsSubmitAction(fragment);
    }

    /**
     * The method invoked with the emitted value.
     *
     * @param o the value
     */
    @Override
    public void call(Object o) {
        fragment.validateAndSubmit();
    }
}
