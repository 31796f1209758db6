package com.zalreto.utilities.anaylser.senderrules.model;

/**
 * The sender rules in use by one parser graph; empty until they are loaded or updated.
 */
public class RulesModel {

    private RegexConfig config;

    public RegexConfig getConfig() {
        return config;
    }

    public void setConfig(RegexConfig config) {
        this.config = config;
    }

    /** Version of the rules held, 0 when none are loaded. */
    public long getVersion() {
        return config == null ? 0 : config.version;
    }
}
