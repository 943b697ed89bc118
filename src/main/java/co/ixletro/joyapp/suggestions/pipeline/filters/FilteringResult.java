/*
 * Pairs a filter's output item with its pass/fail state; both filters here return a null output
 * whenever the state is FAILURE.
 */
package co.ixletro.joyapp.suggestions.pipeline.filters;

public class FilteringResult  {

    IFilterable mOutput;
    State mState;

    public FilteringResult(IFilterable output, State state) {
        mOutput = output;
        mState = state;
    }

    public IFilterable getOutput() {
        return mOutput;
    }

    public State getState() {
        return mState;
    }

    public enum State{
        SUCCESS,FAILURE
    }
}
