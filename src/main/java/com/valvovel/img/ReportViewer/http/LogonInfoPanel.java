/*
 * An AWT panel that shows one database logon entry. The server and database names appear as fixed
 * labels, and the user id and password are editable fields. setViewerStrings must come before
 * init, because init reads the label texts. init must come before commit or handleEvent, because
 * they use the fields that init creates. commit copies the typed values into the shared
 * EMLogonInfo and clears its needsInfo flag, and LogonInfoTable.toString checks that flag before
 * sending an entry.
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

class LogonInfoPanel extends InfoPanel
{
  private EMLogonInfo   logonInfo; 

  private TextField     useridField, passwdField;  
  
  public LogonInfoPanel( EMLogonInfo logonInfo,
                         UserDataDialog userDataDialog )
  {
    super( userDataDialog );
    this.logonInfo = logonInfo;
  }

  public void commit( boolean newData )
  {
    // When newData is false the EMLogonInfo is left untouched, including its needsInfo flag.
    if( newData )
    {
      logonInfo.setUserId( useridField.getText() );
      logonInfo.setPasswd( passwdField.getText() );
      logonInfo.needsInfo( false );
    }
  }

  public void init()
  {
    useridField = new TextField();
    passwdField = new TextField();
    // Typed password characters are displayed as '*'.
    passwdField.setEchoCharacter('*');

    GridBagLayout gridbag = new GridBagLayout();
    setLayout( gridbag );

    Panel          logonDataPanel = new Panel();
    // Ten components are added below, so a grid with 5 fixed rows works out to ceil(10/5) = 2
    // columns, pairing each label with its value.
    GridLayout     gl = new GridLayout(5, 1, smallgap, smallgap);
     
    logonDataPanel.setLayout( gl );
               
    GridBagConstraints constraints = new GridBagConstraints();
    constraints.fill          = GridBagConstraints.HORIZONTAL;
    constraints.anchor        = GridBagConstraints.NORTH;
    constraints.weightx       = 1.0;
    constraints.weighty       = 1.0;

    constraints.insets        = new Insets( smallgap, smallgap, smallgap, smallgap );

    gridbag.setConstraints( logonDataPanel, constraints );    
    add( logonDataPanel );

    logonDataPanel.add( new Label( viewerStrings.databaseLogonLabel ) );

    if ( logonInfo.isSubreportInfo() )
	{
	  logonDataPanel.add(new Label("(" + viewerStrings.subreportLogonLabel + ":" + logonInfo.getSubreportName() + ")"));
	}
	else
    {
      // The empty label fills the second cell of the first row, which keeps the following
      // label/value pairs aligned.
      logonDataPanel.add( new Label( "" ) );
    }

    Label l;
    l = new Label( viewerStrings.serverName );
    l.setAlignment( Label.RIGHT );
    logonDataPanel.add( l );
    logonDataPanel.add( new Label( logonInfo.getServerName() ) );
    l = new Label( viewerStrings.databaseName );
    l.setAlignment( Label.RIGHT );
    logonDataPanel.add( l );
    logonDataPanel.add( new Label( logonInfo.getDatabaseName() ) );
    l = new Label( viewerStrings.userId );
    l.setAlignment( Label.RIGHT );
    logonDataPanel.add( l );
    logonDataPanel.add( useridField );
    l = new Label( viewerStrings.password );
    l.setAlignment( Label.RIGHT );
    logonDataPanel.add( l );
    logonDataPanel.add( passwdField );
  }

  public boolean handleEvent( Event evt )
  {    
    if( ( (evt.target == useridField) || (evt.target == passwdField) ) )
    {
      // ACTION_EVENT fires when Enter is pressed in a text field, so Enter in either field calls
      // the dialog's updateData(true).
      if( evt.id == Event.ACTION_EVENT ) 
      {    
        if ( userDataDialog != null )
          userDataDialog.updateData( true );
      }
    }
    // The event is always passed on to the superclass, so default handling still runs.
    return super.handleEvent( evt );
  }
}
