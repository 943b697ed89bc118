/*
 * Holds one package-visible field recording a last executed timestamp.
 */
package co.ixletro.joyapp.suggestions.caching.model;

public class SuggestionsPipelineState {
    long lastExecutedTimestamp;

}
