/*
 * Builds and polices the four automatically managed models of ActivityController: an empty-feed
 * view, a Lottie loader and two spacers. Each resetAutoModels call first checks that the
 * controller's fields still hold the instances and ids set by the previous reset. It then gives
 * the controller fresh instances with fixed negative ids and records them for the next check. The
 * private fields are the only state kept between resets.
 */
package co.ixletro.joyapp.fragments.epoxy.models.feed;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;

public class ActivityController_EpoxyHelper extends ControllerHelper<ActivityController> {
  private final ActivityController controller;

  /**
   * Instances recorded at the last reset; these are null until the first reset completes, and they
   * are compared by reference against the controller's fields.
   */
  private EpoxyModel emptyModel;

  private EpoxyModel loaderModel;

  private EpoxyModel spacerModel;

  private EpoxyModel bottomButtonSpacer;

  public ActivityController_EpoxyHelper(ActivityController controller) {

    this.controller = controller;
  }

  @Override
  public void resetAutoModels() {
    // Validation must come before the new assignments, otherwise it would compare the fresh models
    // against themselves and never catch a field replaced between resets.
    validateModelsHaveNotChanged();
    controller.emptyModel = new EmptyFeedView_();
    controller.emptyModel.id(-1);
    controller.loaderModel = new LottieLoaderViewModel_();
    controller.loaderModel.id(-2);
    controller.spacerModel = new SpacerModel_();
    controller.spacerModel.id(-3);
    controller.bottomButtonSpacer = new SpacerModel_();
    controller.bottomButtonSpacer.id(-4);

    saveModelsForNextValidation();
  }

  private void validateModelsHaveNotChanged() {
    validateSameModel(emptyModel, controller.emptyModel, "emptyModel", -1);
    validateSameModel(loaderModel, controller.loaderModel, "loaderModel", -2);
    validateSameModel(spacerModel, controller.spacerModel, "spacerModel", -3);
    validateSameModel(bottomButtonSpacer, controller.bottomButtonSpacer, "bottomButtonSpacer", -4);
    validateModelHashCodesHaveNotChanged(controller);
  }

  private void validateSameModel(EpoxyModel model, EpoxyModel newModel, String fieldName,
      int id) {
    // This is an identity check, not equals(): swapping in an equal but different instance still
    // throws.
    if (model != newModel) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. "
          + "(" + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }
    // A null model skips the id check, so only a non-null model with a changed id fails here.
    if (newModel != null && newModel.id() != id) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. "
          + "(" + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }
  }

  /**
   * This runs last so that the next validation compares against the instances just created.
   */
  private void saveModelsForNextValidation() {
    emptyModel = controller.emptyModel;
    loaderModel = controller.loaderModel;
    spacerModel = controller.spacerModel;
    bottomButtonSpacer = controller.bottomButtonSpacer;
  }
}
