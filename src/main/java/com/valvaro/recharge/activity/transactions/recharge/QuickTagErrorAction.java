package com.valvaro.recharge.activity.transactions.recharge;

final class QuickTagErrorAction implements i.d.c_2 {
    
    private final QuickRechargeTagDialogue dialogue;

    private QuickTagErrorAction(QuickRechargeTagDialogue dialogue) {
        this.dialogue = dialogue;
    }

    public static i.d.c_2 create(QuickRechargeTagDialogue dialogue) {
        return new QuickTagErrorAction(dialogue);
    }

    @Override
    public void call(Object error) {
        // Requires a Throwable; routes it to the dialogue's static error handler.
        QuickRechargeTagDialogue.showError(dialogue, (Throwable) error);
    }
}
