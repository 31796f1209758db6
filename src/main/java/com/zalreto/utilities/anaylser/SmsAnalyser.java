package com.zalreto.utilities.anaylser;

public class SmsAnalyser {
}
