/*
 * Gives a ViewPager2 one fragment per entry of mediaList and picks the fragment class from each
 * entry's type. Every created fragment is cached in fragmentsInstanceMap under its position, so
 * later requests for that position get the same instance. Only the photo at transitionItemPosition
 * is created with its transition flag set. setMediaList swaps the list and tells the pager to
 * rebind.
 */
package co.ixletro.joyapp.fragments.details

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import co.ixletro.viewmodels.BaseMediaModel
import co.ixletro.viewmodels.MediaType

class MediaPagerAdapter(fma: FragmentActivity,
                        val transitionItemPosition: Int)
    : FragmentStateAdapter(fma) {


    override fun getItemCount(): Int {
        // With no list set, the pager shows zero pages.
        return mediaList?.size ?: 0
    }

    internal var mediaList: List<BaseMediaModel>? = null

    internal val fragmentsInstanceMap = HashMap<Int, BaseMediaFragment>()

    override fun createFragment(position: Int): Fragment {
        // Throws when no list is set or when the position is past the end of the list.
        val list = mediaList ?: throw RuntimeException("Index outside bounds")

        if (position >= list.size) {
            throw RuntimeException("Index outside bounds")
        }

        // For example, asking for position 2 twice returns the fragment that was built the first
        // time.
        if (fragmentsInstanceMap.containsKey(position)) return fragmentsInstanceMap[position]!! // Reuse fragments

        return when (list[position].type) {
            MediaType.Photo -> {
                // With transitionItemPosition 3, only the photo at position 3 gets true. Every
                // other photo gets false.
                fragmentsInstanceMap[position] = PhotoFragment.newInstance(
                        position,
                        list[position].media,
                        list[position].thumbnailUri,
                        // target transition? photo fragment will be center stage if it has the required index
                        position == transitionItemPosition)
                fragmentsInstanceMap[position]!!
            }
            MediaType.Video -> {
                // Video fragments take no transition flag.
                val fragment = VideoFragment.newInstance(
                        position,
                        list[position].media,
                        list[position].thumbnailUri)
                fragmentsInstanceMap[position] = fragment
                fragmentsInstanceMap[position]!!
            }
        }

    }


    fun setMediaList(newList: List<BaseMediaModel>) {
        mediaList = newList
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: FragmentViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
    }
}
