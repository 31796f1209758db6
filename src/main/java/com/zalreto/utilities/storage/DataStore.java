package com.zalreto.utilities.storage;

public class DataStore {
}
