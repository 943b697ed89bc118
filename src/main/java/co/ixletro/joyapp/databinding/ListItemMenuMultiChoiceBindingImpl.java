/*
 * Binds a multi-choice menu row: a MenuItem supplies the option text, a color resource id and a
 * checked state, and a PopupDialogConfig supplies whether check marks show and which drawables to
 * use for on and off. Each setter stores its variable, sets a dirty bit and requests a rebind.
 * executeBindings later copies and clears those bits, then pushes only the affected values into
 * the check image and the text view. Bits 0x1 (item), 0x2 (config) and 0x4 (full invalidation)
 * persist between passes; bits 0x8 to 0x400 live only inside one pass and record which branch each
 * conditional took.
 */
package co.ixletro.joyapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.ixletro.joyapp.R;

public class ListItemMenuMultiChoiceBindingImpl extends ListItemMenuMultiChoiceBinding  {

    /**
     * Both tables are null because the layout includes no other layouts and needs no id lookups,
     * so mapBindings finds all three views by their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ListItemMenuMultiChoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root RelativeLayout, 1 the check image and 2 the option text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemMenuMultiChoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (co.ixletro.views.JoyTextView) bindings[2]
            );
        // The binding tags are cleared once the views are mapped, and the root gets the binding
        // through setRootTag; invalidateAll then schedules the first full pass.
        this.imageCheck.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textOption.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so the all-ones start value becomes just the
                // invalidation bit, which every mask below (0x7, 0x5, 0x6) includes.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * An unknown id stores nothing and returns false, so the caller can tell the variable does not
     * belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of item
        if (15 == variableId) {
            setItem((co.ixletro.joyapp.fragments.viewmodels.MenuItem) variable);
        }
        // variable id of config
        else if (3 == variableId) {
            setConfig((co.ixletro.joyapp.fragments.viewmodels.PopupDialogConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable co.ixletro.joyapp.fragments.viewmodels.MenuItem Item) {
        // Bit 0x1 makes the next pass re-read the text, the color id and the checked state;
        // notifyPropertyChanged(15) tells anyone observing this binding.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setConfig(@Nullable co.ixletro.joyapp.fragments.viewmodels.PopupDialogConfig Config) {
        // Bit 0x2 drives check-mark visibility and, through the 0x7 mask, the choice between the
        // on and off drawables.
        this.mConfig = Config;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * No variable is registered as observable (the constructor passes 0 local fields), so changes
     * inside item or config reach the views only when a setter runs again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock keeps any bits a setter on another thread sets during
        // this pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.ixletro.joyapp.fragments.viewmodels.MenuItem item = mItem;
        co.ixletro.joyapp.fragments.viewmodels.PopupDialogConfig config = mConfig;
        int colorResId = 0;
        java.lang.String itemOption = null;
        boolean itemIsChecked = false;
        boolean configIsShowCheckMarks = false;
        boolean itemHasOption = false;

        // The checked state is read for any of the three bits because the drawable choice depends
        // on both item and config.
        if ((dirtyFlags & 0x7L) != 0) {

                if((dirtyFlags & 0x5L) != 0) {
                    if (item != null) {
                        // read item.colorResId
                        colorResId = item.getColorResId();
                        // read item.option
                        itemOption = item.getOption();
                    }
                    // A zero color id selects the regular text color. For example, colorResId 0
                    // sets 0x10 and 0x40, while a nonzero id sets 0x8 and 0x20, and that id is
                    // then resolved through ContextCompat. A null item leaves colorResId at 0 and
                    // takes the first case.
                    if(colorResId == 0) {
                        itemHasOption = true;
                    } else {
                        itemHasOption = false;
                    }
                    if((dirtyFlags & 0x5L) != 0) {
                        if(itemHasOption) {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                                dirtyFlags |= 0x20L;
                        }
                    }
                }
                if (item != null) {
                    // read item.isChecked
                    itemIsChecked = item.isChecked();
                }
                // 0x400 marks the checked branch, which reads the on drawable; 0x200 marks the
                // unchecked branch, which reads the off drawable.
                if((dirtyFlags & 0x7L) != 0) {
                    if(itemIsChecked) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (config != null) {
                    // read config.isShowCheckMarks
                    configIsShowCheckMarks = config.isShowCheckMarks();
                }
            if((dirtyFlags & 0x6L) != 0) {
                // 0x100 and 0x80 only record the branch; the visibility below uses the local
                // boolean.
                if(configIsShowCheckMarks) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        int boolean_VISIBLE_INVISIBLE = 0;
        int colorGetContextRootGetContextC = 0;
        int booleanIconCheckedImageCheckGetContextGetDrawableImageCheckImageCheckGetContextGetDrawable = 0;
        int configCheckMarkDrawableOffItemCheckedDrawableColorFilterItemColorResId = 0;
        int booleanIconCheckedConfigCheckMarkDrawableOnConfigCheckMarkDrawableOffId = 0;

        if ((dirtyFlags & 0x6L) != 0) {

            if(configIsShowCheckMarks) {
                boolean_VISIBLE_INVISIBLE = android.view.View.VISIBLE;
            }
            else {
                boolean_VISIBLE_INVISIBLE = android.view.View.INVISIBLE;
            }
        }
        // 0x28 is set only when colorResId is nonzero, so getColor never receives a zero id here.
        if ((dirtyFlags & 0x28L) != 0) {

            colorGetContextRootGetContextC = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), colorResId);
        }
        if ((dirtyFlags & 0x600L) != 0) {

                if((dirtyFlags & 0x200L) != 0) {
                    if(config != null) {
                        // read config.checkMarkDrawableOff
                        configCheckMarkDrawableOffItemCheckedDrawableColorFilterItemColorResId = config.getCheckMarkDrawableOff();
                    }
                }
                if((dirtyFlags & 0x400L) != 0) {
                    if(config != null) {
                        // read config.checkMarkDrawableOn
                        booleanIconCheckedConfigCheckMarkDrawableOnConfigCheckMarkDrawableOffId = config.getCheckMarkDrawableOn();
                    }
                }
        }
        // With a zero color id, both the tint and the text color take regular_text_color, each
        // resolved against its own view; otherwise both use the color resolved above.
        if ((dirtyFlags & 0x5L) != 0) {

                if(itemHasOption) {
                    // read @color/regular_text_color
                    colorGetContextRootGetContextC = getColorFromResource(imageCheck, R.color.regular_text_color);
                }
                if(itemHasOption) {
                    // read @color/regular_text_color
                    booleanIconCheckedImageCheckGetContextGetDrawableImageCheckImageCheckGetContextGetDrawable = getColorFromResource(textOption, R.color.regular_text_color);
                }
                else {
                    booleanIconCheckedImageCheckGetContextGetDrawableImageCheckImageCheckGetContextGetDrawable = colorGetContextRootGetContextC;
                }
        }
        // When the item is unchecked, the off drawable id replaces the on id; when it is checked,
        // the on id read above stays. With a null config both are 0.
        if ((dirtyFlags & 0x7L) != 0) {

                if(!itemIsChecked) {
                        booleanIconCheckedConfigCheckMarkDrawableOnConfigCheckMarkDrawableOffId = configCheckMarkDrawableOffItemCheckedDrawableColorFilterItemColorResId;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.imageCheck.setVisibility(boolean_VISIBLE_INVISIBLE);
        }
        // Image tint lists exist only from API 21, so older devices get the text and text color
        // but an untinted check image.
        if ((dirtyFlags & 0x5L) != 0) {

            if (getBuildSdkInt() >= 21) {

                    this.imageCheck.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(colorGetContextRootGetContextC));
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textOption, itemOption);
            this.textOption.setTextColor(booleanIconCheckedImageCheckGetContextGetDrawableImageCheckImageCheckGetContextGetDrawable);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The config's binding adapter applies the chosen drawable id whenever the item, the
            // config or invalidation changed.
            co.ixletro.joyapp.fragments.viewmodels.PopupDialogConfig.ImageDrawableBinder.setImageDrawable(this.imageCheck, booleanIconCheckedConfigCheckMarkDrawableOnConfigCheckMarkDrawableOffId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): config
        flag 2 (0x4L): null
    flag mapping end*/
}
