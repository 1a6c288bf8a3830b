/*
 * Panel that puts a label component on one side of a BorderLayout and the main component in the
 * center. On the side facing the center, a 2-pixel empty border is wrapped around the label's
 * existing border. The two-argument constructors place the label on top with no padding, and pad
 * is passed to JPanelEx.
 */
package com.valvovel.img.query.client.ui.helpers;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;

public class LabeledComponent
	extends JPanelEx {

	public LabeledComponent(String label, Component component) {
		this(new JLabel(label), component, BorderLayout.NORTH, 0);
	}

	public LabeledComponent(String label, Component component, String borderLayoutPosition, int pad) {
		this(new JLabel(label), component, borderLayoutPosition, pad);
	}
	
	public LabeledComponent(Component labelComp, Component component) {
		this(labelComp, component, BorderLayout.NORTH, 0);
	}


	public LabeledComponent(Component labelComp, Component component, String borderLayoutPosition, int pad) {
		super(pad);
		
		Config.Assert(labelComp != null);
		Config.Assert(component != null);
		// The center belongs to the main component, so the label may not take it.
		Config.Assert(borderLayoutPosition != BorderLayout.CENTER);

		// add border
		final int nGap = 2;
		EmptyBorder
		emptyBorder = new EmptyBorder(0, 0, 0, 0);
		// Positions other than the four compass sides get no gap. For example, NORTH puts the 2
		// pixels below the label and WEST puts them to its right. A null position throws here
		// through equals.
		if (borderLayoutPosition.equals(BorderLayout.NORTH)) {
			emptyBorder = new EmptyBorder(0, 0, nGap, 0);
		}
		else if (borderLayoutPosition.equals(BorderLayout.WEST)) {
			emptyBorder = new EmptyBorder(0, 0, 0, nGap);
		}
		else if (borderLayoutPosition.equals(BorderLayout.SOUTH)) {
			emptyBorder = new EmptyBorder(nGap, 0, 0, 0);
		}
		else if (borderLayoutPosition.equals(BorderLayout.EAST)) {
			emptyBorder = new EmptyBorder(0, nGap, 0, 0);
		}

		// Only a Swing component can carry a border, so a plain AWT label gets no gap.
		// CompoundBorder keeps the label's original border inside the gap.
		if (labelComp instanceof JComponent) {
			JComponent comp = (JComponent) labelComp;
			Border origBorder = comp.getBorder();
			comp.setBorder(new CompoundBorder(emptyBorder, origBorder));
		}

		// add components
		this.setLayout(new BorderLayout());
		this.add(labelComp, borderLayoutPosition);
		this.add(component, BorderLayout.CENTER);
	}

}
