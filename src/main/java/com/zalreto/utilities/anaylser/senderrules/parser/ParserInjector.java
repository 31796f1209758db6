package com.zalreto.utilities.anaylser.senderrules.parser;

public class ParserInjector {
}
