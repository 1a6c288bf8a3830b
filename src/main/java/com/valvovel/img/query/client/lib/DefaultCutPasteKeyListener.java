/*
 * Turns key presses into calls on the ISupportCutPaste given at construction, checking its
 * matching can-method before each do-method. Both the Ctrl+C/V/X keys and the Delete and Insert
 * combinations are handled; key releases and typed keys do nothing.
 */
package com.valvovel.img.query.client.lib;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/** 
 * Key listener that routes the default cut/copy/paste/delete keys
 * to an ISupportCutPaste implementation.
 */
public class DefaultCutPasteKeyListener implements KeyListener
{
	/**
	 * Receives every action this listener triggers; set once in the constructor.
	 */
	protected ISupportCutPaste m_supportCutPaste;
	/**
	 * constructor
	 * @param a_supportCutPaste implementation of ISupportCutPaste interface
	 */
	public DefaultCutPasteKeyListener(ISupportCutPaste a_supportCutPaste)
	{
		super();
		m_supportCutPaste = a_supportCutPaste;
	}

	/**
	 * Support ctrl-c, ctrl-v, ctrl-x, del, shift-del, ctrl-ins and shift-ins
	 * @param e KeyEvent
	 */
	public void keyPressed(KeyEvent e) 
	{
		// Only the key code and modifier state choose the action; C, V and X without Ctrl do
		// nothing.
		switch (e.getKeyCode())
		{
			case KeyEvent.VK_C:
			{
				if (e.isControlDown() 
					&& m_supportCutPaste.canCopy())
				{
					m_supportCutPaste.doCopy();
				}
				return;
			}
			case KeyEvent.VK_V:
			{
				if (e.isControlDown() 
					&& m_supportCutPaste.canPaste())
				{
					m_supportCutPaste.doPaste();
				}
				return;
			}
			case KeyEvent.VK_X:
			{
				if (e.isControlDown() 
					&& m_supportCutPaste.canCut())
				{
					m_supportCutPaste.doCut();
				}
				return;
			}
			case KeyEvent.VK_DELETE:
			{
				// Shift+Delete cuts; Delete with no Shift, even with Ctrl held, deletes.
				if (e.isShiftDown())
				{
					if (m_supportCutPaste.canCut())
					{
						m_supportCutPaste.doCut();
					}
				}
				else
				{
					if (m_supportCutPaste.canDelete())
					{
						m_supportCutPaste.doDelete();
					}
				}
				return;
			}
			
			case KeyEvent.VK_INSERT:
			{
				// Ctrl is tested first, so Ctrl+Shift+Insert copies; Shift+Insert pastes and a
				// plain Insert does nothing.
				if (e.isControlDown())
				{
					if (m_supportCutPaste.canCopy())
					{
						m_supportCutPaste.doCopy();
					}
				}
				else if (e.isShiftDown())
				{
					if (m_supportCutPaste.canPaste())
					{
						m_supportCutPaste.doPaste();
					}
				}
				return;
			}
			default:
			{
				return;
			}
		}
	}
	public void keyReleased(KeyEvent e) 
	{
	}
	public void keyTyped(KeyEvent e)
	{
	}
}
