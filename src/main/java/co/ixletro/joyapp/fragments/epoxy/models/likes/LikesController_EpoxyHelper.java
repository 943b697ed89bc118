/*
 * Runs once per model build of LikesController. It first checks the loaderModel field against the
 * model it handed out last time, then creates a fresh loader model with id -1 and keeps it for the
 * next check.
 */
package co.ixletro.joyapp.fragments.epoxy.models.likes;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;

/**
 * Gives LikesController a new loader model, with a fixed id, before every model build. It keeps the model it
 * last assigned, so controller code that replaced the field or changed its id is caught.
 */
public class LikesController_EpoxyHelper extends ControllerHelper<LikesController> {
  private final LikesController controller;

  private EpoxyModel loaderModel;

  public LikesController_EpoxyHelper(LikesController controller) {
    this.controller = controller;
  }

  @Override
  public void resetAutoModels() {
    // The check runs before the field is overwritten, so a change made since the previous build is
    // still visible and gets reported.
    validateModelsHaveNotChanged();

    controller.loaderModel = new co.ixletro.joyapp.fragments.epoxy.models.LottieLoaderViewModel_();
    controller.loaderModel.id(-1L);

    saveModelsForNextValidation();
  }

  private void validateModelsHaveNotChanged() {
    validateSameModel(loaderModel, controller.loaderModel, "loaderModel", -1);
    validateModelHashCodesHaveNotChanged(controller);
  }

  private void validateSameModel(EpoxyModel savedModel, EpoxyModel currentModel, String modelName,
      int expectedId) {
    // The comparison is by reference, so any assignment to the field fails, even of an equal
    // model.
    if (savedModel != currentModel) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. (" + controller.getClass().getSimpleName() + "#" + modelName + ")");
    }

    // Example: if controller code called loaderModel.id(5), the next build throws this id message,
    // because 5 is not -1.
    if (currentModel != null && currentModel.id() != expectedId) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. (" + controller.getClass().getSimpleName() + "#" + modelName + ")");
    }
  }

  private void saveModelsForNextValidation() {
    loaderModel = controller.loaderModel;
  }
}
