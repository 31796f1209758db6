package com.zalreto.utilities.config;

public class AppConfig {
}
