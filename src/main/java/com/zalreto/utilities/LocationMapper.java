package com.zalreto.utilities;

public class LocationMapper {
}
