package com.zalreto.utilities;

public class CollectionUtils {
}
