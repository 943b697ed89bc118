/*
 * Shows a TooltipModel as an arrowed bubble inside a full-screen, dimmed, transparent dialog.
 * newInstance wraps the model into the arguments with Parceler, onCreate unwraps it and stops on a
 * missing model, and onCreateView binds it to the inflated layout. onViewCreated sets the arrow's
 * direction, size and offset, then defers anchor translation and gravity to the first layout pass.
 * Backdrop and confirm-button clicks dismiss the dialog; both listeners are attached in onResume
 * and cleared in onPause.
 */
package co.ixletro.joyapp.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.TooltipSimpleLayoutBinding;
import co.ixletro.services.tooltips.model.TooltipModel;

import com.daasuu.bl.ArrowDirection;
import com.daasuu.bl.BubbleLayout;

import org.parceler.Parcels;

public class SimpleTooltipDialogFragment extends AppCompatDialogFragment {
    public static final String TAG = "SimpleTooltipDialogFragment";
    public static final String ARG_MODEL = "ARG_MODEL";

    /**
     * Unwrapped in onCreate and read by onCreateView and the layout methods; protected so
     * subclasses can reach it.
     */
    protected TooltipModel mModel;

    private TooltipSimpleLayoutBinding mBinding;


    /**
     * onCreate reads the model back from ARG_MODEL, so the fragment has to be created with these
     * arguments.
     */
    public static SimpleTooltipDialogFragment newInstance(TooltipModel model) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_MODEL, Parcels.wrap(model));
        SimpleTooltipDialogFragment simpleTooltipDialogFragment = new SimpleTooltipDialogFragment();
        simpleTooltipDialogFragment.setArguments(bundle);
        return simpleTooltipDialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Parcelable model = getArguments().getParcelable(ARG_MODEL);
        mModel = Parcels.unwrap(model);

        if (mModel == null) {
            throw new RuntimeException("Invalid model. Provide a non null, non empty");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A click on the root view dismisses the dialog; the listener is detached again in
        // onPause.
        getView().setOnClickListener(v -> {
            dismiss();
        });

        registerListeners();
    }

    @Override
    public void onPause() {
        super.onPause();
        getView().setOnClickListener(null);
        unregisterListeners();
    }

    /**
     * Hook for subclasses to add listeners; whatever is added here should be cleared in
     * unregisterListeners, which onPause calls.
     */
    protected void registerListeners() {
        mBinding.buttonConfirm.setOnClickListener(v -> {
            dismiss();
        });
    }

    protected void unregisterListeners() {
        mBinding.buttonConfirm.setOnClickListener(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.tooltip_simple_layout, null, false);
        mBinding.setModel(mModel);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adjustLayoutPosition(getBubbleLayout());
    }

    protected BubbleLayout getBubbleLayout() {
        return mBinding.bubbleLayout;
    }


    protected void adjustLayoutPosition(BubbleLayout bl) {
        ArrowDirection arrowDirection = ArrowDirection.fromInt(mModel.getArrowDirection());
        bl.setArrowDirection(arrowDirection);
        adjustArrowDimensions(bl);
        // The offset is applied only if the bubble already reports a nonzero arrow position; it
        // moves the arrow back by half its height, so a model position of 100 with an arrow height
        // of 20 becomes 90.
        if (bl.getArrowPosition() != 0) {
            bl.setArrowPosition(mModel.getArrowPosition() - (bl.getArrowHeight() / 2));
        }

        // An arrow position of ARROW_POSITION_GONE hides the arrow
        if (mModel.getArrowPosition() == TooltipModel.ARROW_POSITION_GONE) {
            // Runs after the offset above, so ARROW_POSITION_GONE overrides it.
            bl.setArrowPosition(0);
            bl.setArrowHeight(0);
            bl.setArrowWidth(0);
        }

        // Anchor and gravity are applied after the first layout pass, when the view's location on
        // screen is available.
        getView().getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed straight away so the positioning runs once, not on every later
                        // layout.
                        getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        int[] screenPos = new int[2];
                        getView().getLocationOnScreen(screenPos);

                        if (mModel.getAnchor() != null) {
                            bl.setTranslationX(mModel.getAnchor().x);
                            // The anchor is read as screen coordinates: y is shifted by the view's
                            // top on screen, e.g. anchor y 500 with the view at 80 gives 420,
                            // while x is used unchanged.
                            bl.setTranslationY(mModel.getAnchor().y - screenPos[1]);
                        }

                        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) bl.getLayoutParams();
                        lp.gravity = mModel.getGravity();
                        bl.setLayoutParams(lp);
                    }
                }
        );
    }

    /**
     * Sets pixel sizes by arrow axis: TOP and BOTTOM arrows take the width dimension as height and
     * the height dimension as width, LEFT and RIGHT arrows the reverse; any other direction keeps
     * the bubble's current sizes.
     */
    private void adjustArrowDimensions(BubbleLayout bl) {
        ArrowDirection arrowDirection = ArrowDirection.fromInt(mModel.getArrowDirection());
        switch (arrowDirection){
            case TOP:
            case TOP_CENTER:
            case BOTTOM:
            case BOTTOM_CENTER:
                bl.setArrowHeight(getResources().getDimensionPixelSize(R.dimen.tooltip_arrow_width));
                bl.setArrowWidth(getResources().getDimensionPixelSize(R.dimen.tooltip_arrow_height));
                break;
            case LEFT:
            case LEFT_CENTER:
            case RIGHT:
            case RIGHT_CENTER:
                bl.setArrowHeight(getResources().getDimensionPixelSize(R.dimen.tooltip_arrow_height));
                bl.setArrowWidth(getResources().getDimensionPixelSize(R.dimen.tooltip_arrow_width));
                break;
        }
    }


    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // Dims what lies behind the dialog to 60 percent; the window then fills the screen with no
        // background of its own, so only the bubble shows over the dim.
        windowParams.dimAmount = 0.6f;
        window.setAttributes(windowParams);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Transparent background
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }


}
