package com.valvaro.recharge;

import android.text.TextUtils;
import android.util.Pair;

import com.zalreto.ZalretoApplication;
import com.zalreto.directtalk.R;
import com.valvaro.recharge.config.RechargeDataStore;
import com.valvaro.recharge.entities.RechargeConfig;
import com.valvaro.recharge.entities.RechargeValidation;

/**
 * Checks a recharge amount against the amount ranges of the recharge configuration: per
 * connection type (prepaid, postpaid, dth, datacard), operator and plan type. Each check answers
 * a pair of (valid, error message).
 */
public final class AmountValidator {

    private static final Pair<Boolean, String> VALID = Pair.create(true, "");

    private AmountValidator() {
    }

    public static Pair<Boolean, String> validate(int operatorId, String amount, String mobileType, String rechargeType) {
        return validateAmount(operatorId, amount, mobileType, rechargeType);
    }

    /** A data card amount, for which no operator is known yet. */
    public static Pair<Boolean, String> validate(int amount) {
        return validateAmountWithoutOperator(String.valueOf(amount), "datacard");
    }

    public static Pair<Boolean, String> validateAmount(String operatorId, String amount, String category, String rechargeType) {
        int id;
        try {
            id = Integer.parseInt(operatorId);
        } catch (NumberFormatException e) {
            return validateAmountWithoutOperator(amount, category);
        }
        return validateAmount(id, amount, category, rechargeType);
    }

    public static Pair<Boolean, String> validateAmount(int operatorId, String amount, String category, String rechargeType) {
        Integer value = parse(amount);
        if (value == null || value <= 0) {
            return Pair.create(false, string(R.string.tz_enter_amount_string));
        }
        RechargeValidation validation = validationFor(category);
        if (validation == null || validation.validationRules == null) {
            return VALID;
        }
        for (RechargeValidation.OperatorValidation rule : validation.validationRules) {
            if (rule.operatorId != operatorId || rule.dataRanges == null) {
                continue;
            }
            for (RechargeValidation.AmountRange range : rule.dataRanges) {
                if (range.planTypeSpecific && (rechargeType == null || !rechargeType.equalsIgnoreCase(range.planType))) {
                    continue;
                }
                if (value < range.minAmount || value > range.maxAmount) {
                    return Pair.create(false, rangeError(range.minAmount, range.maxAmount));
                }
            }
        }
        return VALID;
    }

    /** The amount must lie within the widest range that any operator of the type allows. */
    public static Pair<Boolean, String> validateAmountWithoutOperator(String amount, String category) {
        Integer value = parse(amount);
        if (value == null || value <= 0) {
            return Pair.create(false, string(R.string.tz_enter_amount_string));
        }
        RechargeValidation validation = validationFor(category);
        if (validation == null || validation.validationRules == null) {
            return VALID;
        }
        int min = Integer.MAX_VALUE;
        int max = Integer.MIN_VALUE;
        for (RechargeValidation.OperatorValidation rule : validation.validationRules) {
            if (rule.dataRanges != null) {
                for (RechargeValidation.AmountRange range : rule.dataRanges) {
                    min = Math.min(min, range.minAmount);
                    max = Math.max(max, range.maxAmount);
                }
            }
        }
        if (min <= max && (value < min || value > max)) {
            return Pair.create(false, rangeError(min, max));
        }
        return VALID;
    }

    /** A DTH subscriber id: digits only. */
    public static Pair<Boolean, String> validateSubscriber(String subscriberId, String operatorName) {
        if (TextUtils.isEmpty(subscriberId) || !TextUtils.isDigitsOnly(subscriberId)) {
            return Pair.create(false, string(R.string.tz_recharge_invalid_subscriber_id, operatorName));
        }
        return VALID;
    }

    private static RechargeValidation validationFor(String category) {
        RechargeConfig config = RechargeDataStore.getConfig();
        if (category == null || config == null || config.validationConfig == null
                || config.validationConfig.amountValidation == null) {
            return null;
        }
        for (RechargeValidation validation : config.validationConfig.amountValidation) {
            if (category.equalsIgnoreCase(validation.validationType)) {
                return validation;
            }
        }
        return null;
    }

    private static Integer parse(String amount) {
        try {
            return TextUtils.isEmpty(amount) ? null : Integer.valueOf(amount.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String rangeError(int min, int max) {
        return string(R.string.tz_recharge_amount_range_error, min, max);
    }

    private static String string(int id, Object... args) {
        return ZalretoApplication.getInstanceContext().getString(id, args);
    }
}
