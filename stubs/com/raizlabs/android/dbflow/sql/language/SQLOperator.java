// Stand-in for DBFlow 4's SQLOperator (not served): a condition that writes itself into a query, its values going
// into the argument list as bound parameters.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLOperator {

    void appendConditionToQuery(StringBuilder query, List<Object> args);
}
