package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.IDocumentSettings;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.command.DefaultCommandState;

import java.awt.event.ActionEvent;

/**
 * Command to switch between showing the long name and the short
 * name of fields.
 */
public class ShowLongFieldNameCommand extends AbstractCommand {
  /**
   * Constructor
   * @param qResources resources for translation
   * @param sActionCommandId String The action command for this action.
   * @param oDocumentSettings IDocumentSettings The settings holding the
   * long field name flag.
   */
  public ShowLongFieldNameCommand(QueryResource qResources,
                           String sActionCommandId,
                           IDocumentSettings oDocumentSettings) {
    super(qResources,sActionCommandId);

    // The state reads the flag from the settings on each query, so the selection never goes stale.
    setCommandState(new ThisCommandState());
    m_documentSettings = oDocumentSettings;
  }

  class ThisCommandState extends DefaultCommandState {
    public boolean isSelected(String sPropertyName) {
      return m_documentSettings.getShowLongFieldName();
    }
  }

  public void actionPerformed(ActionEvent e) {
    // Flips the flag; any view update is left to the settings object.
    m_documentSettings.setShowLongFieldName(
      ! m_documentSettings.getShowLongFieldName());
  }
  protected IDocumentSettings m_documentSettings;
}
