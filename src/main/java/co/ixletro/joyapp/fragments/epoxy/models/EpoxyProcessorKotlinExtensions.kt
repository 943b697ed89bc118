/*
 * Provides the same builder-block helpers for ten annotation-generated model classes. Each call
 * makes a new model instance, lets the caller configure it through the builder interface inside
 * the block, and hands it to the collector's add. Models therefore reach the list in the order
 * these helpers are called.
 */
package co.ixletro.joyapp.fragments.epoxy.models

import com.airbnb.epoxy.ModelCollector

// AddGroupMemberButtonModel
inline fun ModelCollector.addGroupMemberButton(modelInitializer: AddGroupMemberButtonModelBuilder.() -> Unit) {
    // A new model is created on every call, so nothing configured here carries over between
    // builds.
    add(AddGroupMemberButtonModel_().apply { modelInitializer() })
}

// CheckboxItemModel
inline fun ModelCollector.checkboxItem(modelInitializer: CheckboxItemModelBuilder.() -> Unit) {
    add(CheckboxItemModel_().apply { modelInitializer() })
}

// EmptyAlbumsView
inline fun ModelCollector.emptyAlbumsView(modelInitializer: EmptyAlbumsViewBuilder.() -> Unit) {
    // Uses the generated subclass of the abstract EmptyAlbumsView, since the abstract class itself
    // cannot be instantiated.
    add(EmptyAlbumsView_().apply { modelInitializer() })
}

// GroupItemModel
inline fun ModelCollector.groupItem(modelInitializer: GroupItemModelBuilder.() -> Unit) {
    add(GroupItemModel_().apply { modelInitializer() })
}

// GroupMemberItemModel
inline fun ModelCollector.groupMemberItem(modelInitializer: GroupMemberItemModelBuilder.() -> Unit) {
    add(GroupMemberItemModel_().apply { modelInitializer() })
}

// LoaderModel
inline fun ModelCollector.loader(modelInitializer: LoaderModelBuilder.() -> Unit) {
    // The block runs to completion before add, so any property it leaves unset keeps the generated
    // default.
    add(LoaderModel_().apply { modelInitializer() })
}

// PhotoFeedEntryModel
inline fun ModelCollector.photoFeedEntry(modelInitializer: PhotoFeedEntryModelBuilder.() -> Unit) {
    add(PhotoFeedEntryModel_().apply { modelInitializer() })
}

// SpacerModel
inline fun ModelCollector.spacer(modelInitializer: SpacerModelBuilder.() -> Unit) {
    add(SpacerModel_().apply { modelInitializer() })
}

// TextButtonItemModel
inline fun ModelCollector.textButtonItem(modelInitializer: TextButtonItemModelBuilder.() -> Unit) {
    add(TextButtonItemModel_().apply { modelInitializer() })
}

// VoicenoteFeedEntryModel
inline fun ModelCollector.voicenoteFeedEntry(modelInitializer: VoicenoteFeedEntryModelBuilder.() -> Unit) {
    // Like every helper here, this one returns nothing; the model is reachable only through the
    // collector after it is added.
    add(VoicenoteFeedEntryModel_().apply { modelInitializer() })
}
