package com.zalreto.utilities.volley.recharge;

public class DthSeriesResponse {
}
