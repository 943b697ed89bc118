/*
 * Declares an empty class with no members or behaviour.
 */
package co.ixletro.joyapp.suggestions.pipeline.filters;

public class FaceExtractionFilter {
}
