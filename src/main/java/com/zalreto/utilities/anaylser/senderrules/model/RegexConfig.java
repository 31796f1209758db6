package com.zalreto.utilities.anaylser.senderrules.model;

public class RegexConfig {
}
