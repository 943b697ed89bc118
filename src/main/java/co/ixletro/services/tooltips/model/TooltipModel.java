/*
 * Mutable holder for one tooltip: its id, title, message, button text, anchor point, gravity,
 * arrow direction and arrow position, each with a plain getter and setter. The Parceler wrapper
 * reads and writes the package-private fields directly in a fixed order. Renaming, retyping or
 * adding a field therefore needs matching changes in TooltipModel$$Parcelable.
 */
package co.ixletro.services.tooltips.model;

import android.graphics.Point;
import android.view.Gravity;

import org.parceler.Parcel;

@Parcel
public class TooltipModel {

  public static final int ARROW_POSITION_GONE = -1;

  String mTooltipId;
  String mTitle;
  String mMessage;
  String mButtonText;
  Point mAnchor;
  /**
   * Defaults to Gravity.NO_GRAVITY until set; when the model is read from a parcel, the stored
   * value replaces it.
   */
  int mGravity = Gravity.NO_GRAVITY;
  /**
   * Arrow direction and position default to 0 when not set.
   */
  int arrowDirection;
  int arrowPosition;

  /**
   * The parcel reader creates an empty instance through this package-private constructor before
   * filling its fields.
   */
  TooltipModel() {
  }

  public TooltipModel(String tooltipId) {
    this.mTooltipId = tooltipId;
  }

  public String getTitle() {
    return mTitle;
  }

  public void setTitle(String mTitle) {
    this.mTitle = mTitle;
  }

  public String getMessage() {
    return mMessage;
  }

  public void setMessage(String mMessage) {
    this.mMessage = mMessage;
  }

  public String getButtonText() {
    return mButtonText;
  }

  public void setButtonText(String mButtonText) {
    this.mButtonText = mButtonText;
  }

  public Point getAnchor() {
    return mAnchor;
  }

  public void setAnchor(Point anchor) {
    this.mAnchor = anchor;
  }

  public int getGravity() {
    return mGravity;
  }

  public void setGravity(int gravity) {
    this.mGravity = gravity;
  }

  public int getArrowDirection() {
    return arrowDirection;
  }

  public void setArrowDirection(int arrowDirection) {
    this.arrowDirection = arrowDirection;
  }

  public int getArrowPosition() {
    return arrowPosition;
  }

  public void setArrowPosition(int arrowPosition) {
    this.arrowPosition = arrowPosition;
  }

  public String getTooltipId() {
    return mTooltipId;
  }

  public void setTooltipId(String tooltipId) {
    this.mTooltipId = tooltipId;
  }

}
