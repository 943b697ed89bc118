// Stand-in for com.google.firebase.firestore.Query: an immutable query over one collection or a
// collection group of the in-process database, with the filters, orders, cursors and limit the app
// uses. Firestore rules kept: orderBy leaves out documents without the field, inequality and
// equality compare only values of the same type, ties are broken by document path, cursors compare
// the order values then the path.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Query keeps Object's equals and hashCode here, so two queries built the same way are unequal;
 * Firestore's Query compares its target and FirebaseFirestore instance.
 */
public class Query {
    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    private enum Operator {
        EQUAL("=="),
        ARRAY_CONTAINS("array-contains"),
        GREATER_THAN(">");

        final String text;

        Operator(String text) {
            this.text = text;
        }
    }

    private static final class Filter {
        final String field;
        final Operator operator;
        final Object value;

        Filter(String field, Operator operator, Object value) {
            this.field = field;
            this.operator = operator;
            this.value = value;
        }

        boolean matches(Map<String, Object> data) {
            Object actual = Values.getField(data, field);
            if (actual == Values.MISSING) {
                return false;
            }
            switch (operator) {
                case EQUAL:
                    return Values.sameType(actual, value) && Values.compare(actual, value) == 0;
                case ARRAY_CONTAINS:
                    if (!(actual instanceof List)) {
                        return false;
                    }
                    for (Object item : (List<?>) actual) {
                        if (Values.sameType(item, value) && Values.compare(item, value) == 0) {
                            return true;
                        }
                    }
                    return false;
                default:
                    return Values.sameType(actual, value) && Values.compare(actual, value) > 0;
            }
        }
    }

    private static final class OrderBy {
        final String field;
        final Direction direction;

        OrderBy(String field, Direction direction) {
            this.field = field;
            this.direction = direction;
        }
    }

    /** A start cursor: a document to start at or after, or the values of the first orders. */
    private static final class Bound {
        final DocumentSnapshot document;
        final List<Object> values;
        final boolean inclusive;

        Bound(DocumentSnapshot document, List<Object> values, boolean inclusive) {
            this.document = document;
            this.values = values;
            this.inclusive = inclusive;
        }
    }

    final FirebaseFirestore firestore;
    private final String collectionPath;
    private final String collectionGroupId;
    private final List<Filter> filters;
    private final List<OrderBy> orderBys;
    private final long limit;
    private final Bound start;

    Query(FirebaseFirestore firestore, String collectionPath, String collectionGroupId) {
        this(firestore, collectionPath, collectionGroupId, Collections.emptyList(), Collections.emptyList(), -1, null);
    }

    private Query(FirebaseFirestore firestore, String collectionPath, String collectionGroupId, List<Filter> filters,
                  List<OrderBy> orderBys, long limit, Bound start) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.collectionGroupId = collectionGroupId;
        this.filters = filters;
        this.orderBys = orderBys;
        this.limit = limit;
        this.start = start;
    }

    private Query withFilter(String field, Operator operator, Object value) {
        List<Filter> newFilters = new ArrayList<>(filters);
        newFilters.add(new Filter(field, operator, Values.normalize(value, null)));
        return new Query(firestore, collectionPath, collectionGroupId, newFilters, orderBys, limit, start);
    }

    @NonNull
    public Query whereEqualTo(@NonNull String field, Object value) {
        return withFilter(field, Operator.EQUAL, value);
    }

    @NonNull
    public Query whereArrayContains(@NonNull String field, @NonNull Object value) {
        return withFilter(field, Operator.ARRAY_CONTAINS, value);
    }

    @NonNull
    public Query whereGreaterThan(@NonNull String field, @NonNull Object value) {
        return withFilter(field, Operator.GREATER_THAN, value);
    }

    @NonNull
    public Query orderBy(@NonNull String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    @NonNull
    public Query orderBy(@NonNull String field, @NonNull Direction direction) {
        List<OrderBy> newOrders = new ArrayList<>(orderBys);
        newOrders.add(new OrderBy(field, direction));
        return new Query(firestore, collectionPath, collectionGroupId, filters, newOrders, limit, start);
    }

    @NonNull
    public Query limit(long limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Invalid Query. Query limit (" + limit + ") is invalid. Limit must be positive.");
        }
        return new Query(firestore, collectionPath, collectionGroupId, filters, orderBys, limit, start);
    }

    @NonNull
    public Query startAt(@NonNull DocumentSnapshot snapshot) {
        return new Query(firestore, collectionPath, collectionGroupId, filters, orderBys, limit, new Bound(snapshot, null, true));
    }

    @NonNull
    public Query startAfter(@NonNull DocumentSnapshot snapshot) {
        return new Query(firestore, collectionPath, collectionGroupId, filters, orderBys, limit, new Bound(snapshot, null, false));
    }

    @NonNull
    public Query startAfter(Object... fieldValues) {
        List<Object> values = new ArrayList<>();
        for (Object value : fieldValues) {
            values.add(Values.normalize(value, null));
        }
        return new Query(firestore, collectionPath, collectionGroupId, filters, orderBys, limit, new Bound(null, values, false));
    }

    @NonNull
    public Task<QuerySnapshot> get() {
        return get(Source.DEFAULT);
    }

    @NonNull
    public Task<QuerySnapshot> get(@NonNull Source source) {
        return Database.INSTANCE.getQuery(this, source);
    }

    @NonNull
    public ListenerRegistration addSnapshotListener(@NonNull EventListener<QuerySnapshot> listener) {
        return addSnapshotListener(com.google.firebase.firestore.util.Executors.DEFAULT_CALLBACK_EXECUTOR, listener);
    }

    @NonNull
    public ListenerRegistration addSnapshotListener(@NonNull Executor executor, @NonNull EventListener<QuerySnapshot> listener) {
        return Database.INSTANCE.listenQuery(this, executor, listener);
    }

    /** The orders the results follow: the explicit ones, else the inequality field. */
    private List<OrderBy> effectiveOrders() {
        if (!orderBys.isEmpty()) {
            return orderBys;
        }
        for (Filter filter : filters) {
            if (filter.operator == Operator.GREATER_THAN) {
                return Collections.singletonList(new OrderBy(filter.field, Direction.ASCENDING));
            }
        }
        return Collections.emptyList();
    }

    private boolean inScope(String path) {
        int slash = path.lastIndexOf('/');
        String parent = path.substring(0, slash);
        if (collectionGroupId != null) {
            return parent.substring(parent.lastIndexOf('/') + 1).equals(collectionGroupId);
        }
        return parent.equals(collectionPath);
    }

    private boolean matches(String path, Map<String, Object> data) {
        if (data == null || !inScope(path)) {
            return false;
        }
        for (Filter filter : filters) {
            if (!filter.matches(data)) {
                return false;
            }
        }
        for (OrderBy order : effectiveOrders()) {
            if (Values.getField(data, order.field) == Values.MISSING) {
                return false;
            }
        }
        return true;
    }

    /** Compares two documents by the query's orders, then by path. */
    int compareDocuments(String pathA, Map<String, Object> dataA, String pathB, Map<String, Object> dataB) {
        Direction last = Direction.ASCENDING;
        for (OrderBy order : effectiveOrders()) {
            int c = Values.compare(Values.getField(dataA, order.field), Values.getField(dataB, order.field));
            if (c != 0) {
                return order.direction == Direction.ASCENDING ? c : -c;
            }
            last = order.direction;
        }
        int c = pathA.compareTo(pathB);
        return last == Direction.ASCENDING ? c : -c;
    }

    private boolean afterStart(String path, Map<String, Object> data) {
        if (start == null) {
            return true;
        }
        int c;
        if (start.document != null) {
            // A snapshot of a missing document is used as an empty map; Firestore throws when a
            // cursor is built from a document that does not exist.
            Map<String, Object> cursorData = start.document.data == null
                    ? Collections.emptyMap() : start.document.data;
            c = compareDocuments(path, data, start.document.path, cursorData);
        } else {
            c = 0;
            List<OrderBy> orders = effectiveOrders();
            // Values beyond the number of orders are ignored, for example startAfter(5, "x") with
            // one orderBy compares only 5; Firestore throws when a cursor has more values than
            // orderBy clauses.
            for (int i = 0; i < start.values.size() && i < orders.size() && c == 0; i++) {
                OrderBy order = orders.get(i);
                c = Values.compare(Values.getField(data, order.field), start.values.get(i));
                if (order.direction == Direction.DESCENDING) {
                    c = -c;
                }
            }
        }
        return start.inclusive ? c >= 0 : c > 0;
    }

    /** Runs the query over documents keyed by path; returns the matching paths in order. */
    List<String> run(Map<String, Map<String, Object>> documents) {
        List<String> result = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> entry : documents.entrySet()) {
            if (matches(entry.getKey(), entry.getValue()) && afterStart(entry.getKey(), entry.getValue())) {
                result.add(entry.getKey());
            }
        }
        result.sort(comparator(documents));
        if (limit > 0 && result.size() > limit) {
            return new ArrayList<>(result.subList(0, (int) limit));
        }
        return result;
    }

    Comparator<String> comparator(Map<String, Map<String, Object>> documents) {
        return (a, b) -> compareDocuments(a, documents.get(a), b, documents.get(b));
    }

    @NonNull
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("Query(");
        text.append(collectionGroupId != null ? "collectionGroup=" + collectionGroupId : collectionPath);
        for (Filter filter : filters) {
            text.append(" where ").append(filter.field).append(' ').append(filter.operator.text).append(' ').append(filter.value);
        }
        for (OrderBy order : orderBys) {
            text.append(" order by ").append(order.field).append(order.direction == Direction.ASCENDING ? " asc" : " desc");
        }
        if (start != null) {
            text.append(start.inclusive ? " start at " : " start after ")
                    .append(start.document != null ? start.document.path : start.values);
        }
        if (limit > 0) {
            text.append(" limit ").append(limit);
        }
        return text.append(')').toString();
    }
}
