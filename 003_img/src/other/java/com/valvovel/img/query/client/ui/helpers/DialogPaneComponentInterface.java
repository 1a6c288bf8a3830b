package com.valvovel.img.query.client.ui.helpers;

/**
 * Interface DialogPaneComponentInterface
 *
 */
public interface DialogPaneComponentInterface extends ModifiedStateTrackerInterface
{
  /**
   *
   * verify
   * called before an apply action is completed (called for an OK action too).
   *
   * @param beforeAcceptingChanges is true if it is about to accept changes.
   *        If the fields are not valid then explain yourself to the user by means of a Dialog.
   *
   * @return false to disallow the operation.
   */
  boolean verify(boolean beforeAcceptingChanges);

  /**
   *
   * getTitle
   *
   * used as the dialog title when no explicit title is given.
   *
   * @return title string
   */
  String getTitle();
}
