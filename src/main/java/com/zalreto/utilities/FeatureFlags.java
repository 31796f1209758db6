package com.zalreto.utilities;

public class FeatureFlags {
}
