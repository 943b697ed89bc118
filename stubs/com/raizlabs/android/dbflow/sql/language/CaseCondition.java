// Stand-in for DBFlow 4's CaseCondition (not served): one WHEN condition of a Case, waiting for its THEN value.
package com.raizlabs.android.dbflow.sql.language;

public class CaseCondition<TReturn> {

    private final Case<TReturn> caze;
    final SQLOperator whenOperator;
    TReturn thenValue;

    CaseCondition(Case<TReturn> caze, SQLOperator whenOperator) {
        this.caze = caze;
        this.whenOperator = whenOperator;
    }

    public Case<TReturn> then(TReturn value) {
        this.thenValue = value;
        return caze;
    }
}
