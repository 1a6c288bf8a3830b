/*
 * A tree of fields inside a field picker container, allowing many selections, that keeps the
 * container's OK button and field count in step with the selection. While the container's expanded
 * flag is set, it copies selection and expand/collapse changes to the container's
 * tree_view_expanded view. Each selection change goes through a set/unset method that updates
 * selection_list (and key_selected_list in search-on-text mode) and then enables or disables the
 * OK button. Overrides call super first and only then read selection_list's count, so the button
 * reflects the state after the base change. An empty typed key resets the draw orders at once; any
 * other key starts a thread whose run method filters the nodes.
 */
package com.valvovel.img.holos.fieldpicker;

import com.valvovel.img.occa.model.FieldList;
import com.valvovel.img.occa.model.StructureDimension;
import com.valvovel.img.occa.viewsupport.DrawOrderIterator;
import com.valvovel.img.occa.viewsupport.FieldDrawOrder;
import com.valvovel.img.occa.viewsupport.HierarchyDrawOrder;
import javax.swing.JComponent;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.util.Vector;

public class FieldPickerTreeViewMultiple extends TreeViewMultiple {
	/**
	 * Owns the OK button, the field count and the expanded-mode view; transient, so default
	 * serialization leaves it out.
	 */
	protected transient FieldPickerContainer fieldPickerContainer;
	
	public FieldPickerTreeViewMultiple(StructureDimension dim, FieldList fl,
			HolosTreeStateInfo hti, FieldPickerContainer fpc, FieldDrawOrder fdo) {

		super(dim, fl, hti, fdo);
		fieldPickerContainer = fpc;
	}
	
	public FieldPickerTreeViewMultiple(StructureDimension dim, FieldList fl, 
			FieldList sl, HolosTreeStateInfo hti, FieldPickerContainer fpc, FieldDrawOrder fdo) {
		super(dim, fl, sl, hti, fdo);
		fieldPickerContainer = fpc;
	}

	/**
	 * Toggles one node. In search-on-text mode only indices in key_match_list react, and the
	 * expanded view is redrawn from key_selected_list rather than selection_list.
	 */
	void changeSelection(int index) {
		if (treeInfo.getSearchOnTextMode() == false) {
			if (selection_list.contains(index)) {
				unsetNodeSelected(index);
				checkVisibleNodes(index);
				// to show updated selections in tree view
				if (fieldPickerContainer.expanded == true) fieldPickerContainer.tree_view_expanded.drawVisibleFields(selection_list);
			}
			else {
				setNodeSelected(index);
				checkVisibleNodes(index);
				// to show updated selections in tree view
				if (fieldPickerContainer.expanded == true) fieldPickerContainer.tree_view_expanded.drawVisibleFields(selection_list);
			}
		}
		else {
			if (key_match_list.contains(index)) {
				if (selection_list.contains(index)) {
					unsetSearchNodeSelected(index);
					checkSearchVisibleNodes(index);
					// to show updated selections in tree view
					if (fieldPickerContainer.expanded == true) fieldPickerContainer.tree_view_expanded.drawVisibleFields(key_selected_list);
				}
				else {
					setSearchNodeSelected(index);
					checkSearchVisibleNodes(index);
					// to show updated selections in tree view
					if (fieldPickerContainer.expanded == true) fieldPickerContainer.tree_view_expanded.drawVisibleFields(key_selected_list);
				}
			}
		}
	}

	void setNodeSelected(int index) {
		selection_list.add(index);
		if (fieldPickerContainer.isOkButtonEnabled() == false)
			fieldPickerContainer.enableOkButton();
	}
	
	void unsetNodeSelected(int index) {
		selection_list.remove(index);
		// The button is disabled only when the last selection goes and treeInfo does not allow an
		// empty selection. For example, unselecting the single selected field with
		// getNoSelectionsAllowed false disables it.
		if (selection_list.countItems() == 0) {
			if (treeInfo.getNoSelectionsAllowed() == false)
				fieldPickerContainer.disableOkButton();
		}
	}

	/**
	 * Search-mode selection adds to and removes from both lists together, keeping
	 * key_selected_list and selection_list in step for these indices.
	 */
	void setSearchNodeSelected(int index) {
		selection_list.add(index);
		key_selected_list.add(index);
		if (fieldPickerContainer.isOkButtonEnabled() == false)
			fieldPickerContainer.enableOkButton();
	}
	
	void unsetSearchNodeSelected(int index) {
		selection_list.remove(index);
		key_selected_list.remove(index);
		if (selection_list.countItems() == 0) {
			if (treeInfo.getNoSelectionsAllowed() == false)
				fieldPickerContainer.disableOkButton();
		}
	}
	
	void toggleNode(int index) {

		// Only parent nodes expand or collapse; the casts require order to be a HierarchyDrawOrder
		// whenever a parent is toggled.
		if (isVisibleFieldAParent(index) == true) {
			if (((HierarchyDrawOrder) order).isExpanded(index)) {
				((HierarchyDrawOrder) order).collapse(index);
				// The expanded view has its own draw order and iterator, so the same node is
				// collapsed there and that iterator revalidated to keep both views' expansion
				// alike.
				if (fieldPickerContainer.expanded == true) {
					((HierarchyDrawOrder) fieldPickerContainer.tree_view_expanded.order).collapse(index);
					((DrawOrderIterator) fieldPickerContainer.tree_view_expanded.scrollFieldIterator).validate();
				}
			}
			else {
				((HierarchyDrawOrder) order).expand(index);
				if (fieldPickerContainer.expanded == true) {
					((HierarchyDrawOrder) fieldPickerContainer.tree_view_expanded.order).expand(index);
					((DrawOrderIterator) fieldPickerContainer.tree_view_expanded.scrollFieldIterator).validate();
				}
			}
			((DrawOrderIterator) scrollFieldIterator).validate();
		}
	}
	
	/**
	 * Unlike toggleNode, this method and expandField validate no iterator.
	 */
	void collapseField(int fieldToCollapse) {
		((HierarchyDrawOrder) order).collapse(fieldToCollapse);
		if (fieldPickerContainer.expanded == true)
			((HierarchyDrawOrder) fieldPickerContainer.tree_view_expanded.order).collapse(fieldToCollapse);
	}

	void expandField(int fieldToExpand) {
		((HierarchyDrawOrder) order).expand(fieldToExpand);
		if (fieldPickerContainer.expanded == true)
			((HierarchyDrawOrder) fieldPickerContainer.tree_view_expanded.order).expand(fieldToExpand);
	}
	
	public void clearTree() {
		super.clearTree();
		if (selection_list.countItems() == 0) {
			if (treeInfo.getNoSelectionsAllowed() == false)
				fieldPickerContainer.disableOkButton();
		}
	}
	
	public void clearSubTree() {
		super.clearSubTree();
		if (selection_list.countItems() == 0) {
			if (treeInfo.getNoSelectionsAllowed() == false)
				fieldPickerContainer.disableOkButton();
		}
	}
	
	/**
	 * Only enables and never disables, so if filling leaves the selection empty the button keeps
	 * its former state.
	 */
	public void fillTree() {
		super.fillTree();
		if (selection_list.countItems() > 0)
			fieldPickerContainer.enableOkButton();
	}
	
	void fillSubTree() {
		super.fillSubTree();
		if (selection_list.countItems() > 0)
			fieldPickerContainer.enableOkButton();
	}
	
	/**
	 * The base toggle can leave the selection empty or non-empty, so both outcomes set the button.
	 * When empty selections are allowed, the button is left untouched.
	 */
	public void toggleSelections() {
		super.toggleSelections();
		if (treeInfo.getNoSelectionsAllowed() == false) {
			if (selection_list.countItems() == 0) 
				fieldPickerContainer.disableOkButton();
			else
				fieldPickerContainer.enableOkButton();
		}
	}
	
	void toggleSubTreeSelections() {
		super.toggleSubTreeSelections();
		if (treeInfo.getNoSelectionsAllowed() == false) {
			if (selection_list.countItems() == 0) 
				fieldPickerContainer.disableOkButton();
			else
				fieldPickerContainer.enableOkButton();
		}
	}
	
	public void selectTopFields() {
		super.selectTopFields();
		if (selection_list.countItems() > 0)
			fieldPickerContainer.enableOkButton();
	}
	
	public void selectBaseFields() {
		super.selectBaseFields();
		if (selection_list.countItems() > 0)
			fieldPickerContainer.enableOkButton();
	}
	
	/**
	 * The key is stored in treeInfo before either branch, so the search thread reads it later.
	 */
	public void selectNodesByTyping(String key) {
		treeInfo.setSearchKey(new StringBuffer(key));
		if (key.equals("")) {
			if (order instanceof FlatAlphabeticalDrawOrder)
				((FlatAlphabeticalDrawOrder) order).setSearchKey(key);
			else {
				// Sorting is held off while the key and field list are set, so the field list is
				// not sorted before the empty key is in place.
				if (alphaDrawOrder != null) {
						alphaDrawOrder.setProceedWithSort(false);
						alphaDrawOrder.setSearchKey(key);
					alphaDrawOrder.setFieldList(filterFieldList(new FieldList(dimension)));
						alphaDrawOrder.setProceedWithSort(true);
					}
			}
			
			// The flat and hierarchical orders each get their own copy of fl rather than sharing
			// one list.
			FieldList fl = filterFieldList(new FieldList(dimension));
			order.setFieldList(fl);
			if (flatDrawOrder != null)
				flatDrawOrder.setFieldList(new FieldList(fl));
			if (hierDrawOrder != null)
				hierDrawOrder.setFieldList(new FieldList(fl));
				
			// With no filter every field counts as a match, so both sides are num_fields, e.g.
			// "42/42".
			fieldPickerContainer.setFieldCount(
			fieldPickerContainer.num_fields + "/" + fieldPickerContainer.num_fields);
					
			// to show updated tree view upon tree view panel expansion
			if (fieldPickerContainer.expanded == true) {
				if (treeInfo.getTreeState() == HolosTreeStateInfo.HIERARCHICAL) {
					// holdRedraw stays true while the expanded view copies tree_view's expanded
					// list.
					holdRedraw = true;
					((HierarchyDrawOrder) fieldPickerContainer.tree_view_expanded.order).setExpandedList(new FieldList(
						((HierarchyDrawOrder) fieldPickerContainer.tree_view.order).getExpandedList()));
					holdRedraw = false;
				}
				fieldPickerContainer.tree_view_expanded.drawVisibleFields(selection_list);
			}
		}
		else startThread();
	}
	
	/**
	 * Search body run by startThread. The stop signal is checked again after the node scan, so a
	 * search stopped part-way does not replace the order or the count.
	 */
	public void run() {
		if (getStopSignal() == false) {
			try {
				((JComponent) this).getTopLevelAncestor().setCursor(new Cursor(Cursor.WAIT_CURSOR));
				makeNodesInvisible();
				clearKeySelectedList();
				clearKeyMatchList();
				visibleTextVector = new Vector(10, 10);
				findVisibleFlatNodes();
				if (order instanceof FlatAlphabeticalDrawOrder)
					((FlatAlphabeticalDrawOrder) order).setSearchKey(treeInfo.getSearchKey().toString());
				if (getStopSignal() == false) {
					order.setFieldList(filterFieldList(visibility_list));
										
					// The count shows matches over total, e.g. 3 matches of 42 fields gives
					// "3/42".
					fieldPickerContainer.setFieldCount(
						key_match_list.countItems() + "/" + fieldPickerContainer.num_fields);
					// The horizontal scroll goes back to the start for the new list.
					sbHPosition = 0;
					sbH.setValue(0);
					// SEARCH_COMPLETE is broadcast only when the expanded view is showing.
					if (fieldPickerContainer.expanded == true)
						broadcaster.broadcast(new SearchKeyEvent(this,
							SearchKeyEvent.SEARCH_COMPLETE));
				}
				((JComponent) this).getTopLevelAncestor().setCursor(Cursor.getDefaultCursor());
			}
			catch (TreeView.SearchKeyException sk) {
				setStoppedSignal(true);
			}
		}
	}
	
	void updateDraggingSelections() {
		// The temporary lists from the drag replace the live ones by reference.
		selection_list = temp_selection_list;
		if (treeInfo.getSearchOnTextMode() == true) 
			key_selected_list = temp_key_selected_list;
		drawTree();
		// to show updated selections in tree view
		if (fieldPickerContainer.expanded == true) {
			// The expanded view is handed these same list objects, so both views then share one
			// selection list.
			fieldPickerContainer.tree_view_expanded.selection_list = selection_list;
			if (treeInfo.getSearchOnTextMode() == true) {
				fieldPickerContainer.tree_view_expanded.key_selected_list = key_selected_list;
				fieldPickerContainer.tree_view_expanded.drawVisibleFields(key_selected_list);
			}
			else
				fieldPickerContainer.tree_view_expanded.drawVisibleFields(selection_list);
		}
	}

	/**
	 * During a drag the OK button follows temp_selection_list, not selection_list.
	 */
	void setTempNodeSelected(int index) {
		temp_selection_list.add(index);
		if (fieldPickerContainer.isOkButtonEnabled() == false)
			fieldPickerContainer.enableOkButton();
	}
	
	void unsetTempNodeSelected(int index) {
		temp_selection_list.remove(index);
		if (temp_selection_list.countItems() == 0) {
			if (treeInfo.getNoSelectionsAllowed() == false)
				fieldPickerContainer.disableOkButton();
		}
	}
	
	/**
	 * The tree takes 3/7 of the container's width when expanded and 3/4 otherwise, e.g. a
	 * 700-pixel container gives 300 or 525.
	 */
	public Dimension getPreferredSize() {
		if (fieldPickerContainer.expanded == true) {
			Dimension d = ((Component) fieldPickerContainer).getSize();
			return new Dimension(d.width * 3 / 7, d.height);
		}
		else {
			Dimension d = ((Component) fieldPickerContainer).getSize();
			return new Dimension(d.width * 3 / 4, d.height);
		}
	}
}
