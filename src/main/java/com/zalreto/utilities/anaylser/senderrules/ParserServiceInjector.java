package com.zalreto.utilities.anaylser.senderrules;

public class ParserServiceInjector {
}
