/*
 * Supplies ImagePreviewDialogFragment's single injected field, mGlide, from one Dagger provider.
 * injectMembers takes one value per call, and the static setter writes the field directly, so the
 * field must stay non-private in this package.
 */
package co.ixletro.joyapp.fragments;

import com.bumptech.glide.Glide;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImagePreviewDialogFragment_MembersInjector
    implements MembersInjector<ImagePreviewDialogFragment> {
  private final Provider<Glide> mGlideProvider;

  public ImagePreviewDialogFragment_MembersInjector(Provider<Glide> mGlideProvider) {
    this.mGlideProvider = mGlideProvider;
  }

  public static MembersInjector<ImagePreviewDialogFragment> create(Provider<Glide> mGlideProvider) {
    return new ImagePreviewDialogFragment_MembersInjector(mGlideProvider);
  }

  @Override
  public void injectMembers(ImagePreviewDialogFragment instance) {
    injectMGlide(instance, mGlideProvider.get());
  }

  public static void injectMGlide(ImagePreviewDialogFragment instance, Glide mGlide) {
    instance.mGlide = mGlide;
  }
}
