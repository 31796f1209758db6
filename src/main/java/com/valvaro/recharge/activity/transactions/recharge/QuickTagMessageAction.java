/*
 * Callback bound to one QuickRechargeTagDialogue that ignores the value it receives and calls the
 * dialogue's clearNameError each time it runs.
 */
package com.valvaro.recharge.activity.transactions.recharge;

final class QuickTagMessageAction implements rx.functions.Action1 {
    
    private final QuickRechargeTagDialogue dialogue;

    private QuickTagMessageAction(QuickRechargeTagDialogue dialogue) {
        this.dialogue = dialogue;
    }

    public static rx.functions.Action1 create(QuickRechargeTagDialogue dialogue) {
        return new QuickTagMessageAction(dialogue);
    }

    @Override
    public void call(Object error) {
        dialogue.clearNameError();
    }
}
