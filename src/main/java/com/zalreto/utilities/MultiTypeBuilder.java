package com.zalreto.utilities;

public class MultiTypeBuilder {
}
