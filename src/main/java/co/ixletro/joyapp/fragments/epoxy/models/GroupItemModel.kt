/*
 * Epoxy row model for one group list entry: bind hands the description and sender text to the
 * views as precomputed text, sets the badge and click listener, and asks Glide for the group
 * avatar from its cache only. On a cache miss it fetches the avatar tiles on an IO thread, then
 * loads a new GroupAvatarModel carrying them on the main thread. One CompositeDisposable per model
 * tracks that background work and is disposed on rebind, unbind and window detach, so a late
 * result is dropped instead of painting a view that now shows another group.
 */
package co.ixletro.joyapp.fragments.epoxy.models

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat
import co.ixletro.di.CommonsComponent
import co.ixletro.glide.GroupAvatarModel
import co.ixletro.glide.JoyGroupAvatarLoader
import co.ixletro.joyapp.JoyApplication
import co.ixletro.joyapp.R
import co.ixletro.views.BadgeViewGroup
import co.ixletro.views.JoyTextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import de.hdodenhof.circleimageview.CircleImageView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

@EpoxyModelClass(layout = R.layout.list_item_group)
abstract class GroupItemModel: EpoxyModelWithHolder<GroupItemModel.GroupHolder>() {
    @EpoxyAttribute
    var groupId: String? = null

    /**
     * Passed to Glide as the load model; the cache-miss path casts it to GroupAvatarModel, so it
     * must be one for that path to work.
     */
    @EpoxyAttribute
    var authorProfileUri: Any? = ""

    /**
     * Must be non-null when bound, since bind casts it to CharSequence; the same holds for from.
     */
    @EpoxyAttribute
    var details: SpannableStringBuilder? = SpannableStringBuilder("")

    /**
     * Left out of Epoxy's hash and equality, like from and the click listener, so a change to only
     * these does not make the diff rebind the row.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var selected: Boolean = false

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var from: SpannableStringBuilder? = SpannableStringBuilder("")

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var onClickListener: View.OnClickListener? = null

    @EpoxyAttribute
    var loggedInUserId: String? = null

    @EpoxyAttribute
    var showBadge: Boolean = false

    /**
     * Holds the background tile build started by the latest cache miss; null until the first miss.
     */
    private var drawingRequests: CompositeDisposable? = null

    override fun bind(holder: GroupHolder) {
        // Layout is measured off the main thread with the view's own text metrics (a null executor
        // means the library default), and the view waits for the future when it next measures.
        holder.descriptionView.setTextFuture(
                PrecomputedTextCompat.getTextFuture(
                        details as CharSequence,
                        TextViewCompat.getTextMetricsParams(holder.descriptionView),
                        null))
        holder.fromView.setTextFuture(
                PrecomputedTextCompat.getTextFuture(
                        from as CharSequence,
                        TextViewCompat.getTextMetricsParams(holder.fromView),
                        null))

        // Cancels a tile build still running from an earlier bind so its result cannot land on
        // this view.
        drawingRequests?.dispose()

        // A cache hit shows at once; a miss calls onLoadFailed instead of fetching.
        Glide.with(holder.authorAvatarView.context)
                .load(authorProfileUri)
                .onlyRetrieveFromCache(true)
                .centerCrop()
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {

                        // Not cached yet: build the tiled group avatar in the background
                        triggerCompositeDrawing(
                                model as GroupAvatarModel,
                                holder.authorAvatarView,
                                holder.authorAvatarView.width,
                                holder.authorAvatarView.height)

                        // Returning false lets Glide finish the failed request on the target as
                        // usual while the tiles build.
                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        // Returning false lets Glide set the cached drawable on the view itself.
                        return false
                    }
                })
                .into(holder.authorAvatarView)

        holder.rootView.showBadgeOnView(R.id.new_badge_view, showBadge)
        holder.rootView.setOnClickListener(onClickListener)
    }

    /**
     * Replaces drawingRequests with a new CompositeDisposable holding one job. The view's size at
     * failure time goes to fetchAvatars on an IO thread; on the main thread the tiles are wrapped
     * in a new GroupAvatarModel and loaded with the cache allowed to be skipped. An error is only
     * logged, leaving the view as the failed cache load left it.
     */
    private fun triggerCompositeDrawing(model: GroupAvatarModel, view: ImageView, width: Int, height: Int) {
        drawingRequests = CompositeDisposable().also { disposables ->
            disposables.add(Observable.fromCallable {
                // Built for each request from the application's component; if that is not a
                // CommonsComponent, the cast throws inside the callable and lands in the error
                // branch.
                val loader = JoyGroupAvatarLoader(
                        (JoyApplication.getInstance()
                                .applicationComponent as CommonsComponent))
                loader.fetchAvatars(
                        model,
                        width, height)
            }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { collages ->
                                Glide.with(view)
                                        .load(GroupAvatarModel(model.group, collages, loggedInUserId))
                                        .onlyRetrieveFromCache(false)
                                        .centerCrop()
                                        .into(view)
                            },
                            { error ->
                                Log.e(TAG, "Failed to generate tiled avatar", error)
                            }
                    ))
        }
    }

    /**
     * Stops the tile build once Epoxy releases the holder, so it cannot load into a recycled view.
     */
    override fun unbind(holder: GroupHolder) {
        super.unbind(holder)

        drawingRequests?.dispose()
    }

    /**
     * Also stops the build when the row leaves the window, even before unbind.
     */
    override fun onViewDetachedFromWindow(holder: GroupHolder) {
        super.onViewDetachedFromWindow(holder)

        drawingRequests?.dispose()
    }

    /**
     * Finds the row's views once, when Epoxy creates the holder; the layout's root must be a
     * BadgeViewGroup or the cast throws.
     */
    inner class GroupHolder: EpoxyHolder() {
        lateinit var authorAvatarView: ImageView
        lateinit var descriptionView: AppCompatTextView
        lateinit var fromView: AppCompatTextView
        lateinit var rootView: BadgeViewGroup

        /**
         * The click listener is first read from the model here, and set again on each bind.
         */
        override fun bindView(itemView: View) {
            itemView.apply {
                isClickable = true
                setOnClickListener(onClickListener)

                authorAvatarView = this.findViewById<CircleImageView>(R.id.authorAvatar)
                descriptionView = this.findViewById<JoyTextView>(R.id.groupDetails)
                fromView = this.findViewById<JoyTextView>(R.id.groupFrom)
                this@GroupHolder.rootView = this as BadgeViewGroup
                // The badge starts hidden; bind shows it only when showBadge is true.
                this@GroupHolder.rootView.showBadgeOnView(R.id.new_badge_view, false)
            }
        }
    }

    private val TAG = "GroupItemModel"
}
