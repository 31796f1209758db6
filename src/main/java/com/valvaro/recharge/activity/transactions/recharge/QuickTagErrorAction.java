/*
 * Error callback bound to one QuickRechargeTagDialogue; it casts the received object to Throwable
 * and reports it through onNameSaveFailed, and a non-Throwable argument throws ClassCastException.
 */
package com.valvaro.recharge.activity.transactions.recharge;

final class QuickTagErrorAction implements rx.functions.Action1 {
    
    private final QuickRechargeTagDialogue dialogue;

    private QuickTagErrorAction(QuickRechargeTagDialogue dialogue) {
        this.dialogue = dialogue;
    }

    public static rx.functions.Action1 create(QuickRechargeTagDialogue dialogue) {
        return new QuickTagErrorAction(dialogue);
    }

    @Override
    public void call(Object error) {
        dialogue.onNameSaveFailed((Throwable) error);
    }
}
