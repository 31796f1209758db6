package com.zalreto.utilities.anaylser.receiver;

public class RegexUpdateReceiver {
}
