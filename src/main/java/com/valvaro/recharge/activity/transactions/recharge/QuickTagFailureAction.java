package com.valvaro.recharge.activity.transactions.recharge;

final class QuickTagFailureAction implements i.d.c_2 {
    
    private final QuickRechargeTagDialogue dialogue;

    private QuickTagFailureAction(QuickRechargeTagDialogue dialogue) {
        this.dialogue = dialogue;
    }

    public static i.d.c_2 create(QuickRechargeTagDialogue dialogue) {
        return new QuickTagFailureAction(dialogue);
    }

    @Override
    public void call(Object error) {
        // Failure handling is static and receives the dialogue explicitly.
        QuickRechargeTagDialogue.handleFailure(dialogue, (Throwable) error);
    }
}
