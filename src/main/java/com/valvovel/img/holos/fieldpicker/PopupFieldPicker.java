package com.valvovel.img.holos.fieldpicker;

import com.valvovel.img.occa.model.FieldList;
import com.valvovel.img.occa.model.StructureDimension;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Point;

/**
 * Opens a field picker in a frame of its own just below a component (the button that asked for
 * it). The picker is returned unshown: the caller adds its listener, then shows it.
 */
public class PopupFieldPicker
{
	public static FieldPickerContainer showAsPopup(Component anchor, StructureDimension dim,
			int current, FieldList selection, boolean multiple)
	{
		FieldPickerContainer picker = new FieldPickerContainer(dim, current, selection, multiple);
		Frame frame = new Frame(dim.getName());
		frame.setLayout(new BorderLayout());
		frame.add(picker, BorderLayout.CENTER);
		frame.addWindowListener(new FieldPickerWindowListener(picker));
		frame.setSize(300, 400);
		if (anchor.isShowing()) {
			Point p = anchor.getLocationOnScreen();
			frame.setLocation(p.x, p.y + anchor.getHeight());
		}
		FieldPickerContainer.frame = frame;
		return picker;
	}
}
