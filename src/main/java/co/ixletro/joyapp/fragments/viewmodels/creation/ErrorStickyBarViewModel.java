/*
 * A data-binding model for an error bar: a non-null message means an error shows, and setting a
 * new one refreshes the bound views.
 */
package co.ixletro.joyapp.fragments.viewmodels.creation;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class ErrorStickyBarViewModel extends BaseObservable {

    private final Context mContext;
    private String mError;

    public ErrorStickyBarViewModel(Context context, String error) {
        mContext = context;
        mError = error;
    }

    @Bindable
    public boolean isError() {
        // An empty string still counts as an error; only null hides the bar.
        return mError != null;
    }

    @Bindable
    public String getErrorMessage() {
        return mError;
    }

    public void setError(String error) {
        mError = error;
        // notifyChange refreshes every bindable property, so isError and the message update
        // together.
        notifyChange();
    }
}
