package com.zalreto.utilities;

public class TransactionSelections {
}
