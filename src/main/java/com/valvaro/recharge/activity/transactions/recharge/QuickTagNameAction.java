/*
 * Callback that captures a name when it is created and passes that fixed name to the dialogue's
 * onNameSaved on every call, ignoring the emitted value.
 */
package com.valvaro.recharge.activity.transactions.recharge;

final class QuickTagNameAction implements rx.functions.Action1 {
    
    private final QuickRechargeTagDialogue dialogue;
    private final String name;

    private QuickTagNameAction(QuickRechargeTagDialogue dialogue, String n) {
        this.dialogue = dialogue;
        this.name = n;
    }

    public static rx.functions.Action1 create(QuickRechargeTagDialogue dialogue, String n) {
        return new QuickTagNameAction(dialogue, n);
    }

    @Override
    public void call(Object error) {
        dialogue.onNameSaved(name);
    }
}
