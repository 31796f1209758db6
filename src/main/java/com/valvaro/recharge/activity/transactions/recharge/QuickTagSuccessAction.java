package com.valvaro.recharge.activity.transactions.recharge;

final class QuickTagSuccessAction implements i.d.c_2 {

    private final QuickRechargeTagDialogue dialogue;

    private QuickTagSuccessAction(QuickRechargeTagDialogue dialogue) {
        this.dialogue = dialogue;
    }

    public static i.d.c_2 create(QuickRechargeTagDialogue dialogue) {
        return new QuickTagSuccessAction(dialogue);
    }

    @Override
    public void call(Object error) {
        // The item is cast to Void, so only null or no value is expected; the dialogue is passed
        // explicitly to a static handler.
        QuickRechargeTagDialogue.onTagSuccess(dialogue, (Void) error);
    }
}
