/*
 * Shows an FAQ as an expandable list in which each question section expands to show its answer,
 * with optional plain header rows between sections. Section and answer rows go through
 * ExpandableRecyclerAdapter's parent and child callbacks. SectionHeader items are parents with no
 * children; they get their own view type and holder and bypass the base binding. SectionItem keeps
 * its expanded flag in step with toggle events, so a rebound row restores its arrow and divider.
 */
package co.ixletro.joyapp.adapters;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.ixletro.joyapp.R;

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.bignerdranch.expandablerecyclerview.Model.ParentWrapper;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FAQExpandableAdapter extends
        ExpandableRecyclerAdapter<FAQExpandableAdapter.SectionViewHolder, FAQExpandableAdapter.ContentViewHolder> {

    /**
     * Extra view type for header rows. It must stay distinct from the types the base adapter
     * returns for parents and children, because onCreateViewHolder tests for it before delegating.
     */
    private static final int SECTION_HEADER = 3;

    private final LayoutInflater mInflator;

    public FAQExpandableAdapter(Context context, List<? extends ParentListItem> listItems) {
        super(listItems);
        mInflator = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SECTION_HEADER) {
            View view = mInflator.inflate(R.layout.list_item_faq_header, parent, false);
            return new SectionHeaderViewHolder(view);
        }

        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int flatPosition) {
        int viewType = getItemViewType(flatPosition);
        if (viewType == SECTION_HEADER) {
            // Header rows are bound here instead of through super, because SectionViewHolder.bind
            // casts each parent item to SectionItem and a SectionHeader would fail that cast.
            ParentWrapper parentWrapper = (ParentWrapper) getListItem(flatPosition);
            ((SectionHeaderViewHolder) holder).bind((SectionHeader) parentWrapper.getParentListItem());
        } else {
            super.onBindViewHolder(holder, flatPosition);
        }
    }

    @Override
    public SectionViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {
        View view = mInflator.inflate(R.layout.list_item_faq_section, parentViewGroup, false);
        return new SectionViewHolder(view);
    }

    @Override
    public ContentViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
        View view = mInflator.inflate(R.layout.list_item_faq_content, childViewGroup, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindParentViewHolder(SectionViewHolder sectionViewHolder,
                                       int position,
                                       ParentListItem parentListItem) {
        sectionViewHolder.bind(parentListItem);
    }

    @Override
    public void onBindChildViewHolder(ContentViewHolder contentViewHolder,
                                      int position,
                                      Object childListItem) {
        boolean isLastChild = position == mItemList.size() - 2;
        contentViewHolder.bind((String) childListItem, isLastChild);
    }

    @Override
    public int getItemViewType(int position) {
        // Headers are wrapped in a ParentWrapper just like sections, so the wrapped item's class
        // is what tells them apart.
        return getListItem(position) instanceof ParentWrapper
                && ((ParentWrapper) getListItem(position)).getParentListItem() instanceof SectionHeader ?
                SECTION_HEADER : super.getItemViewType(position);
    }

    public static class SectionHeader implements ParentListItem {

        private final String mText;

        public SectionHeader(String text) {
            mText = text;
        }

        public String getText() {
            return mText;
        }

        /**
         * No child rows. The header's holder is a plain ViewHolder with no toggle handling, so it
         * stays collapsed.
         */
        @Override
        public List<?> getChildItemList() {
            return null;
        }

        @Override
        public boolean isInitiallyExpanded() {
            return false;
        }
    }

    public static class SectionItem implements ParentListItem {

        String mTitle;
        List<String> mContentList;
        /**
         * When set, the section's divider stays hidden whether the section is collapsed or
         * expanded.
         */
        boolean hideDivider;
        /**
         * Mirrors the current expansion state: SectionViewHolder updates it on each toggle and
         * isInitiallyExpanded reports it. So a row rebound after scrolling comes back in the state
         * the user left it.
         */
        boolean expanded;

        public SectionItem(String title, String content) {
            mTitle = title;
            // Each section has exactly one child row, the answer text passed in here.
            mContentList = new ArrayList<>(1);
            mContentList.add(content);
        }

        public String getTitle() {
            return mTitle;
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }

        public boolean isHideDivider() {
            return hideDivider;
        }

        public void setHideDivider(boolean hideDivider) {
            this.hideDivider = hideDivider;
        }

        @Override
        public List<?> getChildItemList() {
            return mContentList;
        }

        @Override
        public boolean isInitiallyExpanded() {
            return expanded;
        }
    }

    public class SectionViewHolder extends ParentViewHolder {

        private final TextView mTextView;
        private final ImageView mArrowImageView;
        private final View mDividerView;

        /**
         * Set by bind. onExpansionToggled writes the new state into it, so a toggle must not
         * arrive before a bind.
         */
        private SectionItem sectionItem;

        /**
         * Angle the next arrow animation starts from; it is 0 or 180 after every animation.
         */
        private int mRotationAngle = 0;

        public SectionViewHolder(View itemView) {
            super(itemView);

            mTextView = (TextView) itemView.findViewById(R.id.text_title);
            mArrowImageView = (ImageView) itemView.findViewById(R.id.dropdown_arrow);
            mDividerView = itemView.findViewById(R.id.view_divider);
        }

        public void bind(ParentListItem parentListItem) {
            sectionItem = (SectionItem) parentListItem;

            mTextView.setText(sectionItem.getTitle());
            // The divider shows only under a collapsed section that does not hide it.
            mDividerView.setVisibility(sectionItem.isHideDivider()
                    || sectionItem.isInitiallyExpanded() ? View.GONE : View.VISIBLE);

            // Sets the arrow instantly with a zero-length animation. An expanded section turns
            // from 0 to 180; a collapsed one turns from 180 to 360, which looks the same as 0.
            mRotationAngle = sectionItem.isInitiallyExpanded() ? 0 : 180;
            startDropdownArrowAnimation(0);
        }

        @Override
        public void onExpansionToggled(boolean expanded) {
            super.onExpansionToggled(expanded);

            // The argument is handled as the state before the toggle: its negation is stored. The
            // divider reappears only when an expanded section collapses and is not set to hide it.
            sectionItem.setExpanded(!expanded);
            mDividerView.setVisibility(expanded
                    && !sectionItem.isHideDivider() ? View.VISIBLE : View.GONE);

            // Turns the arrow another half-turn over 260 ms, for example from 180 to 360 when
            // collapsing a section that was bound as expanded.
            startDropdownArrowAnimation(260);
        }

        private void startDropdownArrowAnimation(int duration) {
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(
                    mArrowImageView,
                    "rotation",
                    mRotationAngle,
                    mRotationAngle + 180
            );
            objectAnimator.setDuration(duration);
            objectAnimator.start();
            // Reduced modulo 360 so the value stays 0 or 180 and each animation starts where the
            // previous one ended.
            mRotationAngle += 180;
            mRotationAngle = mRotationAngle % 360;
        }

        @Override
        public boolean shouldItemViewClickToggleExpansion() {
            return true;
        }
    }

    public class ContentViewHolder extends ChildViewHolder {

        private final TextView mTextView;
        private final View mDividerView;

        public ContentViewHolder(View itemView) {
            super(itemView);

            mTextView = (TextView) itemView.findViewById(R.id.text_content);
            mDividerView = itemView.findViewById(R.id.view_divider);
        }

        public void bind(String text, boolean lastChild) {
            mTextView.setText(text);
            // Linkify.ALL turns web URLs, email addresses, phone numbers and map addresses in the
            // answer into tappable links.
            Linkify.addLinks(mTextView, Linkify.ALL);
            mDividerView.setVisibility(lastChild ? View.GONE : View.VISIBLE);
        }
    }

    private class SectionHeaderViewHolder extends RecyclerView.ViewHolder {

        private final TextView mTextView;

        public SectionHeaderViewHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.text_content);
        }

        public void bind(SectionHeader sectionHeader) {
            mTextView.setText(sectionHeader.getText());
            Linkify.addLinks(mTextView, Linkify.ALL);

            // A header with empty text hides its text view entirely, so it takes no space.
            mTextView.setVisibility(TextUtils.isEmpty(sectionHeader.getText())
                    ? View.GONE
                    : View.VISIBLE);
        }
    }
}
