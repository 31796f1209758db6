package com.zalreto.utilities;

public class JsonHelper {
}
