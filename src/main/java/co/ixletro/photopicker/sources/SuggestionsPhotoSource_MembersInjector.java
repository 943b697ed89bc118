/*
 * Fills the four @Inject fields of SuggestionsPhotoSource from the Providers given at
 * construction. injectMembers calls get() on each provider once per injection, in field order:
 * context, event bus, job manager, suggestions store. The static inject methods set a single field
 * directly, which works because the fields are package-visible and this class shares their
 * package. Whether the same instance is shared between sources depends on each provider, not on
 * this class.
 */
package co.ixletro.photopicker.sources;

import android.content.Context;

import co.ixletro.services.jobs.DBJobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SuggestionsPhotoSource_MembersInjector implements MembersInjector<SuggestionsPhotoSource> {
    private final Provider<Context> mContextProvider;
    private final Provider<EventBus> mEventBusProvider;
    private final Provider<DBJobManager> mDBJobManagerProvider;
    private final Provider<ISuggestionsStore> mSuggestionsStoreProvider;

    public SuggestionsPhotoSource_MembersInjector(Provider<Context> mContextProvider, Provider<EventBus> mEventBusProvider, Provider<DBJobManager> mDBJobManagerProvider, Provider<ISuggestionsStore> mSuggestionsStoreProvider) {
        this.mContextProvider = mContextProvider;
        this.mEventBusProvider = mEventBusProvider;
        this.mDBJobManagerProvider = mDBJobManagerProvider;
        this.mSuggestionsStoreProvider = mSuggestionsStoreProvider;
    }

    /**
     * Static factory equivalent to the constructor, returning the injector typed by its interface.
     */
    public static MembersInjector<SuggestionsPhotoSource> create(
            Provider<Context> mContextProvider, Provider<EventBus> mEventBusProvider, Provider<DBJobManager> mDBJobManagerProvider, Provider<ISuggestionsStore> mSuggestionsStoreProvider) {
        return new SuggestionsPhotoSource_MembersInjector(mContextProvider, mEventBusProvider, mDBJobManagerProvider, mSuggestionsStoreProvider);
    }

    @Override
    public void injectMembers(SuggestionsPhotoSource instance) {
        // The provider is read on every call, so injecting two sources may give them different or
        // shared instances, depending on the provider.
        injectMContext(instance, mContextProvider.get());
        injectMEventBus(instance, mEventBusProvider.get());
        injectMDBJobManager(instance, mDBJobManagerProvider.get());
        injectMSuggestionsStore(instance, mSuggestionsStoreProvider.get());
    }

    public static void injectMContext(SuggestionsPhotoSource instance, Context mContext) {
        instance.mContext = mContext;
    }

    public static void injectMEventBus(SuggestionsPhotoSource instance, EventBus mEventBus) {
        instance.mEventBus = mEventBus;
    }

    public static void injectMDBJobManager(SuggestionsPhotoSource instance, DBJobManager mDBJobManager) {
        instance.mDBJobManager = mDBJobManager;
    }

    public static void injectMSuggestionsStore(SuggestionsPhotoSource instance, ISuggestionsStore mSuggestionsStore) {
        instance.mSuggestionsStore = mSuggestionsStore;
    }
}
