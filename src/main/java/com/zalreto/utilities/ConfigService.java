package com.zalreto.utilities;

public class ConfigService {
}
