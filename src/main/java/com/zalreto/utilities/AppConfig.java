package com.zalreto.utilities;

public class AppConfig {
}
