// Stand-in for DBFlow 4's Case (not served): CASE WHEN ... THEN ... [ELSE ...] END as a property; the THEN and ELSE
// values are bound parameters.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.ArrayList;
import java.util.List;

public class Case<TReturn> {

    private final List<CaseCondition<TReturn>> caseConditions = new ArrayList<>();
    private boolean hasElse;
    private TReturn elseValue;

    Case() {
    }

    public CaseCondition<TReturn> when(SQLOperator sqlOperator) {
        CaseCondition<TReturn> caseCondition = new CaseCondition<>(this, sqlOperator);
        caseConditions.add(caseCondition);
        return caseCondition;
    }

    public Case<TReturn> _else(TReturn elseValue) {
        this.elseValue = elseValue;
        this.hasElse = true;
        return this;
    }

    /** The finished CASE expression, usable wherever a property is. */
    public Property<Case<TReturn>> end() {
        final Case<TReturn> thisCase = this;
        return new Property<Case<TReturn>>((Class<?>) null, "CASE") {
            @Override
            public void appendExpression(StringBuilder query, List<Object> args) {
                thisCase.appendCase(query, args);
            }
        };
    }

    public Property<Case<TReturn>> end(String columnName) {
        return end().as(columnName);
    }

    /**
     * The THEN and ELSE values are written as ? with their values added to args. DBFlow writes
     * them into the text as literals.
     */
    void appendCase(StringBuilder query, List<Object> args) {
        query.append("CASE");
        for (CaseCondition<TReturn> condition : caseConditions) {
            query.append(" WHEN ");
            condition.whenOperator.appendConditionToQuery(query, args);
            query.append(" THEN ?");
            args.add(Operator.toSqlValue(condition.thenValue));
        }
        if (hasElse) {
            query.append(" ELSE ?");
            args.add(Operator.toSqlValue(elseValue));
        }
        query.append(" END");
    }
}
