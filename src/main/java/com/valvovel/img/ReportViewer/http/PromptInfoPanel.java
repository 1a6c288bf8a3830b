/*
 * An AWT panel that asks for the value of one report parameter. It shows the parameter's name and
 * prompt text, and an editable field filled in advance with the default value. viewerStrings must
 * be set before init, and init must run before commit. commit stores the typed value as the
 * current value and clears needsInfo, and PromptInfoTable.toString sends only entries with that
 * flag cleared.
 */
package com.valvovel.img.ReportViewer.http;

import java.awt.Event;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;

class PromptInfoPanel extends InfoPanel
{
  private EMPromptInfo  promptInfo; 

  private TextField     promptField;

  public PromptInfoPanel( EMPromptInfo promptInfo,
                          UserDataDialog userDataDialog )
  {
    super( userDataDialog );
    this.promptInfo = promptInfo;
  }

  public void commit( boolean newData )
  {
    // When newData is false neither the current value nor the needsInfo flag changes.
    if( newData )
    {
      promptInfo.setCurrentValue( promptField.getText() );
      promptInfo.needsInfo( false );
    }
  }

  public void init()
  {
    promptField = new TextField( promptInfo.getDefaultValue() );

    GridBagLayout gridbag = new GridBagLayout();
    setLayout( gridbag );

    Panel          promptDataPanel = new Panel();
    // Four fixed rows match the four components added below, giving one per row.
    GridLayout     gl = new GridLayout( 4, 1, smallgap, smallgap );

    promptDataPanel.setLayout( gl );
               
    GridBagConstraints constraints = new GridBagConstraints();
    constraints.fill          = GridBagConstraints.HORIZONTAL;
    constraints.anchor        = GridBagConstraints.NORTH;
    constraints.weightx       = 1.0;
    constraints.weighty       = 1.0;

    constraints.insets        = new Insets( smallgap, smallgap,
                                            smallgap, smallgap );

    gridbag.setConstraints( promptDataPanel, constraints );    
    add( promptDataPanel );

    promptDataPanel.add( new Label( viewerStrings.parameterLabel +
                                    promptInfo.getPromptName() ) );
    // The empty label is a blank spacer row between the parameter name and the prompt text.
    promptDataPanel.add( new Label( "" ) );
    promptDataPanel.add( new Label( promptInfo.getPromptString() ) );
    promptDataPanel.add( promptField );

   }

  public boolean handleEvent( Event evt )
  {    
    if( ( evt.target == promptField ) )
    {
      // Enter in the field raises ACTION_EVENT, which calls the dialog's updateData(true).
      if( evt.id == Event.ACTION_EVENT ) 
      {    
        if ( userDataDialog != null )
          userDataDialog.updateData( true );
      }
    }
    return super.handleEvent( evt );
  }
}
