/*
 * Shows reported errors, warnings and information messages as modal message boxes over the parent
 * component. The report methods build a string from an exception or from a resource message ID
 * with up to four MessageFormat arguments. The reportError methods fix the type at 0, the error
 * type. Every message goes through showErrorMessage, which queues it and drains the queue one
 * dialog at a time. A report made while the queue is being drained is appended and shown
 * afterwards instead of opening a second dialog. Cancellation exceptions never produce a dialog.
 */
package com.valvovel.img.query.client.remote;

import com.valvovel.img.query.client.CancelledTypeException;
import com.valvovel.img.query.client.ErrorReporter;
import com.valvovel.img.query.client.QueryException;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.ui.helpers.MessageBox;

import java.awt.Component;
import java.text.MessageFormat;
import java.util.Vector;
import javax.swing.JOptionPane;

/**
 * Implement the ErrorReporter interface.
 *
 */
public class ErrorReporterImpl
	implements
		ErrorReporter
{
	/**
	 * Pending messages as {String message, Integer type} pairs, consumed from the front.
	 */
	protected Vector		m_vtrErrorList = new Vector();
	/**
	 * True while the drain loop runs; a call arriving then only enqueues and returns, leaving the
	 * running loop to show its message.
	 */
	protected boolean				m_bShowingDialog = false;

	protected QueryResource m_queryResource;
	protected Component m_parent;			// Parent component, used for modal dialogs

	public ErrorReporterImpl(
		QueryResource queryResource,
		Component parent )
	{
		m_queryResource = queryResource;
		m_parent = parent;
	}

	protected QueryResource getQueryResource() { return m_queryResource; }
	protected void setParent( Component parent ) { m_parent = parent; }

	protected void showErrorMessage( int reportType, String sMessage )
	{
		// The type is boxed into an Integer so it can share one Object array with the message.
		Object[] values = { sMessage, new Integer( reportType ) };
		m_vtrErrorList.addElement( values );

		if ( !m_bShowingDialog )
		{
			m_bShowingDialog = true;
			// Size is re-read on each pass, so messages added while a dialog is open are shown in
			// arrival order before the flag is cleared.
			while ( m_vtrErrorList.size() > 0 )
			{
				values = (Object[])m_vtrErrorList.elementAt( 0 );
				sMessage = (String)values[0];
				reportType = ( (Integer)values[1] ).intValue();
				m_vtrErrorList.removeElementAt( 0 );
				// A null message, such as an exception created without one, is dequeued but not
				// shown.
				if ( null != sMessage )
				{
					MessageBox.showMessageDialog(
						m_parent,
						sMessage,
						reportType2DialogTitle( reportType ),
						reportType2JOptionPane( reportType ) );
				}
			}
			m_bShowingDialog = false;
		}
	}

	/**
	 * Types 0, 1 and 2 select the error, warning and message titles from the resource. Any other
	 * value trips the debug assertion and falls back to the error title.
	 */
	protected String reportType2DialogTitle( int reportType )
	{
		String sDialogTitle = null;
		switch ( reportType )
		{
		case 0:	// error
			sDialogTitle = getQueryResource().getString( "ErrorDialog.Title" );
			break;
		case 1:	// warning
			sDialogTitle = getQueryResource().getString( "WarningDialog.Title" );
			break;
		case 2:	// information
			sDialogTitle = getQueryResource().getString( "MessageDialog.Title" );
			break;
		default:
			Debug.ASSERT( false );
			sDialogTitle = getQueryResource().getString( "ErrorDialog.Title" );
			break;
		}
		return sDialogTitle;
	}

	/**
	 * Same type mapping onto JOptionPane message kinds, with ERROR_MESSAGE as the fallback for
	 * unknown types.
	 */
	protected int reportType2JOptionPane( int reportType )
	{
		int nJOptionPane = JOptionPane.ERROR_MESSAGE;
		switch ( reportType )
		{
		case 0:	// error
			nJOptionPane = JOptionPane.ERROR_MESSAGE;
			break;
		case 1:	// warning
			nJOptionPane = JOptionPane.WARNING_MESSAGE;
			break;
		case 2:	// information
			nJOptionPane = JOptionPane.INFORMATION_MESSAGE;
			break;
		default:
			Debug.ASSERT( false );
			nJOptionPane = JOptionPane.ERROR_MESSAGE;
			break;
		}
		return nJOptionPane;
	}

	// Implement ErrorReporter interface
	//

	/**
	 * @roseuid 39FFDE640397
	 */
	public void report( int reportType, Exception ex )
	{
		if ( !( ex instanceof CancelledTypeException ) )
		{
			if ( ex instanceof QueryException )
			{
				QueryException queryException = (QueryException)ex;
				// A QueryException gets its text through the query resource instead of the plain
				// exception message.
				showErrorMessage( reportType, queryException.getMessage( getQueryResource() ) );
			}
			else
			{
				showErrorMessage( reportType, ex.getLocalizedMessage() );
			}
		}
	}

	/**
	 * @roseuid 39F965780115
	 */
	public void report( int reportType, String msgId )
	{
		showErrorMessage( reportType, getQueryResource().getString( msgId ) );
	}

	/**
	 * @roseuid 39F96B6B036F
	 */
	public void report( int reportType, String msgId, Object param1 )
	{
		Object[] params = { param1 };
		// The resource string is a MessageFormat pattern. Example: the pattern "Table {0} not
		// found" with param1 "ORDERS" shows "Table ORDERS not found".
		showErrorMessage( reportType, MessageFormat.format( getQueryResource().getString( msgId ), params ) );
	}

	/**
	 * @roseuid 39F972DD0297
	 */
	public void report( int reportType, String msgId, Object param1, Object param2 )
	{
		Object[] params = { param1, param2 };
		showErrorMessage( reportType, MessageFormat.format( getQueryResource().getString( msgId ), params ) );
	}

	/**
	 * @roseuid 39F973100096
	 */
	public void report( int reportType, String msgId, Object param1, Object param2, Object param3 )
	{
		Object[] params = { param1, param2, param3 };
		showErrorMessage( reportType, MessageFormat.format( getQueryResource().getString( msgId ), params ) );
	}

	/**
	 * @roseuid 39F973220395
	 */
	public void report( int reportType, String msgId, Object param1, Object param2, Object param3, Object param4 )
	{
		Object[] params = { param1, param2, param3, param4 };
		showErrorMessage( reportType, MessageFormat.format( getQueryResource().getString( msgId ), params ) );
	}

	/**
	 * @roseuid 39F977A300DB
	 */
	public void reportEx( int reportType, String msgId, Exception ex )
	{
		if ( ex instanceof CancelledTypeException )
		{
			Debug.TRACE( "reportErrorEx( CancelledTypeException )" );
		}
		else
		{
			String exMsg;
			if ( ex instanceof QueryException )
			{
				QueryException queryException = (QueryException)ex;
				exMsg = queryException.getMessage( getQueryResource() );
			}
			else
			{
				exMsg = ex.getLocalizedMessage();
			}

			Object[] params = { exMsg };
			// The exception text becomes argument {0} of the pattern named by msgId.
			showErrorMessage( reportType, MessageFormat.format( getQueryResource().getString( msgId ), params ) );
		}
	}

	/**
	 * @roseuid 39FFE2760173
	 */
	public void reportError( Exception ex )
	{
		// Type 0 is the error case in the title and icon mappings.
		report( 0, ex );
	}

	/**
	 * @roseuid 39F9650C00D5
	 */
	public void reportError( String msgId )
	{
		report( 0, msgId );
	}

	/**
	 * @roseuid 39F96B880202
	 */
	public void reportError( String msgId, Object param1 )
	{
		report( 0, msgId, param1 );
	}

	/**
	 * @roseuid 39F973370342
	 */
	public void reportError( String msgId, Object param1, Object param2 )
	{
		report( 0, msgId, param1, param2 );
	}

	/**
	 * @roseuid 39F973530011
	 */
	public void reportError( String msgId, Object param1, Object param2, Object param3 )
	{
		report( 0, msgId, param1, param2, param3 );
	}

	/**
	 * @roseuid 39F973810045
	 */
	public void reportError( String msgId, Object param1, Object param2, Object param3, Object param4 )
	{
		report( 0, msgId, param1, param2, param3, param4 );
	}

	/**
	 * @roseuid 39F9770001F3
	 */
	public void reportErrorEx( String msgId, Exception ex )
	{
		reportEx( 0, msgId, ex );
	}
}
