// Part of the Firestore stand-in (not a Firestore type): the in-process database shared by the
// whole process. Every read, write and listener update runs in order on one thread, like the real
// SDK's worker queue; results and events are handed to the caller's executor from there.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.util.Executors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

final class Database {
    static final Database INSTANCE = new Database();

    private final ExecutorService thread = java.util.concurrent.Executors.newSingleThreadExecutor(runnable -> {
        Thread t = new Thread(runnable, "firestore");
        t.setDaemon(true);
        return t;
    });
    private final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();
    private final List<Watch> watches = new ArrayList<>();
    private final List<Runnable> inSyncListeners = new ArrayList<>();

    private Database() {
    }

    private <T> Task<T> run(Callable<T> work) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        thread.execute(() -> {
            try {
                source.setResult(work.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    // ---- reads

    Task<DocumentSnapshot> getDocument(FirebaseFirestore client, String path, Source source) {
        return run(() -> {
            if (source == Source.CACHE) {
                if (!client.cache.containsKey(path)) {
                    throw new FirebaseFirestoreException("Failed to get document from cache. (However, this document may exist on the "
                            + "server. Run again without setting source to CACHE to attempt to retrieve the document from the server.)",
                            FirebaseFirestoreException.Code.UNAVAILABLE);
                }
                return new DocumentSnapshot(path, Values.copyMap(client.cache.get(path)), true);
            }
            // DEFAULT and SERVER both read the shared map; with no offline state, DEFAULT never
            // falls back to the cache the way Firestore's does when the backend is unreachable.
            Map<String, Object> data = documents.get(path);
            client.cache.put(path, Values.copyMap(data));
            return new DocumentSnapshot(path, Values.copyMap(data), false);
        });
    }

    Task<QuerySnapshot> getQuery(Query query, Source source) {
        FirebaseFirestore client = query.firestore;
        return run(() -> {
            boolean fromCache = source == Source.CACHE;
            Map<String, Map<String, Object>> from = fromCache ? new TreeMap<>(client.cache) : documents;
            List<QueryDocumentSnapshot> result = new ArrayList<>();
            for (String path : query.run(from)) {
                Map<String, Object> data = Values.copyMap(from.get(path));
                if (!fromCache) {
                    client.cache.put(path, Values.copyMap(data));
                }
                result.add(new QueryDocumentSnapshot(path, data, fromCache));
            }
            List<DocumentChange> changes = new ArrayList<>();
            for (int i = 0; i < result.size(); i++) {
                changes.add(new DocumentChange(DocumentChange.Type.ADDED, result.get(i), -1, i));
            }
            return new QuerySnapshot(query, result, changes, fromCache);
        });
    }

    // ---- writes

    Task<Void> set(FirebaseFirestore client, String path, Map<?, ?> data) {
        return run(() -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> normalized = (Map<String, Object>) Values.normalize(data, Timestamp.now());
            write(client, path, normalized);
            return null;
        });
    }

    Task<Void> update(FirebaseFirestore client, String path, Object[] fieldsAndValues) {
        return run(() -> {
            Map<String, Object> current = documents.get(path);
            if (current == null) {
                throw new FirebaseFirestoreException("No document to update: " + path, FirebaseFirestoreException.Code.NOT_FOUND);
            }
            Map<String, Object> updated = Values.copyMap(current);
            Timestamp now = Timestamp.now();
            // A trailing field with no value is skipped; Firestore's update throws when fields and
            // values do not pair up.
            for (int i = 0; i + 1 < fieldsAndValues.length; i += 2) {
                Values.setField(updated, (String) fieldsAndValues[i], Values.normalize(fieldsAndValues[i + 1], now));
            }
            write(client, path, updated);
            return null;
        });
    }

    Task<Void> delete(FirebaseFirestore client, String path) {
        return run(() -> {
            write(client, path, null);
            return null;
        });
    }

    private void write(FirebaseFirestore client, String path, Map<String, Object> data) {
        if (data == null) {
            documents.remove(path);
        } else {
            documents.put(path, data);
        }
        client.cache.put(path, Values.copyMap(data));
        boolean raised = false;
        for (Watch watch : new ArrayList<>(watches)) {
            raised |= watch.refresh(false);
        }
        if (raised) {
            notifyInSync();
        }
    }

    // ---- listeners

    ListenerRegistration listenDocument(FirebaseFirestore client, String path, Executor executor, EventListener<DocumentSnapshot> listener) {
        return start(new DocumentWatch(client, path, executor, listener));
    }

    ListenerRegistration listenQuery(Query query, Executor executor, EventListener<QuerySnapshot> listener) {
        return start(new QueryWatch(query, executor, listener));
    }

    private ListenerRegistration start(Watch watch) {
        thread.execute(() -> {
            if (!watch.removed) {
                watches.add(watch);
                watch.refresh(true);
                notifyInSync();
            }
        });
        return () -> {
            watch.removed = true;
            thread.execute(() -> watches.remove(watch));
        };
    }

    ListenerRegistration addInSyncListener(Runnable runnable) {
        thread.execute(() -> inSyncListeners.add(runnable));
        return () -> thread.execute(() -> inSyncListeners.remove(runnable));
    }

    private void notifyInSync() {
        for (Runnable runnable : inSyncListeners) {
            Executors.DEFAULT_CALLBACK_EXECUTOR.execute(runnable);
        }
    }

    private abstract static class Watch {
        final FirebaseFirestore client;
        final Executor executor;
        volatile boolean removed;

        Watch(FirebaseFirestore client, Executor executor) {
            this.client = client;
            this.executor = executor;
        }

        /** Computes the current result; delivers it when it is the first or differs. */
        abstract boolean refresh(boolean initial);

        <T> void deliver(EventListener<T> listener, T value) {
            executor.execute(() -> {
                if (!removed) {
                    // The error argument is always null: this stub never delivers a listener
                    // failure, whereas Firestore can call onEvent with an error, such as a
                    // permission failure, and a null value.
                    listener.onEvent(value, null);
                }
            });
        }
    }

    private final class DocumentWatch extends Watch {
        final String path;
        final EventListener<DocumentSnapshot> listener;
        Map<String, Object> last;

        DocumentWatch(FirebaseFirestore client, String path, Executor executor, EventListener<DocumentSnapshot> listener) {
            super(client, executor);
            this.path = path;
            this.listener = listener;
        }

        @Override
        boolean refresh(boolean initial) {
            Map<String, Object> current = documents.get(path);
            if (!initial && Objects.equals(current, last)) {
                return false;
            }
            last = Values.copyMap(current);
            client.cache.put(path, Values.copyMap(current));
            deliver(listener, new DocumentSnapshot(path, Values.copyMap(current), false));
            return true;
        }
    }

    private final class QueryWatch extends Watch {
        final Query query;
        final EventListener<QuerySnapshot> listener;
        /** The paths and data of the previous snapshot, in order. */
        List<String> lastPaths = Collections.emptyList();
        Map<String, Map<String, Object>> lastData = new TreeMap<>();

        QueryWatch(Query query, Executor executor, EventListener<QuerySnapshot> listener) {
            super(query.firestore, executor);
            this.query = query;
            this.listener = listener;
        }

        @Override
        boolean refresh(boolean initial) {
            List<String> paths = query.run(documents);
            Map<String, Map<String, Object>> data = new TreeMap<>();
            for (String path : paths) {
                data.put(path, Values.copyMap(documents.get(path)));
            }
            List<DocumentChange> changes = changes(paths, data);
            if (!initial && changes.isEmpty()) {
                return false;
            }
            lastPaths = paths;
            lastData = data;
            List<QueryDocumentSnapshot> snapshots = new ArrayList<>();
            for (String path : paths) {
                client.cache.put(path, Values.copyMap(data.get(path)));
                snapshots.add(new QueryDocumentSnapshot(path, Values.copyMap(data.get(path)), false));
            }
            deliver(listener, new QuerySnapshot(query, snapshots, changes, false));
            return true;
        }

        /**
         * Removals (in old order), then additions, then modifications (in new order); each index
         * refers to the list as left by the changes before it.
         */
        private List<DocumentChange> changes(List<String> paths, Map<String, Map<String, Object>> data) {
            List<DocumentChange> changes = new ArrayList<>();
            List<String> tracker = new ArrayList<>(lastPaths);
            Map<String, Map<String, Object>> trackerData = new TreeMap<>(lastData);
            for (String path : lastPaths) {
                if (!data.containsKey(path)) {
                    int oldIndex = tracker.indexOf(path);
                    tracker.remove(oldIndex);
                    changes.add(new DocumentChange(DocumentChange.Type.REMOVED,
                            new QueryDocumentSnapshot(path, Values.copyMap(lastData.get(path)), false), oldIndex, -1));
                }
            }
            for (String path : paths) {
                if (!lastData.containsKey(path)) {
                    trackerData.put(path, data.get(path));
                    int newIndex = insert(tracker, path, trackerData);
                    changes.add(new DocumentChange(DocumentChange.Type.ADDED,
                            new QueryDocumentSnapshot(path, Values.copyMap(data.get(path)), false), -1, newIndex));
                }
            }
            for (String path : paths) {
                if (lastData.containsKey(path) && !Objects.equals(lastData.get(path), data.get(path))) {
                    int oldIndex = tracker.indexOf(path);
                    tracker.remove(oldIndex);
                    trackerData.put(path, data.get(path));
                    int newIndex = insert(tracker, path, trackerData);
                    changes.add(new DocumentChange(DocumentChange.Type.MODIFIED,
                            new QueryDocumentSnapshot(path, Values.copyMap(data.get(path)), false), oldIndex, newIndex));
                }
            }
            return changes;
        }

        /** Inserts at the sorted position among the tracked documents; returns that index. */
        private int insert(List<String> tracker, String path, Map<String, Map<String, Object>> data) {
            java.util.Comparator<String> order = query.comparator(data);
            int index = 0;
            while (index < tracker.size() && order.compare(tracker.get(index), path) < 0) {
                index++;
            }
            tracker.add(index, path);
            return index;
        }
    }
}
