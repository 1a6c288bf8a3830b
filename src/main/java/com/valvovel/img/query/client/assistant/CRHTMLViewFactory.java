/*
 * View factory that uses the package's own views for paragraph, content and section elements, and
 * for images carrying a "crcommand" attribute. Element names are compared exactly. Every other
 * element, including images without crcommand, gets the standard HTMLFactory view.
 */
package com.valvovel.img.query.client.assistant;

import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.View;
import javax.swing.text.html.HTMLEditorKit;

public class CRHTMLViewFactory extends HTMLEditorKit.HTMLFactory {
	public View create(Element elem) {
		AttributeSet attrs = elem.getAttributes();
		String elementName = elem.getName();

		if (elementName.equals("paragraph")) {
			return new CRHParagraphView(elem);
		} else if (elementName.equals("content")) {
			return new CRHLabelView(elem);
		} else if (elementName.equals("section")) {
			return new CRHBodyView(elem, View.Y_AXIS);
		} else if (elementName.equals("img")) {
			if (attrs.isDefined("crcommand")) {
				return new CRHImageView(elem);
			} else {
				return super.create(elem);
			}
		} else {
			return super.create(elem);
		}
	}
}
