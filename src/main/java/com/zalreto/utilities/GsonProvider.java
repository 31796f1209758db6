package com.zalreto.utilities;

public class GsonProvider {
}
