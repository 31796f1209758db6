package com.zalreto.utilities.map.polyline;

public class PolylineDecoder {
}
