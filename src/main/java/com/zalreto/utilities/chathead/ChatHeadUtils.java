package com.zalreto.utilities.chathead;

public class ChatHeadUtils {
}
