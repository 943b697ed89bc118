/*
 * Dagger members injector that sets NetworkService's package-visible mContext from a Context
 * provider, taking a fresh value from the provider on each injectMembers call.
 */
package co.ixletro.services.network;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkService_MembersInjector implements MembersInjector<NetworkService>{

    private final Provider<Context> mContextProvider;

    public NetworkService_MembersInjector(Provider<Context> contextProvider) {
        mContextProvider = contextProvider;
    }

    public static MembersInjector<NetworkService> create(Provider<Context> contextProvider) {
        return new NetworkService_MembersInjector(contextProvider);
    }

    @Override
    public void injectMembers(NetworkService instance) {
        injectMContext(instance, mContextProvider.get());
    }

    /**
     * Assigns the field directly, which works only because mContext is package-visible and this
     * class is in the same package.
     */
    public static void injectMContext(NetworkService instance, Context context) {
        instance.mContext = context;
    }
}
