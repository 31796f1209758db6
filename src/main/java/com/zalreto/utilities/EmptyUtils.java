package com.zalreto.utilities;

public class EmptyUtils {
}
