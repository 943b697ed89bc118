/*
 * Holds a single content state for data binding; setState calls notifyChange, so bound views
 * re-read every property, not only the state.
 */
package co.ixletro.joyapp.fragments.viewmodels;

import androidx.databinding.BaseObservable;

import org.parceler.Parcel;

/**
 * Data binding representation for online content state
 */
@Parcel
public class OnlineContentViewModel extends BaseObservable {

	ContentState state;

	public OnlineContentViewModel() {
	}

	public ContentState getState() {
		return state;
	}

	public void setState(ContentState state) {
		this.state = state;
		notifyChange();
	}

	public enum ContentState {
		Loading,
		Unavailable,
		Loaded,
	}
}
