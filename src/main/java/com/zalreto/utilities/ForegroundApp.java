package com.zalreto.utilities;

public class ForegroundApp {
}
