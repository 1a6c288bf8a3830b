package com.valvovel.img.query.client.lib.awt;

import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.lib.nativeclipboard.NativeWindowsMethod;
import com.valvovel.img.query.client.ui.helpers.NativeWindowsMethodFactory;
import javax.swing.SwingUtilities;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;
import java.util.Enumeration;
import java.util.Vector;

/**	
 * <PRE>
 * WaitingPane
 * 
 * This class provides a simple way to affect glass panes
 * and make the application go to a waiting state.
 * Once in waiting state, the user will be blocked from performing
 * any action on the application.
 *
 * To restore the user to a ready state, just invoke <code>restoreAll()</code>.
 *
 * </PRE>
 * 
 *
 * @see java.awt.Component
 */
public class WaitingPanes
{
	/**
	 * Static, so every WaitingPanes instance hands the same window title to the native cursor
	 * call.
	 */
	public static String sm_sWindowTitle = null;

	static public void setWindowTitle(String sWindowTitle)
	{
		sm_sWindowTitle = sWindowTitle;
	}
	
	/**
	 * This helper is to maintain the status of a glass pane
	 * before it is made visible with the wait cursor.
	 */
	class PaneStatus
	{
		public PaneStatus (Component glassPane)
		{
			m_glassPane = glassPane;
			m_bOldVisible = glassPane.isVisible( );
			m_oldCursor = glassPane.getCursor( );
		}
		
		/**
		 * Makes WaitingPane to restore the glass pane to
		 * its original state
		 */
		public void restore ( )
		{
			m_glassPane.setCursor( m_oldCursor );
			m_glassPane.setVisible( m_bOldVisible );
		}
		
		public Component m_glassPane;
		public boolean	 m_bOldVisible;
		public Cursor	 m_oldCursor;
	}

	protected boolean m_bWaitingState = false;
	protected MouseMotionListener m_mouseMotionListener =
		new MouseMotionAdapter () {
			// This function is to be implemented when the user is not
			// allowed to drag the mouse.
		} ;
	protected Vector m_vtrGlassPaneStatus = new Vector ( );


	/**
	 * Shows the wait cursor over the glass pane of the
	 * component's root pane.
	 *
	 * @param classWithinPane	The component whose window is going to make user to wait
	 */
	public void makeWait (Component classWithinPane) {
		NativeWindowsMethod dll = NativeWindowsMethodFactory.loadNativeWindowsLib();
		if (dll != null) {
			// A repeated wait is ignored only on the native path; the Java path below still runs
			// and may record another glass pane.
			if (m_bWaitingState) return;	// no support for recursive waiting

			Debug.TRACE("WaitingPanes.makeWait() using nativeLib");
			dll.setCursor(NativeWindowsMethod.eCURSOR_WAIT, sm_sWindowTitle);
		}
		else {
			Debug.TRACE("WaitingPanes.makeWait() using Java");
		}

		// skip the glass pane if it already shows the wait cursor
		Component glassPane = SwingUtilities.getRootPane( classWithinPane ).getGlassPane ( ) ;

		// A pane already showing the wait cursor is skipped so that its saved status is not
		// replaced by the wait state.
		if (glassPane != null && glassPane.getCursor().getType() != Cursor.WAIT_CURSOR) {
			// The state is saved before the pane is changed, so restoreAll can bring back the
			// earlier cursor and visibility.
			m_vtrGlassPaneStatus.addElement(new PaneStatus(glassPane));

			// A visible glass pane with a mouse listener takes the mouse events, which keeps them
			// from the components underneath.
			glassPane.addMouseMotionListener( m_mouseMotionListener ) ;

			glassPane.setVisible ( true ) ;
			glassPane.setCursor ( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ) ) ;
		}

		m_bWaitingState = true;
	}

	/**
	 * Makes user to be able interact with all the application components
	 */
	public void restoreAll ( )
	{
		// Cleared first so that a later makeWait is allowed even if the restore below fails
		// partway.
		m_bWaitingState = false;

		NativeWindowsMethod dll = NativeWindowsMethodFactory.loadNativeWindowsLib();
		if (dll != null) {
			Debug.TRACE("WaitingPanes.restoreAll() using nativeLib");
			dll.setCursor(NativeWindowsMethod.eCURSOR_NORMAL, sm_sWindowTitle);
		}
		else {
			Debug.TRACE("WaitingPanes.restoreAll() using Java");
		}

		// restore the original state
		Enumeration enumeration = m_vtrGlassPaneStatus.elements();
		while (enumeration.hasMoreElements())
		{
			PaneStatus paneStatus = (PaneStatus) enumeration.nextElement();
			paneStatus.restore();
			// disconnect our mouse motion listener from the glass pane
			paneStatus.m_glassPane.removeMouseMotionListener( m_mouseMotionListener ) ;
		}
		// Emptied so a later restoreAll does not restore the panes a second time.
		m_vtrGlassPaneStatus.removeAllElements( ) ;
	}

	/* -----------------------------------------------------------------------------*/
	/**
	 * <PRE>
	 * getWaitingState returns whether WaitingPane is in waiting state
	 *
	 * </PRE>
	 *
	 * @return 	boolean	Return whether we are in waiting state.
	 */
	public final boolean getWaitingState ( ) {
		return m_bWaitingState;
	}
};
