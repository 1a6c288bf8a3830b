/*
 * Runs the insert-formula-field action: it asks for a name in a reusable name dialog, builds a
 * string formula field of length 255 from it, and repeats the prompt while the long name clashes
 * with an existing formula. Once the name is free it opens a popup editor, using the
 * SQL-expression edit model when server-side evaluation was chosen and the plain formula model
 * otherwise. Server evaluation is offered in the name dialog only when the data controller can
 * execute SQL.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.rowset.RowsetManager;
import com.valvovel.img.query.client.ui.dialogs.FormulaFieldEditPane;
import com.valvovel.img.query.client.ui.dialogs.FormulaFieldEditQueryModel;
import com.valvovel.img.query.client.ui.dialogs.SQLExpressionFieldEditQueryModel;
import com.valvovel.img.query.client.ui.helpers.DialogContentComponent;
import com.valvovel.img.query.client.ui.helpers.DialogPaneHolderBase;
import com.valvovel.img.query.datadefinition.CFormulaField;
import com.valvovel.img.query.datadefinition.FieldValueType;
import com.valvovel.img.query.datadefinition.IDatabase;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.text.MessageFormat;

public class InsertFormulaFieldCommand extends AbstractCommand
{
	/**
	 * Resource keys for the editor title; each text is used as a MessageFormat pattern whose {0}
	 * receives the formula's long name.
	 */
	static final String SQLEXPRESSION_TITLE_ID = "SelectionExpertPane.SQLExpressionFieldEditPane.Title";
	static final String FORMULA_TITLE_ID = "SelectionExpertPane.FormulaFieldEditPane.Title";
	protected Component m_parent;
	protected QueryDocument m_queryDocument;

	public InsertFormulaFieldCommand( QueryResource queryResource, Component parent, QueryDocument queryDocument )
	{
		super( queryResource, "InsertFormulaField" );
		m_parent = parent;
		m_queryDocument = queryDocument;
	}

	public void actionPerformed( ActionEvent event )
	{
		QueryResource queryResource = getQueryResource();
		InputFormulaNameDialog ifnDialog = null;
		try 
		{
			ifnDialog = new InputFormulaNameDialog( m_parent, queryResource );
			DataDefController dataController = m_queryDocument.getDataDefController();
			RowsetManager rowsetManager = m_queryDocument.getRowsetManager();
			CFormulaField formulaField = null;
			String formulaName = null;
			boolean performOnServer = false;
			boolean canUseServer = isSQLEnabled();
			String initName = null;
			
			// The first pass always lands on the name prompt, since formulaField starts null; a
			// free name makes the next pass open the editor and leave the loop, while a duplicate
			// clears formulaField and the prompt reappears pre-filled with the rejected name.
			while( true )
			{
				if( formulaField != null )
				{
					// A server-side formula cannot be edited without an SQL function manager, so
					// the command ends here without opening the editor.
					if( performOnServer && dataController.getSQLFunctionManager() == null )
						return ;				
					FormulaFieldEditQueryModel queryModel = performOnServer
						?	new SQLExpressionFieldEditQueryModel( dataController, rowsetManager, formulaField ) 
						:	new FormulaFieldEditQueryModel( dataController, rowsetManager, formulaField );
					FormulaFieldEditPane editPane = new FormulaFieldEditPane( queryModel, false );
					Object [] args = new Object [] { formulaName };
					String title = MessageFormat.format(	
						queryResource.getString( performOnServer ? SQLEXPRESSION_TITLE_ID : FORMULA_TITLE_ID ), args );
					editPane.setTitle( title );
					String position = "South";
					Dialog formulaEditDialog = 
						DialogContentComponent.CreatePopupDialog
						(	m_parent
						,	editPane
						,	title
						,	DialogPaneHolderBase.HAS_ALL
						,	position
						,	true
						,	true
						);
					formulaEditDialog.show();
					break;
				}
				// dialog mode: 0/1 when SQL can be executed (server checked or not), 2 otherwise
				ifnDialog.showDialog( initName, canUseServer ? ( performOnServer ? 0 : 1 ) : 2 );

				if( !ifnDialog.isOkay()  )
					return ;

				// Kept as initName so a retry after a name clash shows what the user typed.
				initName =  ifnDialog.getFormulaName();
				performOnServer = ifnDialog.isPerformOnServerChecked() ;
				formulaField = new CFormulaField( initName, FieldValueType.stringField, 255, null );
				formulaField.setSQLPassThrough( performOnServer );
				formulaName = formulaField.getLongName();
				// A result of -1 means no formula has this long name; any other value makes it a
				// duplicate.
				if( dataController.findFormulaFieldByLongName( formulaName ) != -1 )
				{
					dataController.getErrorReporter().report
						(	2
						,	"Msg.DataDefFieldAlreadyExistedException"
						,	formulaName
						);
					formulaField = null;
				}
			}
		}
		finally
		{	
			// Runs on every exit, including cancel and the early returns, so the name dialog is
			// always released.
			if( ifnDialog != null )
				ifnDialog.dispose();
		}
	}

	/**
	 * Needs a document, its data controller and a database holding at least one table; a null at
	 * any step disables the command.
	 */
	public boolean isEnabled( String commandID )
	{
		if( m_queryDocument == null )
			return false;
		DataDefController dataController = m_queryDocument.getDataDefController();
		if( dataController == null )
			return false;
		IDatabase database = dataController.getDatabase();
		if( database == null || database.getTableCount() <= 0 )
			return false;
		return true;
	}
	
	protected boolean isSQLEnabled()
	{
		if( m_queryDocument == null )
			return false;
		DataDefController dataController = m_queryDocument.getDataDefController();
		if( dataController == null )
			return false;
		return dataController.canExecuteSQL();
	}
}
