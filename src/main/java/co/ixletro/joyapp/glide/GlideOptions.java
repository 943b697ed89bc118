/*
 * Lets option chains keep the GlideOptions type: each override calls the RequestOptions version
 * and casts its result back.
 */
package co.ixletro.joyapp.glide;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * The app's {@link RequestOptions} type. {@link GlideRequests} stores its default options as
 * GlideOptions; the overrides only narrow the return type, since Object.clone and the superclass
 * keep the runtime class.
 */
@SuppressWarnings("deprecation")
public final class GlideOptions extends RequestOptions implements Cloneable {

  @Override
  @NonNull
  @CheckResult
  public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
    return (GlideOptions) super.apply(options);
  }

  @Override
  @CheckResult
  public GlideOptions clone() {
    return (GlideOptions) super.clone();
  }

  @Override
  @NonNull
  public GlideOptions lock() {
    // lock makes the options refuse further changes; autoClone instead makes later changes apply
    // to a copy.
    return (GlideOptions) super.lock();
  }

  @Override
  @NonNull
  public GlideOptions autoClone() {
    return (GlideOptions) super.autoClone();
  }
}
