package com.zalreto.utilities.anaylser.senderrules.parser;

public interface MessageParser {
}
