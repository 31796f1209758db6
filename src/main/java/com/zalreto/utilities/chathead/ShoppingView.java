package com.zalreto.utilities.chathead;

public class ShoppingView {
}
