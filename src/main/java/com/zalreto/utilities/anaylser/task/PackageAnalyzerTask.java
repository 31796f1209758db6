package com.zalreto.utilities.anaylser.task;

public class PackageAnalyzerTask {
}
