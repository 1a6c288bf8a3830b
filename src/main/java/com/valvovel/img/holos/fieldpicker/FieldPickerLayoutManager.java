package com.valvovel.img.holos.fieldpicker;

import java.awt.BorderLayout;
import java.awt.Container;

/**
* Customized border layout that redraws the field picker's trees
* whenever the container is laid out.
*/
public class FieldPickerLayoutManager extends BorderLayout
{
	FieldPickerContainer fieldPicker;
	/**
	* flag indicates whether direct draw commands should do phony draw of 
	* largest child component, to determine needed minimumSize
	*/
	boolean drawToMinimumSize = false;

	public FieldPickerLayoutManager(FieldPickerContainer picker)
	{
		super();
		this.fieldPicker = picker;
	} //of constructor

	public FieldPickerLayoutManager(int hgap, int vgap, FieldPickerContainer picker)
	{
		super(hgap, vgap);
		this.fieldPicker = picker;
	}

	public void layoutContainer(Container target)
	{
		// Components are placed first, so the trees redraw at their new sizes.
		super.layoutContainer(target);

		//redraw the trees to fit the new layout
		fieldPicker.tree_view.drawTree();
		// The expanded tree is redrawn only when the expanded view is showing.
		if(fieldPicker.expanded)
			((TreeView)fieldPicker.tree_view_expanded).drawTree();
	} //of layoutContainer

}
