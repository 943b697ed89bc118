package co.ixletro.joyapp.suggestions.pipeline.filters;

/**
 * Implement by an object that can be filtered via a {@link Filter}
 *
 */

public interface IFilterable {
}
