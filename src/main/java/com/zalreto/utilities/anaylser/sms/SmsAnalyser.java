package com.zalreto.utilities.anaylser.sms;

public class SmsAnalyser {
}
