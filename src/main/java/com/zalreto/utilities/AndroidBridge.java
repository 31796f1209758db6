package com.zalreto.utilities;

public class AndroidBridge {
}
