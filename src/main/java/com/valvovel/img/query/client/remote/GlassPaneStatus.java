package com.valvovel.img.query.client.remote;

import java.awt.Component;
import java.awt.Cursor;

/**
 * Struct for holding the status of the glass pane before it is covered by
 * the busy pane.
 * It can be then use to restore the glass pane to its previous state once
 * the busy pane goes away.
 */
class GlassPaneStatus
{
	public Component	m_glassPane;
	public boolean		m_bOldVisible;
	public Cursor		m_oldCursor;

	/**
	 * The state must be captured before the busy pane changes the glass pane, otherwise restore()
	 * brings back the busy state.
	 */
	public GlassPaneStatus( Component glassPane )
	{
		m_glassPane = glassPane;
		m_bOldVisible = glassPane.isVisible();
		m_oldCursor = glassPane.getCursor();
	}

	public void restore()
	{
		// The cursor is restored before visibility, so the pane never becomes visible again with
		// the busy cursor.
		m_glassPane.setCursor( m_oldCursor );
		m_glassPane.setVisible( m_bOldVisible );
	}
}
