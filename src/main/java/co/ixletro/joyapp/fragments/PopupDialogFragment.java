/*
 * Shows a speech-bubble dialog holding an optional title and a list of menu items, all driven by a
 * PopupDialogConfig passed through the fragment arguments. onCreate unwraps the config.
 * onCreateView builds the title, the list and the window position, and onViewCreated then sets the
 * bubble's arrow direction, size and offset. onStart dims the background and stretches the window
 * to full width. Clicking any item dismisses the dialog, and onDismiss hands the config's menu
 * items to the result listener. Subclasses can replace the adapter, positioning, dismiss handling
 * and corner radius through the protected methods.
 */
package co.ixletro.joyapp.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.adapters.SingleChoiceMenuAdapter;
import co.ixletro.joyapp.fragments.viewmodels.MenuItem;
import co.ixletro.joyapp.fragments.viewmodels.PopupDialogConfig;
import co.ixletro.joyapp.views.decorators.PopupDialogHorizontalDecorator;

import com.daasuu.bl.ArrowDirection;
import com.daasuu.bl.BubbleLayout;

import java.util.List;

import org.parceler.Parcels;

/*
  Description: Template for OS like popup dialog with arrow pointers (flavor speech bubble look).
*/

public class PopupDialogFragment extends AppCompatDialogFragment {

  /**
   * Key shared by newInstance and onCreate for the Parceler-wrapped config.
   */
  public static final String ARG_MENU_CONFIG = "MENU_CONFIG";
  protected PopupDialogConfig mPopupConfig;
  protected OnResultListener mOnResultListener;
  protected OnDismissListener mOnDismissListener;
  private BubbleLayout mBubbleLayout;

  public static PopupDialogFragment newInstance(PopupDialogConfig options) {

    Bundle bundle = new Bundle();
    bundle.putParcelable(ARG_MENU_CONFIG, Parcels.wrap(options));

    PopupDialogFragment dialogFragment = new PopupDialogFragment();
    dialogFragment.setArguments(bundle);
    return dialogFragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Only a null item list is rejected; an empty list passes and shows no rows.
    mPopupConfig = Parcels.unwrap(getArguments().getParcelable(ARG_MENU_CONFIG));

    if (mPopupConfig.getMenuItems() == null) {
      throw new RuntimeException("Invalid menu option list. Provide a non null, non empty");
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.popup_filter_layout, container, false);

    mBubbleLayout = (BubbleLayout) view.findViewById(R.id.bubble_layout);
    mBubbleLayout.setCornersRadius(getCornerRadius());

    TextView textView = (TextView) view.findViewById(R.id.text_title);

    // A null or empty title hides the title view entirely instead of leaving a blank line.
    if (TextUtils.isEmpty(mPopupConfig.getTitle())) {
      textView.setVisibility(View.GONE);
    } else {
      textView.setText(mPopupConfig.getTitle());
    }

    RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setItemAnimator(new DefaultItemAnimator());

    if (mPopupConfig.isShowItemDivider()) {
      recyclerView.addItemDecoration(new PopupDialogHorizontalDecorator(getContext()));
    }

    setRecyclerAdapter(recyclerView);
    // getDialog() must return a dialog at this point, which holds when the fragment is shown as a
    // dialog.
    setDialogPosition(view, mPopupConfig);

    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Arrow setup runs once the view exists because it works on the bubble layout that
    // onCreateView stored.
    BubbleLayout bubbleLayout = getBubbleLayout();
    adjustLayoutPosition(bubbleLayout);
  }

  private void adjustLayoutPosition(BubbleLayout bubbleLayout) {

    // The direction is set before the dimensions, so adjustArrowDimensions and the offset below
    // work with the final direction.
    ArrowDirection arrowDirection = ArrowDirection.fromInt(mPopupConfig.getArrowDirection());

    bubbleLayout.setArrowDirection(arrowDirection);
    adjustArrowDimensions(bubbleLayout);

    // The offset is applied only when the bubble already has a non-zero arrow position. It then
    // centres the arrow on the configured point by subtracting half the arrow height. Example: a
    // configured position of 100 and an arrow height of 20 give 100 - 10 = 90.
    if (bubbleLayout.getArrowPosition() != 0) {
      float delta = bubbleLayout.getArrowHeight() / 2f;
      bubbleLayout.setArrowPosition(mPopupConfig.getArrowPosition() - delta);
    }

    // Runs last so that a hidden arrow overrides every size and position set above.
    if (!mPopupConfig.isShowArrow()) {
      bubbleLayout.setArrowPosition(0);
      bubbleLayout.setArrowHeight(0);
      bubbleLayout.setArrowWidth(0);
      bubbleLayout.setArrowRadius(0);
    }
  }

  private void adjustArrowDimensions(BubbleLayout bubbleLayout) {

    ArrowDirection arrowDirection = ArrowDirection.fromInt(mPopupConfig.getArrowDirection());

    // Side arrows take the height and width dimensions as given. Top and bottom arrows swap them,
    // so the same arrow shape is turned. Any other direction keeps the bubble's current sizes.
    switch (arrowDirection) {

      case LEFT:
      case LEFT_CENTER:
      case RIGHT:
      case RIGHT_CENTER:
        bubbleLayout.setArrowHeight(getResources().getDimensionPixelSize(R.dimen.tooltip_arrow_height));
        bubbleLayout.setArrowWidth(getResources().getDimensionPixelSize(R.dimen.tooltip_arrow_width));
        break;
      case TOP:
      case TOP_CENTER:
      case BOTTOM:
      case BOTTOM_CENTER:
        bubbleLayout.setArrowHeight(getResources().getDimensionPixelSize(R.dimen.tooltip_arrow_width));
        bubbleLayout.setArrowWidth(getResources().getDimensionPixelSize(R.dimen.tooltip_arrow_height));
        break;
      default:
        break;
    }
  }

  protected void setRecyclerAdapter(RecyclerView recyclerView) {

    SingleChoiceMenuAdapter adapter = new SingleChoiceMenuAdapter(mPopupConfig);
    recyclerView.setAdapter(adapter);
    // Every click dismisses the dialog, which triggers onDismiss and so delivers the menu items to
    // the result listener. The click position is not used here.
    adapter.setOnItemClickListener((view, position) -> dismiss());
  }

  protected void setDialogPosition(View rootView, PopupDialogConfig menuConfig) {
    // Gravity comes from the config. When there is an anchor, only its y coordinate is used, as
    // the window's vertical offset, and the width is forced to match the parent.
    Window window = getDialog().getWindow();
    window.setGravity(menuConfig.getGravity());

    if (mPopupConfig.getAnchor() != null) {
      WindowManager.LayoutParams params = window.getAttributes();
      params.y = menuConfig.getAnchor().y;
      params.width = WindowManager.LayoutParams.MATCH_PARENT;
      window.setAttributes(params);
    }
  }

  @Override
  public void onStart() {
    super.onStart();

    Window window = getDialog().getWindow();

    WindowManager.LayoutParams params = window.getAttributes();
    // Dims the content behind the dialog to 0.6. The transparent background below lets only the
    // bubble's own shape show, and setLayout fixes full width and wrapped height on every start.
    params.dimAmount = 0.6f;
    window.setAttributes(params);

    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    window.setBackgroundDrawableResource(android.R.color.transparent);
  }

  @Override
  public void onDismiss(DialogInterface dialogInterface) {
    super.onDismiss(dialogInterface);
    handleDismiss();
  }

  /**
   * Passes the config's whole menu item list, not just one selected item. Nothing is sent when no
   * result listener is set.
   */
  protected void handleDismiss() {
    if (mOnResultListener != null) {
      mOnResultListener.onResult(mPopupConfig.getMenuItems());
    }
  }

  /**
   * The radius is read as whole pixels from the dimension resource and returned as a float for the
   * bubble layout.
   */
  protected float getCornerRadius() {
    return getResources().getDimensionPixelSize(R.dimen.joy_dialog_radius);
  }

  public void setOnResultListener(OnResultListener onResultListener) {
    this.mOnResultListener = onResultListener;
  }

  public void setOnDismissListener(OnDismissListener onDismissListener) {
    this.mOnDismissListener = onDismissListener;
  }

  public BubbleLayout getBubbleLayout() {
    return mBubbleLayout;
  }


  /**
   * Receives the config's menu items from handleDismiss, which runs on every onDismiss.
   */
  public interface OnResultListener {

    void onResult(List<MenuItem> menuItems);
  }

  public interface OnDismissListener {

    void onDismiss(List<MenuItem> menuItems);
  }

}
