package co.ixletro.joyapp.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.ListItemOpenSourceDependencyBinding;
import co.ixletro.joyapp.fragments.viewmodels.OpenSourceViewModel;
import co.ixletro.utils.StringUtils;

import java.util.List;

public class OpenSourceInfoAdapter extends RecyclerView.Adapter<OpenSourceInfoAdapter.DependencyViewHolder> {

    /**
     * Shared by all rows, so no listener is created per row; the URL comes from the tapped view's
     * tag, not from the adapter position.
     */
    View.OnClickListener mLinkClickedListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String url = (String) v.getTag();
            // The prefix test also accepts "https" URLs; a value with no scheme is ignored without
            // any message.
            if (!StringUtils.isEmpty(url) && url.startsWith("http")) {
                Intent openSource = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                v.getContext().startActivity(openSource);
            }
        }
    };
    List<OpenSourceViewModel> mData;

    public OpenSourceInfoAdapter(List<OpenSourceViewModel> data) {
        mData = data;
    }

    @NonNull
    @Override
    public DependencyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        ListItemOpenSourceDependencyBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.list_item_open_source_dependency, viewGroup, false);
        return new DependencyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull DependencyViewHolder dependencyViewHolder, int position) {
        dependencyViewHolder.bind(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class DependencyViewHolder extends RecyclerView.ViewHolder {
        ListItemOpenSourceDependencyBinding mBinding;

        public DependencyViewHolder(ListItemOpenSourceDependencyBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            binding.licenseLink.setOnClickListener(mLinkClickedListener);
            mBinding.projectLink.setOnClickListener(mLinkClickedListener);
        }

        /**
         * Text and tag are set from the same getter, so the link a row displays and the link it
         * opens stay in step after the row is recycled.
         */
        public void bind(OpenSourceViewModel openSourceViewModel) {
            mBinding.licenseLink.setText(openSourceViewModel.getLicenseLink());
            mBinding.licenseLink.setTag(openSourceViewModel.getLicenseLink());
            mBinding.sourceName.setText(openSourceViewModel.getName());
            mBinding.projectLink.setText(openSourceViewModel.getProjectLink());
            mBinding.projectLink.setTag(openSourceViewModel.getProjectLink());
            mBinding.sourceCopyright.setText(openSourceViewModel.getCopyrightName());
        }
    }
}
