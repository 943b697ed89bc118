/*
 * Lets DBFlow turn a query result row into an UploadOverallReport. The static properties name the
 * six result columns (completed, total, totalPercentage, failed, filesToRemoveAfterUpload and
 * maxCreatedAt) for use in queries. newInstance creates an empty report and loadFromCursor fills
 * it by column name. The upload state is not read here and keeps the IDLE value from the report's
 * field initializer.
 */
package co.ixletro.model;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * The query model adapter for {@link co.ixletro.model.UploadOverallReport}
 */
public final class UploadOverallReport_QueryTable extends QueryModelAdapter<co.ixletro.model.UploadOverallReport> {
    /**
     * Each property's name must match the column alias the query produces, since loadFromCursor
     * looks columns up by these same names.
     */
    public static final Property<Integer> completed = new Property<Integer>(co.ixletro.model.UploadOverallReport.class, "completed");

    public static final Property<Integer> total = new Property<Integer>(co.ixletro.model.UploadOverallReport.class, "total");

    public static final Property<Integer> totalPercentage = new Property<Integer>(co.ixletro.model.UploadOverallReport.class, "totalPercentage");

    public static final Property<Integer> failed = new Property<Integer>(co.ixletro.model.UploadOverallReport.class, "failed");

    public static final Property<Integer> filesToRemoveAfterUpload = new Property<Integer>(co.ixletro.model.UploadOverallReport.class, "filesToRemoveAfterUpload");

    public static final Property<Long> maxCreatedAt = new Property<Long>(co.ixletro.model.UploadOverallReport.class, "maxCreatedAt");

    public UploadOverallReport_QueryTable(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<co.ixletro.model.UploadOverallReport> getModelClass() {
        return co.ixletro.model.UploadOverallReport.class;
    }

    @Override
    public final co.ixletro.model.UploadOverallReport newInstance() {
        return new co.ixletro.model.UploadOverallReport();
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor,
            co.ixletro.model.UploadOverallReport model) {
        // Columns are fetched by name and assigned straight to the package-private fields; a
        // missing or null column yields the cursor's default, 0, instead of an error.
        model.completed = cursor.getIntOrDefault("completed");
        model.total = cursor.getIntOrDefault("total");
        model.totalPercentage = cursor.getIntOrDefault("totalPercentage");
        model.failed = cursor.getIntOrDefault("failed");
        model.filesToRemoveAfterUpload = cursor.getIntOrDefault("filesToRemoveAfterUpload");
        // maxCreatedAt is read as a long, matching its field type and the long written for it by
        // the parcel code.
        model.maxCreatedAt = cursor.getLongOrDefault("maxCreatedAt");
    }
}
