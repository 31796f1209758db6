// Stand-in for the PayU magic retry fragment (SDK not served): the retry view is not rebuilt.
package com.payu.magicretry;

public class MagicRetryFragment {
}
