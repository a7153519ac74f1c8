// Stand-in for the RxTool library: only the members this app calls. Format checks by regular
// expression.
package com.vondear.rxtool;

import java.util.regex.Pattern;

public final class RxRegTool {

    private RxRegTool() {
    }

    /** A mainland China mobile number in its simple form: 11 digits starting with 1. */
    private static final Pattern MOBILE_SIMPLE = Pattern.compile("^1\\d{10}$");

    /** name@domain.tld, the name and domain parts being word characters joined by . - or +. */
    private static final Pattern EMAIL = Pattern.compile("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$");

    public static boolean isMobileSimple(CharSequence input) {
        return input != null && MOBILE_SIMPLE.matcher(input).matches();
    }

    public static boolean isEmail(CharSequence input) {
        return input != null && EMAIL.matcher(input).matches();
    }
}
