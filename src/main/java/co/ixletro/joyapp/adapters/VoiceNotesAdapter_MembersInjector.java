/*
 * Copies a Context and a Glide instance from two Dagger providers into the package-visible fields
 * of a VoiceNotesAdapter. injectMembers fetches both values and passes them to the static setters,
 * which can also be called directly. The adapter's constructor requests injection, and its view
 * holders read mContext, so both fields need values before any holder is created.
 */
package co.ixletro.joyapp.adapters;

import android.content.Context;

import com.bumptech.glide.Glide;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoiceNotesAdapter_MembersInjector implements MembersInjector<VoiceNotesAdapter> {
    private final Provider<Context> mContextProvider;

    private final Provider<Glide> mGlideProvider;

    public VoiceNotesAdapter_MembersInjector(Provider<Context> mContextProvider,
            Provider<Glide> mGlideProvider) {
        this.mContextProvider = mContextProvider;
        this.mGlideProvider = mGlideProvider;
    }

    public static MembersInjector<VoiceNotesAdapter> create(Provider<Context> mContextProvider,
            Provider<Glide> mGlideProvider) {
        return new VoiceNotesAdapter_MembersInjector(mContextProvider, mGlideProvider);
    }

    @Override
    public void injectMembers(VoiceNotesAdapter instance) {
        injectMContext(instance, mContextProvider.get());
        injectMGlide(instance, mGlideProvider.get());
    }

    public static void injectMContext(VoiceNotesAdapter instance, Context mContext) {
        instance.mContext = mContext;
    }

    public static void injectMGlide(VoiceNotesAdapter instance, Glide mGlide) {
        instance.mGlide = mGlide;
    }
}
