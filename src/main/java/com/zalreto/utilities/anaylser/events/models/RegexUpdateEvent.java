package com.zalreto.utilities.anaylser.events.models;

public class RegexUpdateEvent {
}
