// Stand-in for DBFlow 4's FlowManager (not served): loads the app's generated database holder
// (com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder) by reflection and hands out databases and adapters.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.structure.InstanceAdapter;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.HashSet;
import java.util.Set;

public class FlowManager {

    private static final String DEFAULT_DATABASE_HOLDER_CLASSNAME =
            "com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder";

    private static final DatabaseHolder globalDatabaseHolder = new DatabaseHolder() {
    };

    private static final Set<Class<? extends DatabaseHolder>> loadedModules = new HashSet<>();

    private static FlowConfig config;

    /** Same as init(new FlowConfig.Builder(context).build()). */
    public static void init(Context context) {
        init(new FlowConfig.Builder(context).build());
    }

    /**
     * Loads the generated holder and any holder the config adds. A second call with the same
     * context (the content provider and the application both call it) keeps what is loaded; a call
     * with another context closes the databases and starts over.
     */
    @SuppressWarnings("unchecked")
    public static synchronized void init(FlowConfig flowConfig) {
        if (config != null && config.getContext() != flowConfig.getContext()) {
            destroy();
        }
        config = flowConfig;
        try {
            Class<? extends DatabaseHolder> defaultHolder =
                    (Class<? extends DatabaseHolder>) Class.forName(DEFAULT_DATABASE_HOLDER_CLASSNAME);
            loadDatabaseHolder(defaultHolder);
        } catch (ClassNotFoundException e) {
            android.util.Log.w("FlowManager", "Could not find the default GeneratedDatabaseHolder");
        }
        for (Class<? extends DatabaseHolder> holder : flowConfig.databaseHolders()) {
            loadDatabaseHolder(holder);
        }
        if (flowConfig.openDatabasesOnInit()) {
            for (DatabaseDefinition databaseDefinition : globalDatabaseHolder.getDatabaseDefinitions()) {
                databaseDefinition.getWritableDatabase();
            }
        }
    }

    public static synchronized void initModule(Class<? extends DatabaseHolder> generatedClassName) {
        loadDatabaseHolder(generatedClassName);
    }

    private static void loadDatabaseHolder(Class<? extends DatabaseHolder> holderClass) {
        if (loadedModules.contains(holderClass)) {
            return;
        }
        try {
            DatabaseHolder holder = holderClass.newInstance();
            globalDatabaseHolder.add(holder);
            loadedModules.add(holderClass);
        } catch (InstantiationException | IllegalAccessException e) {
            // Throws IllegalStateException where DBFlow throws its ModuleNotFoundException, so
            // code that catches that type does not see this failure.
            throw new IllegalStateException("Cannot load the database holder " + holderClass, e);
        }
    }

    /** Closes every database and forgets the loaded holders. */
    public static synchronized void destroy() {
        for (DatabaseDefinition databaseDefinition : globalDatabaseHolder.getDatabaseDefinitions()) {
            databaseDefinition.close();
        }
        globalDatabaseHolder.clear();
        loadedModules.clear();
        config = null;
    }

    public static Context getContext() {
        if (config == null) {
            throw new IllegalStateException("You must call FlowManager.init() first");
        }
        return config.getContext();
    }

    public static FlowConfig getConfig() {
        return config;
    }

    private static void checkDatabaseHolder() {
        if (loadedModules.isEmpty()) {
            throw new IllegalStateException("The global database holder is not initialized. Ensure you call "
                    + "FlowManager.init() before accessing the database.");
        }
    }

    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        checkDatabaseHolder();
        DatabaseDefinition databaseDefinition = globalDatabaseHolder.getDatabaseForTable(table);
        if (databaseDefinition == null) {
            throw new IllegalArgumentException("Model object: " + table.getName()
                    + " is not registered with a Database. Did you forget an annotation?");
        }
        return databaseDefinition;
    }

    public static DatabaseDefinition getDatabase(Class<?> databaseClass) {
        checkDatabaseHolder();
        DatabaseDefinition databaseDefinition = globalDatabaseHolder.getDatabase(databaseClass);
        if (databaseDefinition == null) {
            throw new IllegalArgumentException("Database: " + databaseClass.getName() + " is not a registered Database.");
        }
        return databaseDefinition;
    }

    public static DatabaseDefinition getDatabase(String databaseName) {
        checkDatabaseHolder();
        DatabaseDefinition databaseDefinition = globalDatabaseHolder.getDatabase(databaseName);
        if (databaseDefinition == null) {
            throw new IllegalArgumentException("The specified database " + databaseName + " was not found.");
        }
        return databaseDefinition;
    }

    public static String getDatabaseName(Class<?> database) {
        return getDatabase(database).getDatabaseName();
    }

    public static DatabaseWrapper getWritableDatabase(Class<?> databaseClass) {
        return getDatabase(databaseClass).getWritableDatabase();
    }

    public static DatabaseWrapper getWritableDatabaseForTable(Class<?> table) {
        return getDatabaseForTable(table).getWritableDatabase();
    }

    public static DatabaseWrapper getWritableDatabase(String databaseName) {
        return getDatabase(databaseName).getWritableDatabase();
    }

    /** The model class of the table with this name (quoted or not) in the given database. */
    public static Class<?> getTableClassForName(Class<?> databaseClass, String tableName) {
        DatabaseDefinition databaseDefinition = getDatabase(databaseClass);
        Class<?> modelClass = databaseDefinition.getModelClassForName(tableName);
        if (modelClass == null) {
            modelClass = databaseDefinition.getModelClassForName(QueryBuilder.quote(tableName));
            if (modelClass == null) {
                throw new IllegalArgumentException("The specified table " + tableName + " was not found in "
                        + databaseClass + ". Did you forget to add the @Table annotation?");
            }
        }
        return modelClass;
    }

    public static String getTableName(Class<?> table) {
        return getModelAdapter(table).getTableName();
    }

    public static TypeConverter getTypeConverterForClass(Class<?> objectClass) {
        checkDatabaseHolder();
        return globalDatabaseHolder.getTypeConverterForClass(objectClass);
    }

    private static <T> ModelAdapter<T> getModelAdapterOrNull(Class<T> modelClass) {
        return getDatabaseForTable(modelClass).getModelAdapterForTable(modelClass);
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
        ModelAdapter<T> modelAdapter = getModelAdapterOrNull(modelClass);
        if (modelAdapter == null) {
            throw new IllegalArgumentException("Cannot find ModelAdapter for " + modelClass
                    + ". Ensure the class is annotated with proper annotation.");
        }
        return modelAdapter;
    }

    public static <T> QueryModelAdapter<T> getQueryModelAdapter(Class<T> queryModelClass) {
        QueryModelAdapter<T> adapter = getDatabaseForTable(queryModelClass).getQueryModelAdapterForQueryClass(queryModelClass);
        if (adapter == null) {
            throw new IllegalArgumentException("Cannot find QueryModelAdapter for " + queryModelClass
                    + ". Ensure the class is annotated with proper annotation.");
        }
        return adapter;
    }

    /** The table adapter of a model class, or its query model adapter. */
    public static <T> InstanceAdapter<T> getInstanceAdapter(Class<T> modelClass) {
        DatabaseDefinition databaseDefinition = getDatabaseForTable(modelClass);
        InstanceAdapter<T> adapter = databaseDefinition.getModelAdapterForTable(modelClass);
        if (adapter == null) {
            // Only table and query model adapters are checked; DBFlow also looks for a model view
            // adapter before the query model one.
            adapter = databaseDefinition.getQueryModelAdapterForQueryClass(modelClass);
        }
        if (adapter == null) {
            throw new IllegalArgumentException("Cannot find adapter for " + modelClass);
        }
        return adapter;
    }
}
