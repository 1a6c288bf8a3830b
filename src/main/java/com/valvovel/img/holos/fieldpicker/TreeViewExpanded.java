/*
 * Shows the field hierarchy in an expanded picker panel that mirrors the main tree view held by
 * fieldPickerContainer, and lets the user drag across rows to flip their apparent selection before
 * it is committed. A mouse press copies the selection lists into temporary lists, clears
 * dragging_list and records each visible row's original state. changeSelectionsOverDragRange then
 * flips or restores rows between the start and current markers and repaints single rows.
 * updateDraggingSelections commits the temporary lists to this view and to the main view. Expand
 * and collapse are applied to both views so they show the same tree shape.
 */
package com.valvovel.img.holos.fieldpicker;

import com.valvovel.img.occa.model.BidirectionalFieldIterator;
import com.valvovel.img.occa.model.FieldHierarchyIterator;
import com.valvovel.img.occa.model.FieldIterator;
import com.valvovel.img.occa.model.FieldList;
import com.valvovel.img.occa.viewsupport.DrawOrderIterator;
import com.valvovel.img.occa.viewsupport.FieldDrawOrder;
import com.valvovel.img.occa.viewsupport.FieldDrawOrderChangedEvent;
import com.valvovel.img.occa.viewsupport.HierarchyDrawOrder;
import javax.swing.JComponent;

import java.awt.Color;
import java.awt.Component;
import java.awt.Rectangle;

public class TreeViewExpanded extends FieldPickerTreeViewMultiple
{
    /**
     * Holds the fields whose apparent selection has been flipped by the current drag; membership
     * is toggled, not set, so a field flipped twice drops out again.
     */
    private transient FieldList dragging_list;

    public TreeViewExpanded(FieldPickerTreeViewMultiple tree, FieldDrawOrder new_order)
	{
	// The selection lists are taken by reference from the main tree, so changes made here to
	// selection_list or key_selected_list are seen by that tree until one side assigns a new list.
	super(tree.dimension, tree.selection_list, tree.subsetFieldList, tree.treeInfo, tree.fieldPickerContainer, new_order);
	key_selected_list = tree.key_selected_list;
	dragging_list = new FieldList(key_selected_list);
	selection_list = tree.selection_list;
	subsetFieldList = tree.subsetFieldList;

    }
    
    /**
     * Acts only on parent rows and applies the same collapse or expand to the main tree view's
     * order, so the two views keep the same expanded nodes.
     */
    void toggleNode(int dfn)
    {
	if (isVisibleFieldAParent(dfn)) 
	    {
		if (((HierarchyDrawOrder)order).isExpanded(dfn)) 
		    {
			((HierarchyDrawOrder)order).collapse(dfn);
			((HierarchyDrawOrder)fieldPickerContainer.tree_view.order).collapse(dfn);
		    } else 
			{
			    ((HierarchyDrawOrder)order).expand(dfn);
			    ((HierarchyDrawOrder)fieldPickerContainer.tree_view.order).expand(dfn);
			}
	    }
    }
    
    /**
     * Advances the caller's iterator at most once, because the loop ends after one step whether or
     * not the next field is deeper. A dotted connector is drawn from the centre of this row down
     * to the centre of the next row only when that next field is a child of an expanded node.
     */
    void drawVerticalChildLine(int dfn, int depth_x, int y, FieldIterator iter)
    {
	if (((HierarchyDrawOrder)order).isExpanded(dfn)) 
	    {
		boolean goodChildFound = false;
		int thisDepth = ((FieldHierarchyIterator)iter).depth();
		int newDepth = thisDepth + 1;
		while (iter.hasMoreForward() && !goodChildFound && newDepth > thisDepth ) 
		    {
			iter.advance();
			newDepth = ((FieldHierarchyIterator)iter).depth();
			if (newDepth > thisDepth) 
			    goodChildFound = true;
		    }
		if (goodChildFound) 
		    {
			drawDotLine(depth_x + cellSize/2, y + cellSize/2, 
				    depth_x + cellSize/2, y + cellSize + cellSize/2);
		    }
	    }
    }
    
    /**
     * Picks one of four text painters. Outside a drag the highlight follows the committed lists;
     * during a drag a row is highlighted when it is in the temporary selection, in dragging_list,
     * or is the row where the drag started.
     */
    int drawFieldText(int dfn, int depth_x, int y) 
	{
	    int new_offset = 0;
	    if (!dragInProgress) 
		{
		    if (treeInfo.getSearchOnTextMode()) 
			new_offset = drawSearchNodeText(dfn, depth_x, y, key_selected_list.contains(dfn));
		    else
			new_offset = drawNodeText(dfn, depth_x, y, selection_list.contains(dfn));
		} else 
		    {
			if (treeInfo.getSearchOnTextMode()) 
			    new_offset = drawApparentSearchNodeText(dfn, depth_x, y, (temp_selection_list.contains(dfn) || dragging_list.contains(dfn) || dfn == startPositionDFN));
			else
			    new_offset = drawApparentNodeText(dfn, depth_x, y, (temp_selection_list.contains(dfn) || dragging_list.contains(dfn) || dfn == startPositionDFN));
		    }
	    return new_offset;
	}
	
    /**
     * Text starts one cell right of the indent. With depth_x 2, cellSize 16 and textInset 4 it
     * starts at 2*16+16+4 = 52. Unselected fields are greyed, and the returned value is the right
     * edge of the drawn name.
     */
    int drawNodeText(int dfn, int depth_x, int y, boolean hilite) 
	{
	    Color pp = null;
	    Color bb = null;
	    
	    int text_x = depth_x * cellSize + cellSize + textInset;
	    
	    if (selection_list.contains(dfn)) 
		{
		    pp = getForeground();
		    bb = getBackground();
		} else
		    {
			pp = Color.lightGray;
			bb = getBackground();
		    }
	    
	    if (hilite) 
		{
		    g1.setColor(bb);
		    // The fill rectangle starts one pixel left of the text and is four pixels wider than
		    // it, one pixel below the row top and one pixel shorter than the cell.
		    g1.fillRect(text_x - 1, y +1, fm.stringWidth(getFieldName(dfn)) + 4, cellSize - 1);
		}
	    g1.setColor(pp);
	    g1.drawString(getFieldName(dfn), text_x, y + cellSize - textBaseLine);
	    return (g1.getFontMetrics().stringWidth(getFieldName(dfn)) + text_x);
	}

    /**
     * Same layout as drawNodeText, but in search mode a field is shown in the foreground colour
     * only when it is in key_selected_list.
     */
    int drawSearchNodeText(int dfn, int depth_x, int y, boolean hilite) 
	{
	    Color pp = null;
	    Color bb = null;

	    int text_x = depth_x * cellSize + cellSize + textInset;

	    if (key_selected_list.contains(dfn)) 
		{
		    pp = getForeground();
		    bb = getBackground();
		} else 
		    {
			pp = Color.lightGray;
			bb = getBackground();
		    }

	    if (hilite) 
		{
		    g1.setColor(bb);
		    g1.fillRect(text_x - 1, y +1, fm.stringWidth(getFieldName(dfn)) + 4, cellSize - 1);
		}
	    g1.setColor(pp);
	    g1.drawString(getFieldName(dfn), text_x, y + cellSize - textBaseLine);
	    return (g1.getFontMetrics().stringWidth(getFieldName(dfn)) + text_x);
	}
    

    public void drawVisibleFields(FieldList use_this_visibility_list) 
	{
	    // A flat alphabetical order needs the current search key before it receives its field
	    // list.
	    if ( (order instanceof FlatAlphabeticalDrawOrder) ) {
		FlatAlphabeticalDrawOrder flat = (FlatAlphabeticalDrawOrder)order;
		flat.setSearchKey((treeInfo.getSearchKey()).toString());
	    }
	    // The order gets a filtered copy, and visibility_list is replaced by another copy, so
	    // later edits to the argument list do not change what is drawn.
	    FieldList parent_list = new FieldList(use_this_visibility_list);
	    order.setFieldList(filterFieldList(parent_list));
	    
	    visibility_list = new FieldList(use_this_visibility_list);
	    // Key matches come from the main tree view, so changeApparentSelection and the search
	    // painters use the same matches as the main tree.
	    key_match_list = fieldPickerContainer.tree_view.key_match_list;
	    // Outside search mode both halves of the count come from selection_list; in search mode
	    // the count shows key-selected fields over selected fields.
	    if (!treeInfo.getSearchOnTextMode())
		fieldPickerContainer.setSelectedFieldCount(selection_list.countItems() + "/" + selection_list.countItems());
	    else
		fieldPickerContainer.setSelectedFieldCount(key_selected_list.countItems() + "/" + selection_list.countItems());
	}

    int getNewScrollBarPosition() 
	{
	    int vert_new_pos = 0;
	    // Number of whole rows that fit once the scrollbar's width is taken from the view height.
	    // When more fields than that are drawn, the scroll iterator is kept and validated;
	    // otherwise it goes back to the top.
	    int erna = (viewHeight - sbV.getSize().width) / cellSize;
	    if (order.countToDraw() > erna)
		((DrawOrderIterator)scrollFieldIterator).validate();
	    else
		resetScrollFieldIterator();
	    
	    // tree state 2 is the hierarchy state
	    if (treeInfo.getTreeState() != HolosTreeStateInfo.HIERARCHICAL) 
		{
		    vert_new_pos = sbVPosition;
		} else
		    {
			// Works on a clone so the real scroll iterator does not move. After one forward step,
			// or starting at 1 when no step is possible, each step back to the start adds one. For
			// example, with three fields before the position after that step, the new scrollbar
			// position is 3.
			BidirectionalFieldIterator tempIter = (BidirectionalFieldIterator)scrollFieldIterator.clone();
			if (tempIter.hasMoreForward())
			    { 
				tempIter.advance();
				vert_new_pos = 0;
			    } else 
				vert_new_pos = 1;
			while (tempIter.hasMoreBackward()) 
			    {
				tempIter.retreat();
				vert_new_pos++;
			    }
		    }
	    return vert_new_pos;
	}
    

    void changeVisibleNodes(int dfn, boolean added) 
	{
	}

    public void clearTree() 
	{
	    // Search mode clears only the shown fields; otherwise every node is made invisible and the
	    // count label is reset to 0/0.
	    if (treeInfo.getSearchOnTextMode()) 
		{
		    if (treeInfo.getTreeState() == HolosTreeStateInfo.HIERARCHICAL)
			clearSearchHierTree();
		    else
			clearSearchFlatTree();
		} else 
		    {
			try 
			    {
				makeNodesInvisible();
			    }
			catch (SearchKeyException e) { }
			order.setFieldList(filterFieldList(visibility_list));
			fieldPickerContainer.setSelectedFieldCount("0/0");
		    }
	    }
    
    
    void clearSearchFlatTree() 
	{
	    try 
		{
		    makeNodesInvisible();
		}
	    catch (SearchKeyException e) { }
	    order.setFieldList(filterFieldList(visibility_list));
	    fieldPickerContainer.setSelectedFieldCount("0/0");
	}
    
          
    void clearSearchHierTree() 
	{
	    // Iterates the currently drawn fields until advance returns -1 and removes each one from
	    // the selection, key selection and visibility lists. The order is given its new field list
	    // only after the loop, so the iteration still runs over the old list.
	    FieldIterator iter = order.newIterator(0);
	    int dfn = iter.advance();
	    
	    while (dfn != -1) 
		{
		    selection_list.remove(dfn);
		    key_selected_list.remove(dfn);
		    visibility_list.remove(dfn);
		    dfn = iter.advance();
		}
	    order.setFieldList(filterFieldList(visibility_list));
	    // The label shows key-selected fields over the total number of fields in the dimension.
	    fieldPickerContainer.setSelectedFieldCount(key_selected_list.countItems() + "/" + dimension.countFields());
	}
    
    public void mouseDown(int x, int y) 
	{
	    // The drag state and the temporary copies are set up before the row is checked, so a press
	    // below the last visible row still starts a drag with nothing flipped.
	    mouseDownJustCalled = true;
	    dragInProgress = true;
	    y -= borderInset;
	    temp_selection_list = new FieldList(selection_list);
	    if (treeInfo.getSearchOnTextMode()) 
		temp_key_selected_list = new FieldList(key_selected_list);
	    expandedPanelOperations();
	    recordVisibleSelections();
            int temp_row = y / cellSize;
	    startSbVPosition = sbVPosition;
	    // End of the visible range, in absolute rows, clamped to viewCount.
	    endOfVisualRange  = (sbVPosition + (viewHeight / cellSize)) ;
	    if (endOfVisualRange > viewCount) 
		endOfVisualRange = viewCount;
	    
	    // Absolute row of the press: the row within the view plus the scroll offset.
	    // changeSelectionsOverDragRange compares rows against this marker.
	    startPositionMarker = ((y)/cellSize) + sbVPosition ; 
	    if (temp_row > numberOfVisibleFields - 1) 
		{
		    return;
		}
	    int temp_change_dfn = visibleDFNs[temp_row];
	    int temp_depth = visibleDepths[temp_row];
	    startPositionDFN = temp_change_dfn;
	    // Square toggle box centred half a cell left of the row's indent. With cellSize 16, depth
	    // 2 and clickSize 8, XXX = 32-8-4 = 20, and for view row 3 YYY = 3*16+4 = 52. y has
	    // already had borderInset taken off, but x has not.
	    int XXX = (cellSize * temp_depth) - (cellSize/2) - (clickSize/2);
	    int YYY = ((startPositionMarker - sbVPosition) * cellSize) + (clickSize/2);
	    Rectangle area = new Rectangle(XXX, YYY, clickSize, clickSize);
	    if (area.contains(x, y) && isVisibleFieldAParent(temp_change_dfn)) 
		mouseDownInToggleBox = true;
	    else 
		{
		    // A press outside the toggle box flips only a field that is in selection_list, and
		    // that flip marks the start row.
		    if (selection_list.contains(temp_change_dfn)) 
			changeApparentSelection(temp_change_dfn);
		}
	}


    /** Prepares the expanded panel when a drag starts by clearing the dragging list. */
    void expandedPanelOperations() 
	{
	    clearDraggingList();
	}
    
     /** This method is used to initialize the dragging list. */
    void clearDraggingList() 
	{
	    int fieldcount = dimension.countFields();
	    // Empties the list by removing the whole range of field numbers from 0 to one less than
	    // the field count.
	    dragging_list.remove(0, fieldcount-1);
	}
    
    /** This method is used to draw temporary visual changes of 
        selections   into selection_list and key_selected_list */
    void updateDraggingSelections() 
	{ 
	    // Commits the drag by making the temporary lists the live ones here and in the main tree
	    // view, then redraws the main tree.
	    selection_list = temp_selection_list;
	    if (treeInfo.getSearchOnTextMode()) 
		{
		    key_selected_list = temp_key_selected_list;
		    drawVisibleFields(key_selected_list);
		} else 
		    drawVisibleFields(selection_list);
	    fieldPickerContainer.tree_view.selection_list = selection_list;
	    if (treeInfo.getSearchOnTextMode()) 
		fieldPickerContainer.tree_view.key_selected_list = key_selected_list;
	    fieldPickerContainer.tree_view.drawTree();
	}
    
    
    /** This method used for change visual changes from drag selection
    interval to opposite boolean value or original value */
    void changeSelectionsOverDragRange(int dfn, int temp_row, int temp_visibleDFN_position) 
	{
	    // Only fields in selection_list take part in a drag.
	    if (!selection_list.contains(dfn))
		return;
	    
	    // Dragging down flips rows after the start row up to and including the current row, and
	    // restores all others. For example, with start 5 and current 8, rows 6 to 8 are flipped
	    // and row 9 is restored. Dragging up does the same in the other direction.
	    if (currentPositionMarker > startPositionMarker) 
		{
		    if (temp_row > startPositionMarker && temp_row <= currentPositionMarker) 
			drawToOppositeSelection(dfn, temp_visibleDFN_position);
		    else 
			drawToOriginalSelection(dfn, temp_visibleDFN_position);
		} else if (currentPositionMarker < startPositionMarker) 
		    {
			if (temp_row < startPositionMarker && temp_row >= currentPositionMarker) 
			    drawToOppositeSelection(dfn, temp_visibleDFN_position);
			else 
			    drawToOriginalSelection(dfn, temp_visibleDFN_position);
		    } else 
			{
			    // When the pointer is back on the start row, every other row that is still flipped
			    // is restored and taken out of dragging_list.
			    if (dfn != startPositionDFN)
				{
				    boolean original = ((Boolean)visibleOriginalSelections.elementAt(temp_visibleDFN_position)).booleanValue();
				    boolean changed = ((Boolean)visibleChangedSelections.elementAt(temp_visibleDFN_position)).booleanValue();
				    if (original != changed) {
 					dragging_list.remove(dfn);
					changeApparentSelection(dfn);
					visibleChangedSelections.setElementAt(new Boolean(original), temp_visibleDFN_position);
				    }
				}
			}
	}
    
    
    /** This method is used to draw all the changed visual selections to opposite boolean*/ 
    void drawToOppositeSelection(int dfn, int temp_visibleDFN_position) 
	{
	    // visibleOriginalSelections and visibleChangedSelections are indexed by the row's visible
	    // position. A row is flipped only while both values match, so repeated drag events over
	    // the same row toggle it once.
	    boolean original = ((Boolean)visibleOriginalSelections.elementAt(temp_visibleDFN_position)).booleanValue();
	    boolean changed = ((Boolean)visibleChangedSelections.elementAt(temp_visibleDFN_position)).booleanValue();

	    if (original==changed) {
		
		updateDraggingList(dfn);
		changeApparentSelection(dfn);
		visibleChangedSelections.setElementAt(new Boolean(!original), temp_visibleDFN_position);
	    }
	}
    
    /** This method is used to draw all the changed visual selections to original boolean*/ 
    void drawToOriginalSelection(int dfn, int temp_visibleDFN_position) 
	{
	    boolean original = ((Boolean)visibleOriginalSelections.elementAt(temp_visibleDFN_position)).booleanValue();
	    boolean changed = ((Boolean)visibleChangedSelections.elementAt(temp_visibleDFN_position)).booleanValue();
	    // Restores only rows that are flipped at this moment. updateDraggingList toggles
	    // membership, so this takes the row back out of dragging_list.
	    if (original!=changed) 
		{
		    updateDraggingList(dfn);
		    changeApparentSelection(dfn);
		    visibleChangedSelections.setElementAt(new Boolean(original), temp_visibleDFN_position);
		}
	}
    
    /** If dfn is included dragging_list dfn is removed from the dragging list and vice versa */
    void updateDraggingList(int dfn) 
	{
	    if (dragging_list.contains(dfn))
		dragging_list.remove(dfn);
	    else
		dragging_list.add(dfn);
	}
    
    
    /** If dfn is included in temp_selection_list dfn is removed from the list for temp_selection_list
        Example: temp_list = temp_list - visible_set_list
	If dfn is in subsetFieldList and isn't in temp_selection_list
	dfn is added to that list
	Example: temp_list = temp_list + visible_set_list 
	*/
    void changeApparentSelection(int dfn) 
	{
	    // A field outside a non-null subset list is never changed.
	    if (subsetFieldList != null && ((subsetFieldList != null) && (!subsetFieldList.contains(dfn)))) 
		return;
	    // In search mode only fields that match the key can change, and the temporary key
	    // selection moves together with the temporary selection. In both modes a change is applied
	    // only to fields selected in the main tree; the row is repainted in every case.
	    if (treeInfo.getSearchOnTextMode()) 
		{
		    if (key_match_list.contains(dfn)) 
			{
			    if (temp_selection_list.contains(dfn)) 
				{
				    if (fieldPickerContainer.tree_view.selection_list.contains(dfn)) 
					{
					    unsetTempNodeSelected(dfn);
					    temp_key_selected_list.remove(dfn);
					} 
				    changeVisibleSearchDragNodes(dfn);
				} else 
				    {
					if (fieldPickerContainer.tree_view.selection_list.contains(dfn)) 
					    {
						setTempNodeSelected(dfn);
						temp_key_selected_list.add(dfn);
					    }
					changeVisibleSearchDragNodes(dfn);
				    }
			}
		} else 
		    {
			if (temp_selection_list.contains(dfn)) 
			    {
				if (fieldPickerContainer.tree_view.selection_list.contains(dfn)) 
				    unsetTempNodeSelected(dfn);
				
				changeVisibleDragNodes(dfn);
			    } else 
				{
				    if (fieldPickerContainer.tree_view.selection_list.contains(dfn)) 
					setTempNodeSelected(dfn);
				    
				    changeVisibleDragNodes(dfn);
				}
		    }
	}
    
  
    /** This method is used to draw visual selection change in 
        within visualRange/temp_selection_list */
    void changeVisibleDragNodes(int dfn) 
	{
	    int depth_x;
	    int depth_y;
	    int text_x;
	    int text_y;
	    Color pp = null;
	    Color bb = null;

	    // Scans only the rows that are filled, so a field that is scrolled out of view is not
	    // repainted.
	    for (int i = 0; (i < visibleDFNs.length && i < numberOfVisibleFields); i++) 
		{
		    if (visibleDFNs[i] == dfn) 
			{
			    // The x position allows for horizontal scrolling through sbHPosition, unlike the
			    // depth_x values passed to the draw*Text methods.
			    depth_x = (visibleDepths[i] - sbHPosition) * cellSize + cellSize + textInset;
			    depth_y = (i*cellSize) + borderInset;
			    text_x = depth_x;
			    text_y = depth_y;
			    
			    // Rows flipped by the drag, and the start row, use the highlight colours. Other
			    // rows are in the foreground colour when the main tree has them selected, and
			    // greyed otherwise.
			    if (dragging_list.contains(dfn) ||
				dfn == startPositionDFN) 
				{
				    pp = getFgHilite();
				    bb = getBgHilite();
				} else if (fieldPickerContainer.tree_view.selection_list.contains(dfn)) {
				    pp = getForeground();
				    bb = getBackground();
				} else 
				    {
					pp = Color.lightGray;
					bb = getBackground();
				    }
			    g1.setColor(bb);
                            g1.fillRect(text_x - 1, text_y +1, fm.stringWidth(getFieldName(dfn)) + 4, cellSize - 1);
			    g1.setColor(pp);
			    g1.drawString(getFieldName(dfn), text_x, text_y + cellSize - textBaseLine);
			    // Each repaint goes to the offscreen image and is then copied to the screen at
			    // once, so the change shows during the drag.
			    getGraphics().drawImage(im1, 0, 0, this);
			}
		}
	}
    
    
 /** This method is used to draw visual selection change in 
        within visualRange/temp_selection_list */
    void changeVisibleSearchDragNodes(int dfn) 
	{
	    int depth_x;
	    int depth_y;
	    int text_x;
	    int text_y;
	    Color pp = null;
	    Color bb = null;

	    for (int i = 0; (i < visibleDFNs.length && i < numberOfVisibleFields); i++) 
		{
		    if (visibleDFNs[i] == dfn) 
			{
			    depth_x = (visibleDepths[i] - sbHPosition) * cellSize + cellSize + textInset;
			    depth_y = (i*cellSize) + borderInset;
			    text_x = depth_x ;
			    text_y = depth_y;
			    
			    if (dragging_list.contains(dfn) ||
				dfn == startPositionDFN) 
				{
				    pp = getFgHilite();
				    bb = getBgHilite();
				} else if (temp_key_selected_list.contains(dfn)) 
				    {
					pp = getForeground();
					bb = getBackground();
				    } else 
					{
					    pp = Color.lightGray;
					    bb = getBackground();
					}
			    g1.setColor(bb);
                            g1.fillRect(text_x - 1 , text_y +1, fm.stringWidth(getFieldName(dfn)) + 4 , cellSize - 1);
			    g1.setColor(pp);
			    g1.drawString(getFieldName(dfn), text_x, text_y + cellSize - textBaseLine);
			    getGraphics().drawImage(im1, 0, 0, this);
			}
		}
	}
    
    /** This method draws text of Field and select color of name in Tree 
        This method checks subsetFieldList */
    int drawApparentNodeText(int dfn, int depth_x, int y, boolean hilite) {
	// When a subset list exists, drawing goes through the subset painter, which greys any field
	// outside the subset.
	if (subsetFieldList != null) 
	    return drawSubTreeApparentNodeText(dfn, depth_x, y, hilite);
	Color pp = null;
	Color bb = null;
	int text_x = depth_x * cellSize + cellSize + textInset;
	// && binds tighter than ||, so any field in dragging_list is highlighted, but the start row
	// only when it is also in selection_list.
	if (dragging_list.contains(dfn) ||
	    dfn == startPositionDFN && selection_list.contains(dfn)) {
	    pp = getFgHilite();
	    bb = getBgHilite();
	} else if (fieldPickerContainer.tree_view.selection_list.contains(dfn)) {
	    pp = getForeground();
	    bb = getBackground();
	} else {
	    pp = Color.lightGray;
	    bb = getBackground();
	}
	if (hilite) 
	    {
		g1.setColor(bb);
		g1.fillRect(text_x - 1, y +1, fm.stringWidth(getFieldName(dfn)) + 4, cellSize - 1);
	    }
	g1.setColor(pp);
	g1.drawString(getFieldName(dfn), text_x, y + cellSize - textBaseLine);
	return (g1.getFontMetrics().stringWidth(getFieldName(dfn)) + text_x);
    }
    
    /** This method is used in drawApparentNodeText(int, int, int, boolean) for drawing
	only in subsetFieldList */
    int drawSubTreeApparentNodeText(int dfn, int depth_x, int y, boolean hilite) 
	{
	    Color pp = null;
	    Color bb = null;
	    int text_x = depth_x * cellSize + cellSize + textInset;
	    // Fields outside the subset are always greyed, whatever their selection state.
	    if (subsetFieldList.contains(dfn)) 
		{
		    if (dragging_list.contains(dfn) ||
			dfn == startPositionDFN && selection_list.contains(dfn)) 
			    {
				pp = getFgHilite();
				bb = getBgHilite();
			    } else if (fieldPickerContainer.tree_view.selection_list.contains(dfn)) 
				{
				    pp = getForeground();
				    bb = getBackground();
				} else 
				    {
					pp = Color.lightGray;
					bb = getBackground();
				    }
		} else 
		    {
			pp = Color.lightGray;
			bb = getBackground();
		    }
	    if (hilite) 
		{
		    g1.setColor(bb);
		    g1.fillRect(text_x - 1, y +1, fm.stringWidth(getFieldName(dfn)) + 4, cellSize - 1);
		}
	    g1.setColor(pp);
	    g1.drawString(getFieldName(dfn), text_x, y + cellSize - textBaseLine);
	    return (g1.getFontMetrics().stringWidth(getFieldName(dfn)) + text_x);
	}
    
    /** This method used in search mode */
    int drawApparentSearchNodeText(int dfn, int depth_x, int y, boolean hilite) 
	{
	    Color pp = null;
	    Color bb = null;
	    int text_x = depth_x * cellSize + cellSize + textInset;
	    // Besides being flipped or the start row, a highlighted field must also be selected and
	    // match the search key; a key match is also needed for the foreground colour.
	    if ((dragging_list.contains(dfn) || dfn == startPositionDFN)
		&& selection_list.contains(dfn) && key_match_list.contains(dfn)) 
		{
		    pp = getFgHilite();
		    bb = getBgHilite();
		} else if (fieldPickerContainer.tree_view.selection_list.contains(dfn) &&
		    key_match_list.contains(dfn)) 
		    {
			pp = getForeground();
			bb = getBackground();
		    } else {
			pp = Color.lightGray;
			bb = getBackground();
		    }
	    if (hilite) 
		{
		    g1.setColor(bb);
		    g1.fillRect(text_x - 1, y +1, fm.stringWidth(getFieldName(dfn)) + 4, cellSize - 1);
		}
	    g1.setColor(pp);
	    g1.drawString(getFieldName(dfn), text_x, y + cellSize - textBaseLine);
	    return (g1.getFontMetrics().stringWidth(getFieldName(dfn)) + text_x);
	}
    
   public void fieldDrawOrderChanged(FieldDrawOrderChangedEvent e) 
	{
	    // While holdRedraw is set, order changes are not shown. The scroll position is worked out
	    // before viewCount is refreshed, and forceRedraw makes the next paint redraw the whole
	    // view.
	    if (!holdRedraw) 
		{
		    sbVPosition = getNewScrollBarPosition();
		    viewCount = order.countToDraw();
		    forceRedraw = true;
		    repaint();
		}
	} 
}
