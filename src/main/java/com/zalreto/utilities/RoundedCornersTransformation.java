package com.zalreto.utilities;

public class RoundedCornersTransformation {
}
