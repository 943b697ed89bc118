package org.aviran.cookiebar2;

/*
 * Stand-in for cookiebar2's CookieBar (org.aviran.cookiebar2, not served): only the members the
 * app calls. show() inflates the custom layout, puts the icon into its first ImageView and the
 * message into its first TextView, colours its background, and lays it over the activity's
 * content at the top or bottom. It slides in with the first (top) or second (bottom) "in"
 * animation, and after the duration leaves with the matching "out" animation and is removed.
 */
import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public final class CookieBar {

    public interface CustomViewInitializer {
        void initView(View view);
    }

    public static Builder build(Activity activity) {
        return new Builder(activity);
    }

    public static final class Builder {

        private final Activity activity;
        private int customViewResource;
        private CustomViewInitializer customViewInitializer;
        private int layoutGravity = Gravity.TOP;
        private int iconResId;
        private int backgroundColor;
        private int animationInTop;
        private int animationInBottom;
        private int animationOutTop;
        private int animationOutBottom;
        private long duration = 2000;
        private String message;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setCustomView(int customViewResource) {
            this.customViewResource = customViewResource;
            return this;
        }

        public Builder setCustomViewInitializer(CustomViewInitializer initializer) {
            this.customViewInitializer = initializer;
            return this;
        }

        public Builder setLayoutGravity(int layoutGravity) {
            this.layoutGravity = layoutGravity;
            return this;
        }

        public Builder setIcon(int iconResId) {
            this.iconResId = iconResId;
            return this;
        }

        /** A colour resource id. */
        public Builder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setAnimationIn(int topAnimation, int bottomAnimation) {
            animationInTop = topAnimation;
            animationInBottom = bottomAnimation;
            return this;
        }

        public Builder setAnimationOut(int topAnimation, int bottomAnimation) {
            animationOutTop = topAnimation;
            animationOutBottom = bottomAnimation;
            return this;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public CookieBar show() {
            CookieBar cookieBar = new CookieBar(this);
            cookieBar.show();
            return cookieBar;
        }
    }

    private final Builder params;
    private final ViewGroup container;
    private View cookieView;

    private CookieBar(Builder params) {
        this.params = params;
        this.container = (ViewGroup) params.activity.getWindow().getDecorView();
    }

    private void show() {
        cookieView = LayoutInflater.from(params.activity).inflate(params.customViewResource, container, false);
        ImageView icon = findFirst(cookieView, ImageView.class);
        if (icon != null && params.iconResId != 0) {
            icon.setImageResource(params.iconResId);
        }
        TextView text = findFirst(cookieView, TextView.class);
        if (text != null && params.message != null) {
            text.setText(params.message);
        }
        if (params.backgroundColor != 0) {
            cookieView.setBackgroundColor(ContextCompat.getColor(params.activity, params.backgroundColor));
        }
        if (params.customViewInitializer != null) {
            params.customViewInitializer.initView(cookieView);
        }
        boolean top = params.layoutGravity == Gravity.TOP;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                top ? Gravity.TOP : Gravity.BOTTOM);
        container.addView(cookieView, layoutParams);
        // When no "in" animation is set, the bar appears here without one. The library falls back
        // to its own slide animations.
        int in = top ? params.animationInTop : params.animationInBottom;
        if (in != 0) {
            cookieView.startAnimation(AnimationUtils.loadAnimation(params.activity, in));
        }
        cookieView.postDelayed(this::dismiss, params.duration);
    }

    /** Animates the bar out and removes it; a bar already gone stays gone. */
    public void dismiss() {
        View view = cookieView;
        if (view == null) {
            return;
        }
        cookieView = null;
        view.clearAnimation();
        int out = params.layoutGravity == Gravity.TOP ? params.animationOutTop : params.animationOutBottom;
        if (out == 0) {
            container.removeView(view);
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(params.activity, out);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                view.post(() -> container.removeView(view));
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        view.startAnimation(animation);
    }

    private static <T extends View> T findFirst(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findFirst(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
