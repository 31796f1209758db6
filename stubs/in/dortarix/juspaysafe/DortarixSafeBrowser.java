// Stand-in for the dortarix safe-browser SDK (not on Maven Central): holds the end urls shared by all payments.
package in.dortarix.juspaysafe;

public class DortarixSafeBrowser {
    /** Regexes of the urls that end a payment; set by AbstractPayment.setEndUrlRegexes. */
    public static String[] endUrlRegexes;
}
