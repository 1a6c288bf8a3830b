/*
 * Mouse listener that asks a popup callback to show a menu at the pointer when an event is the
 * platform's popup trigger. Both press and release are checked because platforms differ on which
 * of them triggers. The invoker is the fixed component if one was given and otherwise the event
 * source; the source and the point are passed along with it.
 */
package com.valvovel.img.query.client.ui;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class DefaultPopupMenuMouseListener extends MouseAdapter
{
	protected IShowPopupMenu m_showPopupMenu;
	protected Component m_invoker;

	public DefaultPopupMenuMouseListener(Component invoker, IShowPopupMenu showPopupMenu)
	{
		m_invoker = invoker;
		m_showPopupMenu = showPopupMenu;
	}

	public DefaultPopupMenuMouseListener(IShowPopupMenu showPopupMenu)
	{
		m_invoker = null;
		m_showPopupMenu = showPopupMenu;
	}
	
	/**
	 * Invoked when a mouse button has been pressed.
	 */
	public void mousePressed(MouseEvent e)
	{
		if (m_showPopupMenu != null &&  e.isPopupTrigger())
		{
			Component source = (Component)e.getSource();
			if (m_invoker == null)
				m_showPopupMenu.showPopupMenu(source, source, e.getPoint());
			else
				m_showPopupMenu.showPopupMenu(m_invoker, source, e.getPoint());
		}
	}

	/**
	 * Invoked when a mouse button has been released.
	 */
	public void mouseReleased(MouseEvent e)
	{
		if (m_showPopupMenu != null &&  e.isPopupTrigger())
		{
			Component source = (Component)e.getSource();
			if (m_invoker == null)
				m_showPopupMenu.showPopupMenu(source, source, e.getPoint());
			else
				m_showPopupMenu.showPopupMenu(m_invoker, source, e.getPoint());
		}
	}
}
