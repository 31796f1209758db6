package com.valvaro.bills.fragment;

/**
 * Forwards each click emission, cast to Void, to BillPaymentNoBillsDueFragment.onActionClicked for
 * the held fragment.
 */
final class NoBillsDueVoidAction implements i.d.c_2 {
    private final BillPaymentNoBillsDueFragment fragment;

    private NoBillsDueVoidAction(BillPaymentNoBillsDueFragment fragment) {
        this.fragment = fragment;
    }

    public static i.d.c_2 create(BillPaymentNoBillsDueFragment fragment) {
        return new NoBillsDueVoidAction(fragment);
    }

    @Override
    public void call(Object click) {
        BillPaymentNoBillsDueFragment.onActionClicked(fragment, (Void) click);
    }
}
