// Stand-in for DBFlow 4's QueryBuilder (not served): the backtick quoting helpers the generated adapters call.
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {

    private static final char QUOTE = '`';

    public static boolean isQuoted(String name) {
        return name != null && name.length() >= 2 && name.charAt(0) == QUOTE && name.charAt(name.length() - 1) == QUOTE;
    }

    /** Wraps a name in backticks. */
    public static String quote(String name) {
        return QUOTE + name.replace(".", "`.`") + QUOTE;
    }

    /** Wraps a name in backticks unless it already is, or is the wildcard. */
    public static String quoteIfNeeded(String name) {
        if (name != null && !name.equals("*") && !isQuoted(name)) {
            return quote(name);
        }
        return name;
    }

    /** Removes the surrounding backticks, if any. */
    public static String stripQuotes(String name) {
        if (isQuoted(name)) {
            return name.substring(1, name.length() - 1);
        }
        return name;
    }
}
