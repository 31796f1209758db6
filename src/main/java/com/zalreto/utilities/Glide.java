package com.zalreto.utilities;

public class Glide {
}
