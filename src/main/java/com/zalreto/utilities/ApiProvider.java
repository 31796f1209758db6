package com.zalreto.utilities;

public class ApiProvider {
}
