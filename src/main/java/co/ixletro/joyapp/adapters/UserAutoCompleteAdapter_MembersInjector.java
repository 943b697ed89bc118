/*
 * Sets the album service, context and Glide fields of a UserAutoCompleteAdapter from three Dagger
 * providers. A component builds one injector through create and then calls injectMembers on each
 * adapter. That call takes a value from every provider and hands it to a static setter. The static
 * setters write straight to the adapter's package-visible fields, so they can also be called on
 * their own with values obtained elsewhere.
 */
package co.ixletro.joyapp.adapters;

import android.content.Context;

import co.ixletro.services.AlbumsService;

import com.bumptech.glide.Glide;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserAutoCompleteAdapter_MembersInjector implements MembersInjector<UserAutoCompleteAdapter> {
    /**
     * Each provider is asked for a value on every injectMembers call, not once when the injector
     * is built.
     */
    private final Provider<AlbumsService> mAlbumsServiceProvider;

    private final Provider<Context> mContextProvider;

    private final Provider<Glide> mGlideProvider;

    public UserAutoCompleteAdapter_MembersInjector(Provider<AlbumsService> mAlbumsServiceProvider,
            Provider<Context> mContextProvider, Provider<Glide> mGlideProvider) {
        this.mAlbumsServiceProvider = mAlbumsServiceProvider;
        this.mContextProvider = mContextProvider;
        this.mGlideProvider = mGlideProvider;
    }

    public static MembersInjector<UserAutoCompleteAdapter> create(
            Provider<AlbumsService> mAlbumsServiceProvider, Provider<Context> mContextProvider,
            Provider<Glide> mGlideProvider) {
        return new UserAutoCompleteAdapter_MembersInjector(mAlbumsServiceProvider, mContextProvider, mGlideProvider);
    }

    @Override
    public void injectMembers(UserAutoCompleteAdapter instance) {
        // Provider.get runs here for each injected adapter, so a scoped binding hands every
        // adapter the same object and an unscoped one may hand out a new one.
        injectMAlbumsService(instance, mAlbumsServiceProvider.get());
        injectMContext(instance, mContextProvider.get());
        injectMGlide(instance, mGlideProvider.get());
    }

    public static void injectMAlbumsService(UserAutoCompleteAdapter instance,
            AlbumsService mAlbumsService) {
        instance.mAlbumsService = mAlbumsService;
    }

    public static void injectMContext(UserAutoCompleteAdapter instance, Context mContext) {
        instance.mContext = mContext;
    }

    public static void injectMGlide(UserAutoCompleteAdapter instance, Glide mGlide) {
        instance.mGlide = mGlide;
    }
}
