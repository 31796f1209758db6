package com.zalreto.utilities.validation;

public class AmountValidator {
}
