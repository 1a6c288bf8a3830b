package com.valvovel.img.query.client.ui;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputAdapter;

/**
 * Lets the user resize a component by dragging its right edge, bottom edge or bottom right
 * corner (the width of its border or at least a few pixels), never below a minimum size.
 */
public class ResizeController extends MouseInputAdapter
{
	static final int EDGE = 4;

	protected Component m_target;
	protected Dimension m_minimumSize;
	protected boolean m_bValidate;
	protected int m_edges;		// 1 = right, 2 = bottom, 3 = both, 0 = none
	protected Point m_pressScreen;
	protected Dimension m_pressSize;

	/**
	 * @param bValidate true validates the target after each step, so its children follow the new
	 *        size while dragging.
	 */
	public ResizeController(Component target, Dimension minimumSize, boolean bValidate)
	{
		m_target = target;
		m_minimumSize = minimumSize;
		m_bValidate = bValidate;
		target.addMouseListener(this);
		target.addMouseMotionListener(this);
	}

	protected int edgesAt(Point p)
	{
		int right = EDGE, bottom = EDGE;
		if (m_target instanceof java.awt.Container)
		{
			Insets in = ((java.awt.Container)m_target).getInsets();
			right = Math.max(right, in.right);
			bottom = Math.max(bottom, in.bottom);
		}
		int edges = 0;
		if (p.x >= m_target.getWidth() - right)
			edges |= 1;
		if (p.y >= m_target.getHeight() - bottom)
			edges |= 2;
		return edges;
	}

	public void mouseMoved(MouseEvent e)
	{
		switch (edgesAt(e.getPoint()))
		{
			case 1: m_target.setCursor(Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR)); break;
			case 2: m_target.setCursor(Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR)); break;
			case 3: m_target.setCursor(Cursor.getPredefinedCursor(Cursor.SE_RESIZE_CURSOR)); break;
			default: m_target.setCursor(Cursor.getDefaultCursor());
		}
	}

	public void mouseExited(MouseEvent e)
	{
		if (m_pressScreen == null)
			m_target.setCursor(Cursor.getDefaultCursor());
	}

	public void mousePressed(MouseEvent e)
	{
		m_edges = edgesAt(e.getPoint());
		if (m_edges == 0)
			return;
		m_pressScreen = e.getPoint();
		SwingUtilities.convertPointToScreen(m_pressScreen, m_target);
		m_pressSize = m_target.getSize();
	}

	public void mouseDragged(MouseEvent e)
	{
		if (m_pressScreen == null)
			return;
		Point p = e.getPoint();
		SwingUtilities.convertPointToScreen(p, m_target);
		int width = m_pressSize.width, height = m_pressSize.height;
		if ((m_edges & 1) != 0)
			width = Math.max(m_minimumSize.width, width + p.x - m_pressScreen.x);
		if ((m_edges & 2) != 0)
			height = Math.max(m_minimumSize.height, height + p.y - m_pressScreen.y);
		m_target.setSize(width, height);
		if (m_bValidate)
			m_target.validate();
		m_target.repaint();
	}

	public void mouseReleased(MouseEvent e)
	{
		m_pressScreen = null;
		m_edges = 0;
	}
}
