/*
 * Contract for a pipeline stage turning filterable items into pass/fail results.
 */
package co.ixletro.joyapp.suggestions.pipeline.filters;

import io.reactivex.ObservableTransformer;

public interface Filter  {
    ObservableTransformer<IFilterable, FilteringResult> applyFilter();

}
