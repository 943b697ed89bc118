/*
 * Keeps the eight auto-model fields of GroupDetailsController filled with new models that carry
 * fixed ids from -1 to -8. It also detects whether code outside it replaced those fields or
 * changed their ids. resetAutoModels first validates the controller's current fields against the
 * references saved after the previous reset. It then assigns fresh models and saves those
 * references for the next round. Any mismatch throws IllegalStateException, which names the
 * controller class and the offending field.
 */
package co.ixletro.joyapp.fragments.epoxy.models;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;

public class GroupDetailsController_EpoxyHelper extends ControllerHelper<GroupDetailsController> {
  private final GroupDetailsController controller;

  /**
   * Saved references from the last reset. They are compared by identity against the controller's
   * fields on the next reset.
   */
  private EpoxyModel spacer1;

  private EpoxyModel spacer2;

  private EpoxyModel spacerTop;

  private EpoxyModel addPeopleButton;

  private EpoxyModel deleteGroupButton;

  private EpoxyModel muteNotificationsCheckbox;

  private EpoxyModel leaveGroupButton;

  private EpoxyModel editGroupNameButton;

  public GroupDetailsController_EpoxyHelper(GroupDetailsController controller) {
    this.controller = controller;
  }

  @Override
  public void resetAutoModels() {
    // Validation must run before the fields are replaced. Otherwise the new models would never
    // match the saved references, and every reset would throw.
    validateModelsHaveNotChanged();

    controller.spacer1 = new SpacerModel_();
    // Each id here must match the expectedId passed for the same field in
    // validateModelsHaveNotChanged. Changing one without the other makes every reset throw.
    controller.spacer1.id(-1L);

    controller.spacer2 = new SpacerModel_();
    controller.spacer2.id(-2L);

    controller.spacerTop = new SpacerModel_();
    controller.spacerTop.id(-3L);

    controller.addPeopleButton = new AddGroupMemberButtonModel_();
    controller.addPeopleButton.id(-4L);

    controller.deleteGroupButton = new TextButtonItemModel_();
    controller.deleteGroupButton.id(-5L);

    controller.muteNotificationsCheckbox = new CheckboxItemModel_();
    controller.muteNotificationsCheckbox.id(-6L);

    controller.leaveGroupButton = new TextButtonItemModel_();
    controller.leaveGroupButton.id(-7L);

    controller.editGroupNameButton = new TextButtonItemModel_();
    controller.editGroupNameButton.id(-8L);

    saveModelsForNextValidation();
  }

  private void validateModelsHaveNotChanged() {
    validateSameModel(spacer1, controller.spacer1, "spacer1", -1);
    validateSameModel(spacer2, controller.spacer2, "spacer2", -2);
    validateSameModel(spacerTop, controller.spacerTop, "spacerTop", -3);
    validateSameModel(addPeopleButton, controller.addPeopleButton, "addPeopleButton", -4);
    validateSameModel(deleteGroupButton, controller.deleteGroupButton, "deleteGroupButton", -5);
    validateSameModel(muteNotificationsCheckbox, controller.muteNotificationsCheckbox, "muteNotificationsCheckbox", -6);
    validateSameModel(leaveGroupButton, controller.leaveGroupButton, "leaveGroupButton", -7);
    validateSameModel(editGroupNameButton, controller.editGroupNameButton, "editGroupNameButton", -8);
    // After the per-field checks, the base helper verifies that the controller's model hash codes
    // are unchanged.
    validateModelHashCodesHaveNotChanged(controller);
  }

  private void validateSameModel(EpoxyModel savedModel, EpoxyModel currentModel, String modelName,
      int expectedId) {
    // The check is by reference, so assigning an equal but different model instance to the field
    // still throws.
    if (savedModel != currentModel) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. (" + controller.getClass().getSimpleName() + "#" + modelName + ")");
    }

    // A null current model skips the id check. The long id is compared with the int expectedId
    // after widening, so -1 matches -1L.
    if (currentModel != null && currentModel.id() != expectedId) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. (" + controller.getClass().getSimpleName() + "#" + modelName + ")");
    }
  }

  private void saveModelsForNextValidation() {
    spacer1 = controller.spacer1;
    spacer2 = controller.spacer2;
    spacerTop = controller.spacerTop;
    addPeopleButton = controller.addPeopleButton;
    deleteGroupButton = controller.deleteGroupButton;
    muteNotificationsCheckbox = controller.muteNotificationsCheckbox;
    leaveGroupButton = controller.leaveGroupButton;
    editGroupNameButton = controller.editGroupNameButton;
  }
}
