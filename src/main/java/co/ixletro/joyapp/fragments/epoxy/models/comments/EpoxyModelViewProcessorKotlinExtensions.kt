/*
 * Adds a comment item model, set up by the given builder block, to a model collector.
 */
package co.ixletro.joyapp.fragments.epoxy.models.comments

import com.airbnb.epoxy.ModelCollector

// This is generated with Epoxy

fun ModelCollector.commentItemModelView(modelInitializer: CommentItemModelViewModelBuilder.() -> Unit) {
  add(CommentItemModelViewModel_().apply { modelInitializer() })
}
