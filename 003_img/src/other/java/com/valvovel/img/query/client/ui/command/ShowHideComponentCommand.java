/*
 * Toggles a component through IShowHideComponent: each action flips it between hidden and shown,
 * and the command state reports the entry as selected exactly while the component is visible. Both
 * the action and the state ask the component on every call instead of caching a flag, so they
 * follow changes made elsewhere.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.command.CommandState;
import com.valvovel.img.query.client.command.DefaultCommandState;
import com.valvovel.img.query.client.ui.IShowHideComponent;

import java.awt.event.ActionEvent;

/**
 * Toggles visiblity of a component using interface IShowHideComponent
 */
public class ShowHideComponentCommand extends AbstractCommand {
  /**
   * Constructor
   * @param qResources resources for translation
   * @param sActionCommandId The action command for this action.
   * @param showHideComponent The component whose visibility is toggled.
   */
  public ShowHideComponentCommand(QueryResource qResources,
                           String sActionCommandId,
                           IShowHideComponent showHideComponent) {
    // Delegates with a null state, then installs the visibility-based state; the four-argument
    // constructor keeps whatever state the caller passes.
    this(qResources,sActionCommandId,showHideComponent,null);
    setCommandState(new ShowHideComponentCommandState());
  }
  public ShowHideComponentCommand(QueryResource qResources,
                           String sActionCommandId,
                           IShowHideComponent showHideComponent,
                           CommandState state) {
    super(qResources,sActionCommandId,state);
    m_showHideComponent = showHideComponent;
  }

  class ShowHideComponentCommandState extends DefaultCommandState {
    public boolean isSelected(String sPropertyName) {
      // Selected means not hidden, whatever property name is asked.
      if ( m_showHideComponent.isComponentHidden()) return false;
      return true;
    }
  }

  public void actionPerformed(ActionEvent e) {
    if ( m_showHideComponent.isComponentHidden()) {
      m_showHideComponent.showComponent();
    } else {
      m_showHideComponent.hideComponent();
    }
  }
  protected IShowHideComponent m_showHideComponent;
}
