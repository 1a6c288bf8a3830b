package com.valvovel.img.query.client.ui.helpers;

import com.valvovel.img.query.client.QueryResource;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.EventListener;
import java.util.EventObject;
import java.util.Vector;

import javax.swing.border.AbstractBorder;

/**
 * Border with a strip of small window buttons (maximize, restore, close, as the options allow) and
 * an optional title. A click on a button of the strip is told to the click listeners.
 */
public class ButtonedBorder extends AbstractBorder
{
	public interface Options
	{
		public boolean canBeMaximized();
		public boolean canBeRestored();
		public boolean canBeClosed();
	}

	public interface ClickListener extends EventListener
	{
		public void clicked(ClickEvent e);
	}

	public static class ClickEvent extends EventObject
	{
		protected int m_button;

		public ClickEvent(Object source, int button)
		{
			super(source);
			m_button = button;
		}
		/** MAXIMIZE, RESTORE or CLOSE. */
		public int getButton()
		{
			return m_button;
		}
	}

	public static final int MAXIMIZE = 0;
	public static final int RESTORE = 1;
	public static final int CLOSE = 2;

	static final int BUTTON_SIZE = 11;
	static final int GAP = 2;

	protected QueryResource m_resource;
	protected Options m_options;
	protected String m_title;
	protected Component m_owner;
	protected boolean m_bTop;
	protected Vector m_listeners = new Vector();

	/**
	 * @param bTop true puts the strip along the top edge (buttons at its right end), false along
	 *        the left edge (buttons at its top).
	 */
	public ButtonedBorder(QueryResource resource, Options options, String title, Component owner, boolean bTop)
	{
		m_resource = resource;
		m_options = options;
		m_title = title;
		m_owner = owner;
		m_bTop = bTop;
		owner.addMouseListener(new MouseAdapter()
			{
				public void mouseClicked(MouseEvent e)
				{
					int button = buttonAt(e.getX(), e.getY());
					if (button >= 0)
						fireClicked(button);
				}
			});
	}

	public void addClickListener(ClickListener l)
	{
		m_listeners.addElement(l);
	}

	public void removeClickListener(ClickListener l)
	{
		m_listeners.removeElement(l);
	}

	protected void fireClicked(int button)
	{
		ClickEvent e = new ClickEvent(this, button);
		Vector listeners = (Vector)m_listeners.clone();
		for (int i = 0; i < listeners.size(); i++)
			((ClickListener)listeners.elementAt(i)).clicked(e);
	}

	protected int[] shownButtons()
	{
		int[] all = new int[3];
		int n = 0;
		if (m_options.canBeMaximized()) all[n++] = MAXIMIZE;
		if (m_options.canBeRestored()) all[n++] = RESTORE;
		if (m_options.canBeClosed()) all[n++] = CLOSE;
		int[] shown = new int[n];
		System.arraycopy(all, 0, shown, 0, n);
		return shown;
	}

	/** Bounds of the i-th shown button inside the owner's insets-free area. */
	protected Rectangle buttonBounds(int i, int count)
	{
		Insets in = getBorderInsets(m_owner);
		Rectangle outer = new Rectangle(0, 0, m_owner.getWidth(), m_owner.getHeight());
		if (m_owner instanceof javax.swing.JComponent && ((javax.swing.JComponent)m_owner).getBorder() != this)
		{
			// placed inside an outer border: the strip starts below/right of the outer insets
			Insets all = ((javax.swing.JComponent)m_owner).getInsets();
			outer.x = all.left - in.left;
			outer.y = all.top - in.top;
			outer.width -= outer.x + all.right;
			outer.height -= outer.y + all.bottom;
		}
		if (m_bTop)
			return new Rectangle(outer.x + outer.width - (count - i) * (BUTTON_SIZE + GAP), outer.y + GAP, BUTTON_SIZE, BUTTON_SIZE);
		return new Rectangle(outer.x + GAP, outer.y + GAP + i * (BUTTON_SIZE + GAP), BUTTON_SIZE, BUTTON_SIZE);
	}

	protected int buttonAt(int x, int y)
	{
		int[] shown = shownButtons();
		for (int i = 0; i < shown.length; i++)
			if (buttonBounds(i, shown.length).contains(x, y))
				return shown[i];
		return -1;
	}

	public Insets getBorderInsets(Component c)
	{
		int strip = BUTTON_SIZE + 2 * GAP;
		return m_bTop ? new Insets(strip, 0, 0, 0) : new Insets(0, strip, 0, 0);
	}

	public void paintBorder(Component c, Graphics g, int x, int y, int w, int h)
	{
		Color old = g.getColor();
		if (m_title != null)
		{
			g.setColor(c.getForeground());
			g.drawString(m_title, x + GAP, y + BUTTON_SIZE + GAP);
		}
		int[] shown = shownButtons();
		for (int i = 0; i < shown.length; i++)
		{
			Rectangle r = m_bTop
				? new Rectangle(x + w - (shown.length - i) * (BUTTON_SIZE + GAP), y + GAP, BUTTON_SIZE, BUTTON_SIZE)
				: new Rectangle(x + GAP, y + GAP + i * (BUTTON_SIZE + GAP), BUTTON_SIZE, BUTTON_SIZE);
			g.setColor(c.getBackground());
			g.fill3DRect(r.x, r.y, r.width, r.height, true);
			g.setColor(c.getForeground());
			int l = r.x + 3, t = r.y + 3, rr = r.x + r.width - 4, b = r.y + r.height - 4;
			switch (shown[i])
			{
				case CLOSE:
					g.drawLine(l, t, rr, b);
					g.drawLine(l, b, rr, t);
					break;
				case MAXIMIZE:
					g.drawRect(l, t, rr - l, b - t);
					g.drawLine(l, t + 1, rr, t + 1);
					break;
				case RESTORE:
					g.drawRect(l, t + 2, rr - l - 2, b - t - 2);
					g.drawLine(l + 2, t, rr, t);
					g.drawLine(rr, t, rr, b - 2);
					break;
			}
		}
		g.setColor(old);
	}
}
