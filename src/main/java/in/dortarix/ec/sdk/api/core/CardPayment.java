/*
 * Collects card-payment request fields into the inherited apiRequestFields map through chainable
 * setters, and checks the card number before a transaction starts. The constructor seeds
 * payment_method_type, save_to_locker, an expiry and a security code, which later setter calls
 * overwrite. validate runs the nested Validations first: getCardBrand picks a brand from the
 * number's prefix, and isCardValid checks the length that brand needs. Only after that are the
 * required keys checked through the superclass.
 */
package in.dortarix.ec.sdk.api.core;

import android.support.annotation.Nullable;
import android.support.annotation.Size;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import in.dortarix.ec.sdk.api.PaymentInstrument;
import in.dortarix.ec.sdk.exceptions.DortarixInvalidFieldException;

import java.util.regex.Pattern;

/**
 * Use this class for paying with a card payment method.
 * Built with convenience methods to set every key.
 * <p>
 * Use this class if you are paying with a card only NOT for saved cards.
 * </p>
 */
public class CardPayment extends AbstractPayment {
    /**
     * Checked in addition to the basic keys the superclass requires; save_to_locker is present
     * from construction because the constructor sets it.
     */
    private String[] requiredKeys = new String[] {
            "card_number",
            "save_to_locker"
    };

    public CardPayment() {
        super();

        apiRequestFields.put("payment_method_type", PaymentInstrument.CARD.getPaymentInstrument());
        apiRequestFields.put("save_to_locker", "false");
        // Seeds expiry and security code, so setCardExpDate("12", "49") stores card_exp_month "12"
        // and card_exp_year "49" until a setter replaces them.
        setCardExpDate("12", "49");
        setCardSecurityCode("111");
    }

    public CardPayment setNameOnCard(@Nullable String name) {
        apiRequestFields.put("name_on_card", name);
        return this;
    }

    public CardPayment setCardNumber(@NonNull String cardNumber) {
        apiRequestFields.put("card_number", cardNumber);
        return this;
    }

    public CardPayment setAuthType(@NonNull String authType) {
        apiRequestFields.put("auth_type", authType);
        return this;
    }

    public CardPayment setCardSecurityCode(@Size(min = 3L, max = 4L) @NonNull String cardSecurityCode) {
        apiRequestFields.put("card_security_code", cardSecurityCode);
        return this;
    }

    public CardPayment setCardExpMonth(@NonNull String cardExpMonth) {
        // Pads a single digit, so "5" becomes "05"; longer values and an empty one are stored
        // unchanged.
        if (cardExpMonth.length() == 1)
            cardExpMonth = "0" + cardExpMonth;
        apiRequestFields.put("card_exp_month", cardExpMonth);
        return this;
    }

    public CardPayment setCardExpYear(@NonNull String cardExpYear) {
        // Keeps only the last two characters, so "2049" and "49" both store "49"; input shorter
        // than two characters throws StringIndexOutOfBoundsException.
        cardExpYear = cardExpYear.charAt(cardExpYear.length() - 2) + "" +
                cardExpYear.charAt(cardExpYear.length() - 1);
        apiRequestFields.put("card_exp_year", cardExpYear);
        return this;
    }

    public CardPayment setCardExpDate(@Size(value = 2L) @NonNull String cardExpMonth, @Size(value = 2L) @NonNull String cardExpYear) {
        setCardExpMonth(cardExpMonth);
        setCardExpYear(cardExpYear);
        return this;
    }

    public CardPayment shouldSaveCard(boolean save) {
        apiRequestFields.put("save_to_locker", String.valueOf(save));
        return this;
    }

    /**
     * These overrides only narrow the return type to CardPayment, so chained calls can still reach
     * the card-specific setters.
     */
    @Override
    public CardPayment setMerchantId(@NonNull String merchantId) {
        super.setMerchantId(merchantId);
        return this;
    }

    @Override
    public CardPayment setOrderId(@NonNull String orderId) {
        super.setOrderId(orderId);
        return this;
    }

    @Override
    public CardPayment useJsonFormat(boolean ees) {
        super.useJsonFormat(ees);
        return this;
    }

    @Override
    public CardPayment setRedirect(boolean redirect) {
        super.setRedirect(redirect);
        return this;
    }

    @Override
    public CardPayment setAuthMethod(@AuthMethod @NonNull String authMethod) {
        super.setAuthMethod(authMethod);
        return this;
    }

    @Override
    public CardPayment setEndUrlRegexes(@Size(min = 1L) @NonNull String[] endUrlRegexes) {
        super.setEndUrlRegexes(endUrlRegexes);
        return this;
    }

    @Override
    public void validate() throws DortarixInvalidFieldException {
        // The card number is checked before the required keys, so a bad number throws
        // DortarixInvalidFieldException even when other fields are also missing.
        if (!Validations.isCardValid(apiRequestFields.get("card_number")))
            throw new DortarixInvalidFieldException("Invalid card number");
        super.validate(requiredKeys);
    }

    public static final class Validations {
        /**
         * Pattern.matches needs the whole string to match, so the trailing digit class lets any
         * digits follow one of these prefixes; a space in the number makes it fail.
         */
        public static final String maestroPattern = "^(5018|5081|5044|504681|5020|5038|603845|603123|6304|6759|676[1-3]|6220|504834|504817|504645)\\d*";

        /**
         * Each pair is an inclusive low and high bound on the first six digits; for example 606985
         * and 607384 both fall in the second pair.
         */
        public static int[][] rupayRanges = new int[][] {
                {508500,508999},
                {606985,607384},
                {607385,607484},
                {607485,607984},
                {608001,608100},
                {608101,608200},
                {608201,608300},
                {608301,608350},
                {608351,608500},
                {652150,652849},
                {652850,653049},
                {653050,653149}
        };

        /**
         * Non-digits are stripped first, so "6521 5012" yields 652150. Fewer than 6 digits returns
         * false.
         */
        public static boolean doesFallInRupayRange(@Size(value = 6L) @NonNull String cardNumber) {
            cardNumber = cardNumber.replaceAll("[^\\d]", "");
            if (cardNumber.length() < 6)
                return false;
            // Six digits parse to at most 999999, so this never overflows an int.
            Integer subNumber = Integer.parseInt(cardNumber.substring(0, 6));
            // ranges are inclusive at both ends
            for(int[] range : rupayRanges)
                if(subNumber >= range[0] && subNumber <= range[1])
                    return true;
            return false;
        }

        @Nullable
        @CheckResult
        public static String getCardBrand(@NonNull String cardNumber) {
            String cardType = null;
            String regex = "51|52|53|54|55";
            // The first matching branch wins, so order matters: "5085" followed by digits is not
            // MasterCard, Maestro, Diners or Discover, and reaches the RuPay range 508500 to
            // 508999. A number matching none of the branches returns null.
            if (cardNumber.length() >= 2 && cardNumber.substring(0, 2).matches(regex)) {
                // Brand names come back upper-cased, such as "MASTERCARD", and isCardValid
                // compares them ignoring case.
                cardType = "MasterCard".toUpperCase();
            } else if (cardNumber.startsWith("4")) {
                cardType = "Visa".toUpperCase();
            } else if (cardNumber.startsWith("34") || cardNumber.startsWith("37")) {
                cardType = "Amex".toUpperCase();
            } else if (Pattern.matches(maestroPattern, cardNumber)) {
                cardType = "Maestro".toUpperCase();
            } else if (Pattern.matches("^36\\d*|38\\d*|30[0-5]\\d*", cardNumber)) {
                cardType = "Diners".toUpperCase();
            } else if (Pattern.matches("^6011\\d*|65\\d*|64[4-9]\\d*|622\\d*", cardNumber)) {
                cardType = "Discover".toUpperCase();
            } else if (doesFallInRupayRange(cardNumber)) {
                cardType = "Rupay".toUpperCase();
            } else if (cardNumber.startsWith("35")) {
                cardType = "JCB";
            }
            return cardType;
        }

        @CheckResult
        public static boolean isCardValid(@Size(min = 12L, max = 24L) @NonNull String cardNumber) {
            String cardType = getCardBrand(cardNumber);

            // An unknown brand maps to the empty string, which falls through to the final length
            // check.
            if (null == cardType)
                cardType = "";

            boolean valid;
            if (cardType.equalsIgnoreCase("VISA")
                    || cardType.equalsIgnoreCase("MasterCard")) {
                // Length counts every character, so separators make an otherwise 16-digit Visa or
                // MasterCard number fail.
                valid = cardNumber.length() == 16;
            } else if (cardType.equalsIgnoreCase("AMEX")) {
                valid = cardNumber.length() == 15;
            } else if (cardType.equalsIgnoreCase("MAESTRO")) {
                valid = cardNumber.length() == 16 || cardNumber.length() == 19;
            } else if (cardType.equalsIgnoreCase("DINERS")) {
                valid = cardNumber.length() == 14;
            } else {
                // Discover, RuPay, JCB and unknown brands only need at least 12 characters, so an
                // 11-character number is rejected.
                valid = cardNumber.length() >= 12;
            }
            return valid;
        }
    }
}
