/*
 * Manages three header models stored on a ContactsController. On each reset it first checks that
 * the models from the previous reset are still the same objects with their fixed negative ids. It
 * then installs new SectionHeaderModel_ instances and remembers them for the next check.
 */
package co.ixletro.joyapp.fragments.epoxy.models;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;

/**
 * A helper class to reset and validate auto models.
 */
public class ContactsController_EpoxyHelper extends ControllerHelper<ContactsController> {
  private final ContactsController controller;

  /**
   * These are the references saved at the last reset. Before the first reset they are null, and
   * validation passes only while the controller's fields are also null.
   */
  private EpoxyModel message;
  private EpoxyModel allContactsHeader;
  private EpoxyModel addedContactsHeader;

  public ContactsController_EpoxyHelper(ContactsController controller) {
    this.controller = controller;
  }

  @Override
  public void resetAutoModels() {
    // Validation must run before the fields are replaced, or a direct reassignment by the
    // controller would be overwritten without being detected.
    validateModelsHaveNotChanged();

    controller.message = new SectionHeaderModel_();
    // The ids -1, -2 and -3 are the values that validateSameModel expects at the next reset.
    controller.message.id(-1L);
    controller.allContactsHeader = new SectionHeaderModel_();
    controller.allContactsHeader.id(-2L);
    controller.addedContactsHeader = new SectionHeaderModel_();
    controller.addedContactsHeader.id(-3L);

    saveModelsForNextValidation();
  }

  private void validateModelsHaveNotChanged() {
    validateSameModel(message, controller.message, "message", -1);
    validateSameModel(allContactsHeader, controller.allContactsHeader, "allContactsHeader", -2);
    validateSameModel(addedContactsHeader, controller.addedContactsHeader, "addedContactsHeader", -3);

    validateModelHashCodesHaveNotChanged(controller);
  }

  private void saveModelsForNextValidation() {
    message = controller.message;
    allContactsHeader = controller.allContactsHeader;
    addedContactsHeader = controller.addedContactsHeader;
  }

  private void validateSameModel(EpoxyModel previousModel, EpoxyModel currentModel,
      String fieldName, int index) {
    // The check uses reference identity, not equals, so even an equal replacement model throws.
    if (previousModel != currentModel) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot be directly assigned."
          + " The controller manages these fields for you. ("
          + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }

    // For example, if message is given id 5, then 5 does not equal -1 and this throws.
    if (currentModel != null && currentModel.id() != index) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot have their id changed manually."
          + " The controller manages the ids of these models for you. ("
          + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }
  }
}
