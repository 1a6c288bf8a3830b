package com.valvovel.img.query.client.assistant;

import javax.swing.text.Element;
import javax.swing.text.LabelView;
import java.awt.Color;

/**
 * Text run of an assistant page; colours given in the element's "style" attribute win over the
 * document's own.
 */
public class CRHLabelView extends LabelView {
	public CRHLabelView(Element e) {
		super(e);
		m_style = CRHStyle.CreateStyle(e);
	}

	public Color getForeground() {
		Color c = (m_style != null) ? m_style.getForeground() : null;
		return (c != null) ? c : super.getForeground();
	}

	public Color getBackground() {
		Color c = (m_style != null) ? m_style.getBackground() : null;
		return (c != null) ? c : super.getBackground();
	}

	protected CRHStyle m_style;
}
