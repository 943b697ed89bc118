// Stand-in for DBFlow 4's Query interface (not served): something that renders SQL.
package com.raizlabs.android.dbflow.sql;

public interface Query {

    /** The SQL text; values appear as ? placeholders, bound when the query runs. */
    String getQuery();
}
