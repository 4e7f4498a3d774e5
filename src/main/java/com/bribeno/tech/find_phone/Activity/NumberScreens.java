/*
 * Holds what the number screens share: a static flag naming the screen that opened
 * UserDetailsActivity, and helpers that show operator and circle names.
 */
package com.bribeno.tech.find_phone.Activity;

/**
 * What the number screens share: which screen opened UserDetailsActivity, and the operator and
 * circle names of an Indian number series.
 */
public final class NumberScreens {
    /** The screen that opened UserDetailsActivity: 12 is the number search, 13 a contact. */
    public static int openedFrom;

    /** The operator's name as shown; "Unknown" when there is none. */
    public static String operatorName(String operator) {
        // Both null and empty give "Unknown"; any other text is returned as it is.
        return operator == null || operator.isEmpty() ? "Unknown" : operator;
    }

    /** The circle's name as shown; "Unknown" when there is none. */
    public static String circleName(String circle) {
        // The same rule as operatorName, for the circle.
        return circle == null || circle.isEmpty() ? "Unknown" : circle;
    }
}
