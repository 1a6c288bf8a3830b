/*
 * Pairs the icon keys of the field picker tree, from folder and field icons to mode, selection and
 * search buttons, with image file paths, and hands the table out through getContents.
 */
package com.valvovel.img.holos.worksheet;

import com.valvovel.img.holostools.util.ImageBundle;

/** Resource bundle is keeper of images in Field Picker. */

public class FieldPickerImages extends ImageBundle
{
	/**
	 * Keys belong to this table alone, so "flat" and "down" name other files here than the same
	 * keys in the dimension stack table.
	 */
	static final Object[][] contents =
	{
		{"folderOpenImage", "images/small-folder-open.gif"},
		{"folderClosedImage", "images/small-folder-closed.gif"},
		{"fieldImage", "images/field.gif"},
		{"view+", "images/open-folder.gif"},
		{"view-", "images/close-folder.gif"},
		{"clear", "images/no-world.gif"},
		{"fill", "images/all-world.gif"},
		{"flat", "images/flat-mode.gif"},
		{"flatAlpha", "images/alpha-mode.gif"},
		{"hier", "images/hierarchy-mode.gif"},
		{"toggle", "images/toggle.gif"},
		{"long", "images/long-name.gif"},
		{"short", "images/short-name.gif"},
		{"holos", "images/worksheet.gif"},
		{"topFields", "images/select-top.gif"},
		{"baseFields", "images/select-base.gif"},
		{"childFields", "images/select-children.gif"},
		{"parentFields", "images/select-parents.gif"},
		{"childSelections", "images/move-select-children.gif"},
		{"parentSelections", "images/move-select-parents.gif"},
		{"box", "images/box.gif"},
		{"checkbox", "images/checkbox.gif"},
		{"down", "images/swivel-down.gif"},
		{"across", "images/swivel-right.gif"},
		{"search", "images/search.gif"},
		{"temp", "images/world.gif"}
	};

	/** Returns images for field picker tree. */
	public Object getContents()
	{
		// Returns the static array itself rather than a copy, so callers must leave its rows
		// unchanged.
		return contents;
	}
}
