/*
 * Keeps the five auto-model fields on AlbumsListController consistent across model rebuilds. Each
 * resetAutoModels call first checks that the controller still holds the exact instances saved last
 * time, with their ids unchanged. It then puts a fresh model with a fixed negative id into each
 * field and saves those instances as the reference for the next call. The order is required:
 * check, replace, then save.
 */
package co.ixletro.joyapp.fragments.epoxy.models.album;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;

public class AlbumsListController_EpoxyHelper extends ControllerHelper<AlbumsListController> {
  /**
   * The controller whose public model fields are read, replaced and checked. It is fixed at
   * construction.
   */
  private final AlbumsListController controller;

  /**
   * Each saved field holds the instance last assigned to the controller field of the same name. It
   * is compared by reference on the next reset.
   */
  private EpoxyModel<?> bottomButtonSpacer;

  private EpoxyModel<?> spacerModel;

  private EpoxyModel<?> emptyStateModel;

  private EpoxyModel<?> instantAlbumsModel;

  private EpoxyModel<?> loaderModel;

  public AlbumsListController_EpoxyHelper(AlbumsListController controller) {
    this.controller = controller;
  }

  @Override
  public void resetAutoModels() {
    // This must run before the fields are replaced. Afterwards the controller fields would be new
    // instances, and the check against the saved ones would always throw.
    validateModelsHaveNotChanged();
    controller.bottomButtonSpacer = new co.ixletro.joyapp.fragments.epoxy.models.SpacerModel_();
    // Each field gets its own fixed negative id, from -1 to -5. It must match the fieldId passed
    // for that field in validateModelsHaveNotChanged, e.g. spacerModel is -2 in both places.
    controller.bottomButtonSpacer.id(-1L);
    controller.spacerModel = new co.ixletro.joyapp.fragments.epoxy.models.SpacerModel_();
    controller.spacerModel.id(-2L);
    controller.emptyStateModel = new co.ixletro.joyapp.fragments.epoxy.models.EmptyAlbumsView_();
    controller.emptyStateModel.id(-3L);
    controller.instantAlbumsModel = new co.ixletro.joyapp.fragments.epoxy.models.album.InstantsItemView_();
    controller.instantAlbumsModel.id(-4L);
    controller.loaderModel = new co.ixletro.joyapp.fragments.epoxy.models.LottieLoaderViewModel_();
    controller.loaderModel.id(-5L);
    // Saving last makes the instances just created the reference that the next call checks
    // against.
    saveModelsForNextValidation();
  }

  private void validateModelsHaveNotChanged() {
    validateSameModel(bottomButtonSpacer, controller.bottomButtonSpacer, "bottomButtonSpacer", -1);
    validateSameModel(spacerModel, controller.spacerModel, "spacerModel", -2);
    validateSameModel(emptyStateModel, controller.emptyStateModel, "emptyStateModel", -3);
    validateSameModel(instantAlbumsModel, controller.instantAlbumsModel, "instantAlbumsModel", -4);
    validateSameModel(loaderModel, controller.loaderModel, "loaderModel", -5);
    validateModelHashCodesHaveNotChanged(controller);
  }

  private void validateSameModel(EpoxyModel<?> savedModel, EpoxyModel<?> actualModel,
      String fieldName, int fieldId) {

    // The check is by identity, not equals, so assigning even an equal replacement model from
    // outside throws.
    if (savedModel != actualModel) {
      throw new java.lang.IllegalStateException("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. ("
          + controller.getClass().getSimpleName() + "#"
          + fieldName + ")");
    }

    // A null field skips the id check. Once the first check has passed, this can only happen when
    // the saved field was null as well.
    if (actualModel != null && actualModel.id() != fieldId) {
      throw new java.lang.IllegalStateException("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. ("
          + controller.getClass().getSimpleName() + "#"
          + fieldName + ")");
    }
  }

  private void saveModelsForNextValidation() {
    bottomButtonSpacer = controller.bottomButtonSpacer;
    spacerModel = controller.spacerModel;
    emptyStateModel = controller.emptyStateModel;
    instantAlbumsModel = controller.instantAlbumsModel;
    loaderModel = controller.loaderModel;
  }
}
