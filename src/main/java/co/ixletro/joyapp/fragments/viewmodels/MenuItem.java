/*
 * Holds one menu entry with an id, a display option, a checked flag and a color resource, made
 * parcelable by Parceler through the two-argument constructor.
 */
package co.ixletro.joyapp.fragments.viewmodels;

import android.text.TextUtils;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class MenuItem {

	public boolean checked;
	public String id;
	public String option;
	public int colorResId;


	/**
	 * Returns this so calls can chain, for example new MenuItem(id, option).setChecked(true).
	 */
	public MenuItem setChecked(boolean checked) {
		this.checked = checked;
		return this;
	}

	/**
	 * Parceler builds instances through this constructor, so the read side passes id and option
	 * here and sets checked and colorResId afterwards.
	 */
	@ParcelConstructor
	public MenuItem(String identifier, String option) {
		this.id = identifier;
		this.option = option;
	}

	public MenuItem(String id, String option, @ColorRes int colorResId) {
		this.id = id;
		this.option = option;
		this.colorResId = colorResId;
	}
	public String getId() {
		return id;
	}

	public String getOption() {
		return option;
	}

	public boolean isChecked() {
		return checked;
	}

	@ColorRes
	public int getColorResId() {
		return colorResId;
	}

	public void setColorResId(@ColorRes int colorResId) {
		this.colorResId = colorResId;
	}

	/**
	 * Two items are equal when their ids match, with two nulls counting as a match through
	 * TextUtils.equals, and their checked flags match; option and colorResId are ignored, so the
	 * same id with differing checked states compares unequal.
	 */
	@Override
	public boolean equals(@Nullable Object obj) {
		if (obj != null && obj instanceof MenuItem) {
			return TextUtils.equals(((MenuItem) obj).getId(), getId()) && ((MenuItem) obj).isChecked() == isChecked();
		}

		return false;
	}
}
