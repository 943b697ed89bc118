// Stand-in for DBFlow 4's Where (not served): WHERE conditions, GROUP BY, HAVING, ORDER BY, LIMIT and OFFSET after a
// From (SELECT/DELETE) or a Set (UPDATE).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Where<TModel> extends BaseModelQueriable<TModel> {

    private final BaseModelQueriable<TModel> whereBase;
    private final OperatorGroup operatorGroup = OperatorGroup.nonGroupingClause();
    private final List<IProperty> groupByList = new ArrayList<>();
    private final OperatorGroup havingGroup = OperatorGroup.nonGroupingClause();
    private final List<OrderBy> orderByList = new ArrayList<>();
    private Integer limit;
    private Integer offset;

    Where(BaseModelQueriable<TModel> whereBase, SQLOperator... conditions) {
        super(whereBase.getTable());
        this.whereBase = whereBase;
        operatorGroup.andAll(conditions);
    }

    public Where<TModel> and(SQLOperator condition) {
        operatorGroup.and(condition);
        return this;
    }

    public Where<TModel> or(SQLOperator condition) {
        operatorGroup.or(condition);
        return this;
    }

    public Where<TModel> andAll(List<SQLOperator> conditions) {
        operatorGroup.andAll(conditions);
        return this;
    }

    public Where<TModel> andAll(SQLOperator... conditions) {
        operatorGroup.andAll(conditions);
        return this;
    }

    public Where<TModel> groupBy(IProperty... properties) {
        groupByList.addAll(Arrays.asList(properties));
        return this;
    }

    public Where<TModel> having(SQLOperator... conditions) {
        havingGroup.andAll(conditions);
        return this;
    }

    public Where<TModel> orderBy(OrderBy orderBy) {
        orderByList.add(orderBy);
        return this;
    }

    public Where<TModel> orderBy(IProperty property, boolean ascending) {
        OrderBy orderBy = OrderBy.fromProperty(property);
        orderByList.add(ascending ? orderBy.ascending() : orderBy.descending());
        return this;
    }

    public Where<TModel> orderByAll(List<OrderBy> orderBies) {
        if (orderBies != null) {
            orderByList.addAll(orderBies);
        }
        return this;
    }

    public Where<TModel> limit(int count) {
        limit = count;
        return this;
    }

    public Where<TModel> offset(int offset) {
        this.offset = offset;
        return this;
    }

    @Override
    boolean isSelect() {
        return whereBase.isSelect();
    }

    @Override
    boolean isCountSelect() {
        return whereBase.isCountSelect();
    }

    @Override
    void appendQuery(StringBuilder query, List<Object> args) {
        whereBase.appendQuery(query, args);
        if (operatorGroup.size() > 0) {
            query.append(" WHERE ");
            operatorGroup.appendConditionToQuery(query, args);
        }
        if (!groupByList.isEmpty()) {
            query.append(" GROUP BY ");
            for (int i = 0; i < groupByList.size(); i++) {
                if (i > 0) {
                    query.append(',');
                }
                groupByList.get(i).appendExpression(query, args);
            }
        }
        if (havingGroup.size() > 0) {
            query.append(" HAVING ");
            havingGroup.appendConditionToQuery(query, args);
        }
        if (!orderByList.isEmpty()) {
            query.append(" ORDER BY ");
            for (int i = 0; i < orderByList.size(); i++) {
                if (i > 0) {
                    query.append(',');
                }
                orderByList.get(i).appendOrderBy(query, args);
            }
        }
        // DBFlow's Where writes LIMIT and OFFSET into the SQL as literal numbers and leaves out
        // LIMIT when only an offset is set, whereas this stub binds both as arguments and supplies
        // LIMIT -1 when only an offset is set.
        if (limit != null || offset != null) {
            // SQLite needs a LIMIT before an OFFSET; -1 means no limit.
            query.append(" LIMIT ?");
            args.add(limit != null ? limit : -1);
        }
        if (offset != null) {
            query.append(" OFFSET ?");
            args.add(offset);
        }
    }
}
