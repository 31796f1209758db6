/*
 * Callback bound to one QuickRechargeTagDialogue that ignores whatever value it receives and calls
 * the dialogue's onCancelClicked each time it runs.
 */
package com.valvaro.recharge.activity.transactions.recharge;

final class QuickTagCompleteAction implements rx.functions.Action1 {
    
    private final QuickRechargeTagDialogue dialogue;

    private QuickTagCompleteAction(QuickRechargeTagDialogue dialogue) {
        this.dialogue = dialogue;
    }

    public static rx.functions.Action1 create(QuickRechargeTagDialogue dialogue) {
        return new QuickTagCompleteAction(dialogue);
    }

    @Override
    public void call(Object error) {
        dialogue.onCancelClicked();
    }
}
