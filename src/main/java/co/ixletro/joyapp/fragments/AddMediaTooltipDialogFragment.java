/*
 * Shows an add-media tooltip bubble bound to a TooltipModel, with the logos of three media
 * sources, each hidden when its feature flag is off. newInstance packs the model into the
 * arguments with Parceler, and onCreate injects the feature-flag store that onCreateView then
 * reads. The confirm button only dismisses the dialog.
 */
package co.ixletro.joyapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.TooltipAddMediaLayoutBinding;
import co.ixletro.joyapp.services.system.FeatureFlagsStore;
import co.ixletro.services.tooltips.model.TooltipModel;

import com.daasuu.bl.BubbleLayout;

import javax.inject.Inject;

import org.parceler.Parcels;

public class AddMediaTooltipDialogFragment extends SimpleTooltipDialogFragment  {
    public static final String TAG = AddMediaTooltipDialogFragment.class.getSimpleName();

    public static final String ARG_MODEL = "ARG_MODEL";

    private TooltipAddMediaLayoutBinding mBinding;

    @Inject FeatureFlagsStore mFeatureFlagsStore;

    /**
     * Kept public and empty so the system can recreate the fragment. State set in newInstance
     * lives in the arguments bundle, which survives that recreation.
     */
    public AddMediaTooltipDialogFragment(){
    }

    public static AddMediaTooltipDialogFragment newInstance(TooltipModel model){
        Bundle args = new Bundle();
        args.putParcelable(ARG_MODEL, Parcels.wrap(model));

        AddMediaTooltipDialogFragment dialogFragment = new AddMediaTooltipDialogFragment();
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so mFeatureFlagsStore is already set when
        // onCreateView reads the flags.
        JoyApplication.getInstance().getApplicationComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and not attached, because the returned root is attached by the
        // fragment machinery rather than here.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.tooltip_add_media_layout, null, false);

        mBinding.setModel(mModel);

        // Hide the logos of media sources that are switched off by feature flags
        if (!mFeatureFlagsStore.getFeatureFlag("google_photos_enabled")) {
            mBinding.googlePhotosLogo.setVisibility(View.GONE);
        }

        if (!mFeatureFlagsStore.getFeatureFlag("facebook_enabled")) {
            mBinding.facebookLogo.setVisibility(View.GONE);
        }

        if (!mFeatureFlagsStore.getFeatureFlag("instagram_enabled")) {
            mBinding.instagramLogo.setVisibility(View.GONE);
        }

        return mBinding.getRoot();
    }

    @Override
    protected void registerListeners() {
        // A tap on confirm only dismisses the dialog. unregisterListeners clears this listener so
        // the lambda stops referencing the fragment.
        mBinding.buttonConfirm.setOnClickListener(v -> dismiss());
    }

    @Override
    protected void unregisterListeners() {
        mBinding.buttonConfirm.setOnClickListener(null);
    }

    @Override
    protected BubbleLayout getBubbleLayout() {
        // Reads mBinding, so it gives a usable layout only after onCreateView has run.
        return mBinding.bubbleLayout;
    }
}
