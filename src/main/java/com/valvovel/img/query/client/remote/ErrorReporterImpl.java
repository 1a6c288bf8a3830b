/*
 * Shows errors, warnings and plain messages to the user through MessageBox dialogs, turning
 * exceptions and resource message ids into localized text. Every report path ends in
 * showErrorMessage, which appends to a queue and drains it in arrival order. A flag makes a call
 * that arrives while the loop is running, such as one made from code that runs during a dialog,
 * only enqueue its message; the running loop shows it afterwards. Exceptions implementing
 * CancelledTypeException are never shown. The Later variants post the work to the Swing event
 * thread.
 */
package com.valvovel.img.query.client.remote;

import com.valvovel.img.query.client.CancelledTypeException;
import com.valvovel.img.query.client.ErrorReporter;
import com.valvovel.img.query.client.QueryException;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.ui.helpers.MessageBox;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import java.awt.Component;
import java.text.MessageFormat;
import java.util.Vector;

public class ErrorReporterImpl implements ErrorReporter
{
	protected Component m_parent;
	protected QueryResource m_queryResource;
	/**
	 * Pending messages, each stored as Object[] { message, report type as Integer, detail }.
	 */
	protected Vector m_vtrErrorList = new Vector();
	/**
	 * True while showErrorMessage is draining m_vtrErrorList.
	 */
	protected boolean m_bShowingDialog = false;

	public ErrorReporterImpl( QueryResource qr, Component parent )
	{
		m_queryResource = qr;
		m_parent = parent;
	}

	protected QueryResource getQueryResource()
	{
		return m_queryResource;
	}

	protected void setParent( Component parent )
	{
		m_parent = parent;
	}

	public void showErrorMessage( int nReportType, String message )
	{
		showErrorMessage( nReportType, message, null );
	}

	public void showErrorMessage( int nReportType, String message, String detail )
	{
		// The detail may be null; the two-argument overload always passes null.
		Object[] errorObjects = new Object[] { message, new Integer( nReportType ), detail };
		m_vtrErrorList.addElement( errorObjects );
		// If a drain loop is already running higher up the stack, this call returns after
		// enqueueing, and that outer loop will show the message.
		if( false == m_bShowingDialog )
		{
			m_bShowingDialog = true;
			while( m_vtrErrorList.size() > 0 )
			{
				Object[] errObjs = (Object[])m_vtrErrorList.elementAt( 0 );
				String smessage = (String)errObjs[0];
				int inReportType = ((Integer)errObjs[1]).intValue();
				String sdetail = (String)errObjs[2];

				// Removed before the dialog opens, so any messages queued while it is open come
				// next.
				m_vtrErrorList.removeElementAt( 0 );

				// A null message shows no dialog at all, and its detail is dropped as well.
				if( null != smessage )
				{
					MessageBox.showMessageDialog( m_parent,
							smessage,
							sdetail,
							reportType2DialogTitle( inReportType ),
							reportType2JOptionPane( inReportType ) );
				}
			}

			m_bShowingDialog = false;
		}
	}

	/**
	 * Maps the report type to a title key in the query resource. An unknown type fires a debug
	 * assertion and falls back to the error title.
	 */
	protected String reportType2DialogTitle( int nReportType )
	{
		String sDialogTitle = null;

		switch( nReportType )
		{
			case ErrorReporter.Error:
				sDialogTitle = getQueryResource().getString( "ErrorDialog.Title" );
				break;
			case ErrorReporter.Warning:
				sDialogTitle = getQueryResource().getString( "WarningDialog.Title" );
				break;
			case ErrorReporter.Message:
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
	 * Same mapping as reportType2DialogTitle, but to a JOptionPane icon type; an unknown type
	 * falls back to ERROR_MESSAGE.
	 */
	protected int reportType2JOptionPane( int nReportType )
	{
		int nPaneType;

		switch( nReportType )
		{
			case ErrorReporter.Error:
				nPaneType = JOptionPane.ERROR_MESSAGE;
				break;

			case ErrorReporter.Warning:
				nPaneType = JOptionPane.WARNING_MESSAGE;
				break;

			case ErrorReporter.Message:
				nPaneType = JOptionPane.INFORMATION_MESSAGE;
				break;

			default:
				Debug.ASSERT( false );
				nPaneType = JOptionPane.ERROR_MESSAGE;
				break;
		}
		return nPaneType;
	}

	/** @see ErrorReporter#report(int, Throwable) */
	public void report( int nReportType, Throwable e )
	{
		// The stack trace is printed before the cancellation check, so cancelled exceptions are
		// still logged, just not shown.
		e.printStackTrace();
		if( e instanceof CancelledTypeException )
		{
			return;
		}

		// A QueryException builds its own message and detail from the resource; other exceptions
		// get no detail.
		if( e instanceof QueryException )
		{
			showErrorMessage( nReportType,
				( (QueryException)e ).getMessage( getQueryResource() ),
				( (QueryException)e ).getDetailMessage( getQueryResource() ) );
			return;
		}
		String sber = e.getLocalizedMessage();
		// Example: a NullPointerException without a message shows the Msg.ExceptionIsThrow pattern
		// with {0} replaced by java.lang.NullPointerException.
		if( sber == null )
		{
			String sErrorMsg = getQueryResource().getString( "Msg.ExceptionIsThrow" ); //$NON-NLS-1$
			Object[] args = new Object[] { e.getClass().getName() };
			sber = MessageFormat.format( sErrorMsg, args );
		}

		showErrorMessage( nReportType, sber );
	}

	/** @see ErrorReporter#report(int, String) */
	public void report( int nReportType, String sMsgId )
	{
		showErrorMessage( nReportType, getQueryResource().getString( sMsgId ) );
	}

	/** @see ErrorReporter#report(int, String, Object) */
	public void report( int nReportType, String sMsgId, Object arg )
	{
		// The resource string is a MessageFormat pattern; arg fills {0}, and the wider overloads
		// fill {1} to {3} in order.
		String sErrorMsg = getQueryResource().getString( sMsgId );

		Object[] args = new Object[] { arg };
		showErrorMessage( nReportType, MessageFormat.format( sErrorMsg, args ) );
	}

	/** @see ErrorReporter#report(int, String, Object, Object) */
	public void report( int nReportType, String sMsgId, Object arg, Object arg1 )
	{
		String sErrorMsg = getQueryResource().getString( sMsgId );

		Object[] args = new Object[] { arg, arg1 };
		showErrorMessage( nReportType, MessageFormat.format( sErrorMsg, args ) );
	}

	/** @see ErrorReporter#report(int, String, Object, Object, Object) */
	public void report( int nReportType, String sMsgId, Object arg, Object arg1, Object arg2 )
	{
		String sErrorMsg = getQueryResource().getString( sMsgId );

		Object[] args = new Object[] { arg, arg1, arg2 };
		showErrorMessage( nReportType, MessageFormat.format( sErrorMsg, args ) );
	}

	/** @see ErrorReporter#report(int, String, Object, Object, Object, Object) */
	public void report( int nReportType, String sMsgId, Object arg, Object arg1, Object arg2, Object arg3 )
	{
		String sErrorMsg = getQueryResource().getString( sMsgId );

		Object[] args = new Object[] { arg, arg1, arg2, arg3 };
		showErrorMessage( nReportType, MessageFormat.format( sErrorMsg, args ) );
	}

	/** @see ErrorReporter#reportEx(int, String, Throwable) */
	public void reportEx( int nReportType, String sMsgId, Throwable expt )
	{
		// Unlike report(int, Throwable), this path prints no stack trace.
		if( expt instanceof CancelledTypeException )
		{
			Debug.TRACE( "reportErrorEx( CancelledTypeException )" ); //$NON-NLS-1$
			return;
		}

		String sber;
		// The exception's text becomes argument {0} of the sMsgId pattern; a null localized
		// message becomes the empty string.
		if( expt instanceof QueryException )
		{
			sber = ( (QueryException)expt ).getMessage( getQueryResource() );
		}
		else
		{
			sber = expt.getLocalizedMessage();
			if( sber == null )
			{
				sber = ""; //$NON-NLS-1$
			}
		}
		String sErrorMsg = getQueryResource().getString( sMsgId );

		Object[] args = new Object[] { sber };
		showErrorMessage( nReportType, MessageFormat.format( sErrorMsg, args ) );
	}

	/** @see ErrorReporter#reportError(Throwable) */
	public void reportError( Throwable e )
	{
		report( ErrorReporter.Error, e );
	}

	/** @see ErrorReporter#reportError(String) */
	public void reportError( String sMsgId )
	{
		report( ErrorReporter.Error, sMsgId );
	}

	/** @see ErrorReporter#reportError(String, Object) */
	public void reportError( String sMsgId, Object arg )
	{
		report( ErrorReporter.Error, sMsgId, arg );
	}

	/** @see ErrorReporter#reportError(String, Object, Object) */
	public void reportError( String sMsgId, Object arg, Object arg1 )
	{
		report( ErrorReporter.Error, sMsgId, arg, arg1 );
	}

	/** @see ErrorReporter#reportError(String, Object, Object, Object) */
	public void reportError( String sMsgId, Object arg, Object arg1, Object arg2 )
	{
		report( ErrorReporter.Error, sMsgId, arg, arg1, arg2 );
	}

	/** @see ErrorReporter#reportError(String, Object, Object, Object, Object) */
	public void reportError( String sMsgId, Object arg, Object arg1, Object arg2, Object arg3 )
	{
		report( ErrorReporter.Error, sMsgId, arg, arg1, arg2, arg3 );
	}

	/** @see ErrorReporter#reportErrorEx(String, Throwable) */
	public void reportErrorEx( String sMsgId, Throwable expt )
	{
		reportEx( ErrorReporter.Error, sMsgId, expt );
	}

	/** @see ErrorReporter#reportErrorLater(String, Throwable) */
	public void reportErrorLater( final String sMsgId, final Throwable expt )
	{
		Runnable r = new Runnable()
		{
			public void run()
			{
				reportErrorEx( sMsgId, expt );
			}
		};
		// Can be called from any thread; the report runs later on the event dispatch thread, after
		// the events already pending there.
		SwingUtilities.invokeLater( r );
	}

	/** @see ErrorReporter#reportLater(int, String) */
	public void reportLater( final int nReportType, final String sMsg )
	{
		Runnable r = new Runnable()
		{
			public void run()
			{
				report( nReportType, sMsg );
			}
		};
		// sMsg is passed to report(int, String), so it is treated as a resource id, not as display
		// text.
		SwingUtilities.invokeLater( r );
	}
}
