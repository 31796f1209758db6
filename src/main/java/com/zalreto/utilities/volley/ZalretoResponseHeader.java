package com.zalreto.utilities.volley;

public class ZalretoResponseHeader {
}
