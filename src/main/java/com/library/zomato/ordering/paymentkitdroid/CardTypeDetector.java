package com.library.zomato.ordering.paymentkitdroid;

/**
 * Tells the card network from the leading digits of a (possibly formatted) card number.
 */
public final class CardTypeDetector {

    private CardTypeDetector() {
    }

    public static CardType detect(String number) {
        String digits = number == null ? "" : number.replaceAll("\\D", "");
        if (digits.isEmpty()) {
            return CardType.UNKNOWN_CARD;
        }
        int two = prefix(digits, 2);
        int three = prefix(digits, 3);
        int four = prefix(digits, 4);
        if (two == 34 || two == 37) {
            return CardType.AMERICAN_EXPRESS;
        }
        if (digits.charAt(0) == '4') {
            return CardType.VISA;
        }
        if ((two >= 51 && two <= 55) || (four >= 2221 && four <= 2720)) {
            return CardType.MASTERCARD;
        }
        if (four == 6011 || two == 65 || (three >= 644 && three <= 649)) {
            return CardType.DISCOVER;
        }
        if (two == 36 || two == 38 || (three >= 300 && three <= 305)) {
            return CardType.DINERS_CLUB;
        }
        if (two == 35) {
            return CardType.JCB;
        }
        if (two == 50 || (two >= 56 && two <= 69)) {
            return CardType.MAESTRO;
        }
        return CardType.UNKNOWN_CARD;
    }

    /** The first count digits as a number, or -1 while fewer are typed. */
    private static int prefix(String digits, int count) {
        return digits.length() < count ? -1 : Integer.parseInt(digits.substring(0, count));
    }
}
