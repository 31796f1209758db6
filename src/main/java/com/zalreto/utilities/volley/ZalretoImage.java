package com.zalreto.utilities.volley;

public class ZalretoImage {
}
