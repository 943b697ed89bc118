/*
 * Declares PipelineState, a public class with no fields or methods.
 */
package co.ixletro.joyapp.suggestions.pipeline.processor;

public class PipelineState {
}
