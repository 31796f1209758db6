/*
 * Does the same as QuickTagErrorAction: it casts the received object to Throwable and passes it to
 * the bound dialogue's onNameSaveFailed.
 */
package com.valvaro.recharge.activity.transactions.recharge;

final class QuickTagFailureAction implements rx.functions.Action1 {
    
    private final QuickRechargeTagDialogue dialogue;

    private QuickTagFailureAction(QuickRechargeTagDialogue dialogue) {
        this.dialogue = dialogue;
    }

    public static rx.functions.Action1 create(QuickRechargeTagDialogue dialogue) {
        return new QuickTagFailureAction(dialogue);
    }

    @Override
    public void call(Object error) {
        dialogue.onNameSaveFailed((Throwable) error);
    }
}
