package com.zalreto.utilities;

public class CategoryParent {
}
