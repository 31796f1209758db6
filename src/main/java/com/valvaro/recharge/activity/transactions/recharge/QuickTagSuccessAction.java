/*
 * Callback bound to one QuickRechargeTagDialogue that ignores the value it receives and calls the
 * dialogue's onSaveClicked each time it runs.
 */
package com.valvaro.recharge.activity.transactions.recharge;

final class QuickTagSuccessAction implements rx.functions.Action1 {

    private final QuickRechargeTagDialogue dialogue;

    private QuickTagSuccessAction(QuickRechargeTagDialogue dialogue) {
        this.dialogue = dialogue;
    }

    public static rx.functions.Action1 create(QuickRechargeTagDialogue dialogue) {
        return new QuickTagSuccessAction(dialogue);
    }

    @Override
    public void call(Object error) {
        dialogue.onSaveClicked();
    }
}
