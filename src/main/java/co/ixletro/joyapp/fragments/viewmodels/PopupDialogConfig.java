/*
 * Collects the settings for a popup menu dialog: title, arrow visibility, direction and position,
 * check mark display with on and off drawables, gravity, item dividers, an anchor point and the
 * menu items. Setters return this so they chain, and fields are package-visible so the Parceler
 * wrapper can read and assign them directly. A nested data binding adapter loads a drawable
 * resource into an ImageView.
 */
package co.ixletro.joyapp.fragments.viewmodels;

import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import co.ixletro.joyapp.R;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class PopupDialogConfig {

	String title;
	/**
	 * Defaults are arrow shown, check marks hidden, gravity TOP and the two checkmark drawables;
	 * the no-argument constructor keeps them, and reading from a parcel then overwrites every
	 * field.
	 */
	boolean mShowArrow = true;
	boolean mShowCheckMarks = false;

	@DrawableRes
	int mCheckMarkDrawableOn = R.drawable.checkmark_on;
	@DrawableRes
	int mCheckMarkDrawableOff = R.drawable.checkmark_off;

	int mGravity = Gravity.TOP;
	boolean mShowItemDivider;
	int mArrowDirection;
	int mArrowPosition;
	Point mAnchor;
	/**
	 * setMenuItems stores the given list by reference, so later changes to that list show through
	 * here.
	 */
	List<MenuItem> mMenuItems;

	public PopupDialogConfig() {
	}

	public PopupDialogConfig setMenuItems(List<MenuItem> items) {
		this.mMenuItems = items;

		return this;
	}

	public PopupDialogConfig setAnchor(Point anchor) {
		this.mAnchor = anchor;
		return this;
	}

	public PopupDialogConfig setTitle(String title) {
		this.title = title;
		return this;
	}

	public Point getAnchor() {
		return mAnchor;
	}

	public PopupDialogConfig setShowArrow(boolean shouldShowArrow) {
		mShowArrow = shouldShowArrow;
		return this;
	}

	public PopupDialogConfig setShowCheckMarks(boolean shouldShowCheckMarks) {
		mShowCheckMarks = shouldShowCheckMarks;
		return this;
	}

	public PopupDialogConfig setCheckMarkDrawableOn(@DrawableRes int checkMarkDrawableOn) {
		mCheckMarkDrawableOn = checkMarkDrawableOn;
		return this;
	}

	public PopupDialogConfig setCheckMarkDrawableOff(@DrawableRes int checkMarkDrawableOff) {
		mCheckMarkDrawableOff = checkMarkDrawableOff;
		return this;
	}

	public PopupDialogConfig setGravity(int gravity) {
		mGravity = gravity;
		return this;
	}

	public PopupDialogConfig setShowItemDivider(boolean showItemDivider) {
		mShowItemDivider = showItemDivider;
		return this;
	}

	public PopupDialogConfig setArrowDirection(int mArrowDirection) {
		this.mArrowDirection = mArrowDirection;
		return this;
	}

	public PopupDialogConfig setArrowPosition(int mArrowPosition) {
		this.mArrowPosition = mArrowPosition;
		return this;
	}

	public List<MenuItem> getMenuItems() {
		return mMenuItems;
	}

	public String getTitle() {
		return title;
	}

	public boolean isShowArrow() {
		return mShowArrow;
	}

	public boolean isShowCheckMarks() {
		return mShowCheckMarks;
	}

	@DrawableRes
	public int getCheckMarkDrawableOn() {
		return mCheckMarkDrawableOn;
	}

	@DrawableRes
	public int getCheckMarkDrawableOff() {
		return mCheckMarkDrawableOff;
	}

	public int getGravity() {
		return mGravity;
	}

	public boolean isShowItemDivider() {
		return mShowItemDivider;
	}

	public int getArrowDirection() {
		return mArrowDirection;
	}

	public int getArrowPosition() {
		return mArrowPosition;
	}

	public final static class ImageDrawableBinder {

		private ImageDrawableBinder() {
		}

		/**
		 * Lets layouts set imageResource to a drawable id; the drawable is loaded with the view's
		 * own context through ContextCompat before being set on the view.
		 */
		@BindingAdapter("imageResource")
		public static void setImageDrawable(ImageView iv, @DrawableRes int drawableRes) {
			Drawable drawable = ContextCompat.getDrawable(iv.getContext(), drawableRes);
			iv.setImageDrawable(drawable);
		}
	}
}
