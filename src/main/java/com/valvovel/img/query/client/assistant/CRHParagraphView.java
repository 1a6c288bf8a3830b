package com.valvovel.img.query.client.assistant;

import javax.swing.text.Element;
import javax.swing.text.ParagraphView;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Shape;

public class CRHParagraphView extends ParagraphView {
	public CRHParagraphView(Element e) {
		super(e);
		// The style is null when the element has no "style" attribute, so paint must check for
		// null.
		m_style = CRHStyle.CreateStyle(e);
	}
	
	/**
	 * Background fill and foreground color are applied before super.paint so the text draws on top
	 * in the chosen color. UnsetColor must follow so later views keep their own color.
	 */
	public void paint(Graphics g, Shape allocation) {
		Color fgcolor = (m_style != null) ? m_style.getForeground() : null;
		Color bgcolor = (m_style != null) ? m_style.getBackground() : null;
		
		// if the background color set, fill the area with the color.
		CRHGraphicsManager.FillBackground(g, allocation, bgcolor);
		
		// if the foreground color set, change the color.
		CRHGraphicsManager.SetColor(g, fgcolor, this);
		
		// paint the view
		super.paint(g, allocation);
		
		// revert the foreground color
		CRHGraphicsManager.UnsetColor(g, this);
	}

	public int getResizeWeight(int axis) {
		return super.getResizeWeight(axis);
	}

	public float getAlignment(int axis) {
		return super.getAlignment(axis);
	}

	public float getPreferredSpan(int axis) {
		return super.getPreferredSpan(axis);
	}

	protected void layout(int width, int height) {
		super.layout(width, height);
	}

	/////////////////////////////////////////////////////////////////////////
	// attributes
	/////////////////////////////////////////////////////////////////////////

	protected CRHStyle m_style;
}
