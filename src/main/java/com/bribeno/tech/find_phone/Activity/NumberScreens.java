package androidx.activity;

/**
 * The app's own statics that the number screens read under this name: which screen opened
 * UserDetailsActivity, and the operator and circle names of an Indian number series.
 */
public final class l_2 {
    /** The screen that opened UserDetailsActivity: 12 is the number search, 13 a contact. */
    public static int b;

    /** The operator's name as shown; "Unknown" when there is none. */
    public static String f(String operator) {
        return operator == null || operator.isEmpty() ? "Unknown" : operator;
    }

    /** The circle's name as shown; "Unknown" when there is none. */
    public static String g(String circle) {
        return circle == null || circle.isEmpty() ? "Unknown" : circle;
    }
}
