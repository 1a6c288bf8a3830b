/*
 * Keeps the check state of a multiple-selection field tree as sets of field numbers, and repaints
 * the affected rows. In normal mode every action works on selection_list. In search-on-text mode,
 * key_match_list holds the fields whose names match the wildcard search key, and key_selected_list
 * records which of those matches are selected, with each change mirrored into selection_list. When
 * subsetFieldList is non-null, each bulk action is limited to that subset, and fields outside it
 * are drawn light gray. A search runs on its own thread through run(), which rebuilds the match
 * and visibility lists and broadcasts SEARCH_COMPLETE unless the stop signal interrupts it.
 */
package com.valvovel.img.holos.fieldpicker;

import com.valvovel.img.holostools.util.HolosStringUtils;
import com.valvovel.img.occa.model.DimensionIterator;
import com.valvovel.img.occa.model.FieldList;
import com.valvovel.img.occa.model.StructureDimension;
import com.valvovel.img.occa.viewsupport.DrawOrderIterator;
import com.valvovel.img.occa.viewsupport.FieldDrawOrder;
import com.valvovel.img.occa.viewsupport.HierarchyDrawOrder;
import javax.swing.JComponent;

import java.awt.Color;
import java.util.Vector;

/**
 * Inherits its selection lists, drawing metrics, draw orders and the dimension from TreeView. Each
 * bulk public action changes the lists first and then calls drawTree() once at the end.
 */
public class TreeViewMultiple extends TreeView {

    /**
     * Names of fields made visible by a search or by expanding a branch, stored once per time they
     * were made visible, so a name can appear more than once. alterVisibleNodes uses that
     * repetition as a count when collapsing. It stays null until run() assigns it. It is
     * transient, so Java serialization skips it.
     */
    protected transient Vector visibleTextVector;

    /**
     * The search-selected list starts as a copy of handList, so fields already held are treated as
     * key-selected from the start.
     */
    public TreeViewMultiple(StructureDimension forest, FieldList handList,
            HolosTreeStateInfo treeInfo, 
            FieldDrawOrder order) {
        super(forest, handList, treeInfo, order);
        super.key_selected_list = new FieldList(handList);
    }

    /**
     * Here the search-selected list is seeded from subTreeFieldList rather than from handList.
     */
    public TreeViewMultiple(StructureDimension forest,
            FieldList subTreeFieldList, FieldList handList,
            HolosTreeStateInfo treeInfo, 
            FieldDrawOrder order) {
        super(forest, subTreeFieldList, handList, treeInfo, order);
        super.key_selected_list = new FieldList(subTreeFieldList);
    }
    
    /**
     * Toggles one field in response to a click and repaints only that row. Whether the field was
     * selected is read before the change, so the add or remove branch is chosen from its old
     * state.
     */
    void changeSelection(int nodeDfn) {
        if (super.treeInfo.getSearchOnTextMode()) {
            // In search mode a field that does not match the key cannot be toggled; the click is
            // ignored and nothing is repainted.
            if (super.key_match_list.contains(nodeDfn)) { 
                if (super.selection_list.contains(nodeDfn)) {
                    unsetSearchNodeSelected(nodeDfn);
                    checkSearchVisibleNodes(nodeDfn);
                } else {
                    setSearchNodeSelected(nodeDfn);
                    checkSearchVisibleNodes(nodeDfn);
                }
            }
        } else {
            if (super.selection_list.contains(nodeDfn)) {
                unsetNodeSelected(nodeDfn);
                checkVisibleNodes(nodeDfn);
            } else {
                setNodeSelected(nodeDfn);
                checkVisibleNodes(nodeDfn);
            }
        }
    }
    
    void setNodeSelected(int y) {
        super.selection_list.add(y);
    }
    
    void unsetNodeSelected(int y) {
        super.selection_list.remove(y);
    }
    
    /**
     * Search-mode selection writes to both lists, so the field counts as selected and as a
     * selected match. unsetSearchNodeSelected undoes both together.
     */
    void setSearchNodeSelected(int y) {
        super.selection_list.add(y);
        super.key_selected_list.add(y);
    }
    
    void unsetSearchNodeSelected(int y) {
        super.selection_list.remove(y);
        super.key_selected_list.remove(y);
    }
    
    /**
     * Repaints a field's label in place after a normal-mode toggle. It scans the visible rows for
     * the field, paints into g1, then draws im1 onto the component's current Graphics. A field
     * with no visible row is not drawn, and the loop stops at the first row that matches.
     */
    void checkVisibleNodes(int nodeDfn) {
        for(int x = 0; x < visibleDFNs.length; x++) {           
            if(visibleDFNs[x] == nodeDfn) {
                // The label sits one cell to the right of its depth indent, and the row index
                // gives the top. With cellSize 16, textInset 2 and depth 2, xpos is 2*16+16+2 =
                // 50. With borderInset 4 at row 3, ypos is 3*16+4 = 52.
                int xpos = visibleDepths[x] * cellSize + cellSize + textInset;
                int ypos = x*cellSize + borderInset;
                Color fg = getForeground();
                Color bg = getBackground();
                
                // In checkbox mode a selected field keeps the normal colours.
                if(selection_list.contains(nodeDfn) && !checkboxes) {
                    fg = getFgHilite();
                    bg = getBgHilite();
                }
                // The background rectangle is painted first, starting one pixel left of the text
                // and one below the row top. It is 4 pixels wider than the name and cellSize-1
                // tall, so that it covers both a previous highlight and a previous plain label.
                g1.setColor(bg);
                g1.fillRect(xpos -1, ypos +1, fm.stringWidth(getFieldName(nodeDfn)) + 4, cellSize -1);
                g1.setColor(fg);
                g1.drawString(getFieldName(nodeDfn), xpos, ypos + cellSize - textBaseLine);
                ((JComponent) this).getGraphics().drawImage(im1, 0,0,this);
                break;
            }
        }
    }
    
    /**
     * The search-mode counterpart of checkVisibleNodes, using the same row lookup, geometry and
     * blit. Only the colour rule differs.
     */
    void checkSearchVisibleNodes(int nodeDfn) {
        for(int x = 0; x < visibleDFNs.length; x++) {           
            if(visibleDFNs[x] == nodeDfn) {
                int xpos = visibleDepths[x] * cellSize + cellSize + textInset;
                int ypos = x*cellSize + borderInset;
                Color fg;
                Color bg;
                
                // There are three colour states. A selected match is highlighted. An unselected
                // match uses the normal foreground. A field that does not match is grayed, always
                // on the normal background.
                if(key_selected_list.contains(nodeDfn)) {
                    fg = getFgHilite();
                    bg = getBgHilite();
                } else {
                    if(key_match_list.contains(nodeDfn)) {
                        fg = getForeground();
                    } else {
                        fg = Color.lightGray;
                    }
                    bg = getBackground();
                }                
                g1.setColor(bg);
                g1.fillRect(xpos -1, ypos +1, fm.stringWidth(getFieldName(nodeDfn)) + 4, cellSize -1);
                g1.setColor(fg);
                g1.drawString(getFieldName(nodeDfn), xpos, ypos + cellSize - textBaseLine);
                ((JComponent) this).getGraphics().drawImage(im1, 0,0,this);
                break;
            }
        }
    }
    
    /**
     * Only fields that are parents in the visible tree can be expanded or collapsed. The order is
     * cast to HierarchyDrawOrder, so this works only while a hierarchical order is in use. The
     * scroll iterator is then validated so the row positions reflect the new expansion state.
     */
    void toggleNode(int dfn) {
        if(isVisibleFieldAParent(dfn)) {
            if(((HierarchyDrawOrder)order).isExpanded(dfn)) { 
                ((HierarchyDrawOrder)order).collapse(dfn);
            } else {
                ((HierarchyDrawOrder)order).expand(dfn); 
            }
            ((DrawOrderIterator)scrollFieldIterator).validate();
        }
    }
    
    /**
     * Chooses one of four painters from two flags, the drag state and search mode, and returns the
     * label's right edge in pixels. Here y is the field number, and dfn is the row's top pixel.
     */
    int drawFieldText(int y, int depth, int dfn) {
        int totalWidth;
        // While a drag is in progress, the highlight flag comes from the temporary drag selection
        // instead of the committed lists. This lets the painter show the selection the drag would
        // produce.
        if(!dragInProgress) {
            if(treeInfo.getSearchOnTextMode()) {
                totalWidth = drawSearchNodeText(y, depth, dfn, key_selected_list.contains(y));
            } else {
                totalWidth = drawNodeText(y, depth, dfn, selection_list.contains(y));
            }
        } else {
            if(treeInfo.getSearchOnTextMode()) {
                totalWidth = drawApparentSearchNodeText(y, depth, dfn, temp_selection_list.contains(y));
            } else {
                totalWidth = drawApparentNodeText(y, depth, dfn, temp_selection_list.contains(y));
            }
        }
        return totalWidth;
    }
   
    /**
     * Paints one normal-mode label. Despite their names, y is the field number (passed to
     * getFieldName and the lists) and dfn is the vertical pixel position of the row.
     */
    int drawNodeText(int y, int depth, int dfn, boolean drawHilite) {
        // With a subset active, painting is delegated so that fields outside the subset are
        // grayed.
        if (subsetFieldList != null)
            return drawSubTreeNodeText(y, depth, dfn, drawHilite);
        int xpos = depth * cellSize + cellSize + textInset;
        Color fg = getForeground();
        Color bg = getBackground();
        
        // The colours depend on selection_list. The drawHilite flag passed in decides only whether
        // a background rectangle is painted at all.
        if(super.selection_list.contains(y) && !super.checkboxes) {
            fg = getFgHilite();
            bg = getBgHilite();
        }
        if(drawHilite) {
            g1.setColor(bg);
            g1.fillRect(xpos -1, dfn + 1, fm.stringWidth(getFieldName(y)) + 4, cellSize -1);
        } 
        
        g1.setColor(fg);
        g1.drawString(getFieldName(y), xpos, dfn + cellSize - textBaseLine);
        
        // Returns xpos plus the name's width, measured with g1's font metrics, which is the
        // label's right edge. For example, xpos 50 and a width of 40 give 90.
        int totalWidth = g1.getFontMetrics().stringWidth(getFieldName(y)) + xpos;
        return totalWidth;
    }

    /**
     * Subset variant of drawNodeText. A field inside the subset follows the normal rule. A field
     * outside it is drawn light gray on the normal background and never gets highlight colours,
     * even if selected.
     */
    int drawSubTreeNodeText(int y, int depth, int dfn, boolean drawHilite) {
        int xpos = depth * cellSize + cellSize + textInset;
        Color fg;
        Color bg;
        
        // Membership in the subset is checked first, so a selected field outside the subset still
        // draws as gray text.
        if ( subsetFieldList.contains(y) ) {
            fg = getForeground();
            bg = getBackground();
            if ( super.selection_list.contains(y) && !super.checkboxes ) {
                fg = getFgHilite();
                bg = getBgHilite();
            }
        } else {
            fg =  Color.lightGray;
            bg = getBackground();
        }
        
        if (drawHilite) {
            g1.setColor(bg);
            g1.fillRect(xpos -1, dfn + 1, fm.stringWidth(getFieldName(y)) + 4, cellSize -1);
        } 
        
        g1.setColor(fg);        
        g1.drawString(getFieldName(y), xpos, dfn + cellSize - textBaseLine);
        
        int totalWidth = g1.getFontMetrics().stringWidth(getFieldName(y)) + xpos;
        return totalWidth;
    }
    
    /**
     * Paints one search-mode label, coloured by key_selected_list and key_match_list. It has the
     * same geometry and return value as drawNodeText.
     */
    int drawSearchNodeText(int y, int depth, int dfn, boolean drawHilite) {
        if (subsetFieldList != null)
            return drawSubTreeSearchNodeText(y, depth, dfn, drawHilite);
        int xpos = depth * cellSize + cellSize + textInset;
        Color fg;
        Color bg;
        
        // Being a selected match takes priority over plain matching. A field in both lists is
        // highlighted.
        if(super.key_selected_list.contains(y)) {
            fg = getFgHilite();
            bg = getBgHilite();
        } else {
            if(super.key_match_list.contains(y)) {
                fg = getForeground();
            } else {
                fg = Color.lightGray;
            }
            bg = getBackground();
        }                
        if(drawHilite) {
            g1.setColor(bg);
            g1.fillRect(xpos -1, dfn + 1, fm.stringWidth(getFieldName(y)) + 4, cellSize -1);
        }       
        
        g1.setColor(fg);
        g1.drawString(getFieldName(y), xpos, dfn + cellSize - textBaseLine);
        int totalWidth = g1.getFontMetrics().stringWidth(getFieldName(y)) + xpos;
        return totalWidth;
    }

    /**
     * Subset variant of drawSearchNodeText. Fields outside the subset are grayed whatever their
     * match or selection state, and fields inside it get the three-state search colouring.
     */
    int drawSubTreeSearchNodeText(int y, int depth, int dfn, boolean drawHilite) {
        int xpos = depth * cellSize + cellSize + textInset;
        Color fg;
        Color bg;
        
        // The subset test wraps the whole search rule, so a matching field outside the subset
        // cannot be highlighted.
        if ( subsetFieldList.contains(y) ) {
            if ( super.key_selected_list.contains(y) ) {
                fg = getFgHilite();
                bg = getBgHilite();
            } else { 
                if ( super.key_match_list.contains(y) ) {
                    fg = getForeground();
                } else {
                    fg = Color.lightGray;
                }
                bg = getBackground();
            }
        } else {
            fg = Color.lightGray;
            bg = getBackground();
        }
                        
        if (drawHilite) {
            g1.setColor(bg);
            g1.fillRect(xpos -1, dfn + 1, fm.stringWidth(getFieldName(y)) + 4, cellSize -1);
        }
       
        g1.setColor(fg);
        g1.drawString(getFieldName(y), xpos, dfn + cellSize - textBaseLine);
        int totalWidth = g1.getFontMetrics().stringWidth(getFieldName(y)) + xpos;
        return totalWidth;
    }
    
    /**
     * Paints a normal-mode label during a drag. Colours come from temp_selection_list, so the
     * selection the drag would produce is shown before it is committed.
     */
    int drawApparentNodeText(int y, int depth, int dfn, boolean drawHilite) {
        if (subsetFieldList != null)
            return drawSubTreeApparentNodeText(y, depth, dfn, drawHilite);
        int xpos = depth * cellSize + cellSize + textInset;
        Color fg = getForeground();
        Color bg = getBackground();
        
        // Same rule as drawNodeText, except that temp_selection_list replaces selection_list.
        if(super.temp_selection_list.contains(y) && !super.checkboxes) {
            fg = getFgHilite();
            bg = getBgHilite();
        }
        if(drawHilite) {
            g1.setColor(bg);
            g1.fillRect(xpos -1, dfn + 1, fm.stringWidth(getFieldName(y)) + 4, cellSize -1);
        } 
        
        g1.setColor(fg);
        g1.drawString(getFieldName(y), xpos, dfn + cellSize - textBaseLine);
        int totalWidth = g1.getFontMetrics().stringWidth(getFieldName(y)) + xpos;
        return totalWidth;
    }

    /**
     * Subset variant used during a drag. Fields outside the subset are grayed, and fields inside
     * it are highlighted if they are in temp_selection_list and the tree is not in checkbox mode.
     */
    int drawSubTreeApparentNodeText(int y, int depth, int dfn, boolean drawHilite) {
        int xpos = depth * cellSize + cellSize + textInset;
        Color fg;
        Color bg;
        if ( subsetFieldList.contains(y) ) {
            fg = getForeground();
            bg = getBackground();
            if(super.temp_selection_list.contains(y) && !super.checkboxes) {
                fg = getFgHilite();
                bg = getBgHilite();
            }
        } else {
            fg =  Color.lightGray;
            bg = getBackground();
        }
        
        if (drawHilite) {
            g1.setColor(bg);
            g1.fillRect(xpos -1, dfn + 1, fm.stringWidth(getFieldName(y)) + 4, cellSize -1);
        }
        g1.setColor(fg);
        g1.drawString(getFieldName(y), xpos, dfn + cellSize - textBaseLine);
        int totalWidth = g1.getFontMetrics().stringWidth(getFieldName(y)) + xpos;
        return totalWidth;
    }
   
    /**
     * Paints a search-mode label during a drag, highlighting fields in temp_key_selected_list.
     * Unlike the other painters, it does not branch on subsetFieldList, so subset membership does
     * not affect its colours.
     */
    int drawApparentSearchNodeText(int y, int depth, int dfn, boolean drawHilite) {
        int xpos = depth * cellSize + cellSize + textInset;
        Color fg;
        Color bg;
        if(super.temp_key_selected_list.contains(y)) {
            fg = getFgHilite();
            bg = getBgHilite();
        } else {
            if(super.key_match_list.contains(y)) {
                fg = getForeground();
            } else {
                fg = Color.lightGray;
            }
            bg = getBackground();
        }                
        if(drawHilite) {
            g1.setColor(bg);
            g1.fillRect(xpos -1, dfn + 1, fm.stringWidth(getFieldName(y)) + 4, cellSize -1);
        }       
        
        g1.setColor(fg);
        g1.drawString(getFieldName(y), xpos, dfn + cellSize - textBaseLine);
        
        int totalWidth = g1.getFontMetrics().stringWidth(getFieldName(y)) + xpos;
        return totalWidth;
    }

    /**
     * Flat search: tests every field name against the wildcard key without walking the hierarchy,
     * so only the matches themselves become visible and their ancestors are not added. The
     * gathered name array's index is used as the field number. A raised stop signal, checked
     * before gathering, on each pass, before recording a match and after the loop, ends the search
     * with SearchKeyException.
     */
    void findVisibleFlatNodes() throws SearchKeyException {
        String searchKey = treeInfo.getSearchKey().toString();
        FieldNameGatherer fieldGat = new FieldNameGatherer(dimension, 
            (treeInfo.getNameTypeState() == HolosTreeStateInfo.LONG));
     
        if(!getStopSignal()) {
            String[] fields = fieldGat.gatherFieldNames();
            try {
                // The loop yields every 500 fields so that other threads, including the one
                // raising the stop signal, get time during long searches.
                for(int x = 0; x < fields.length; x++) {
                    if(getStopSignal()) {
                        throw new SearchKeyException();
                    }
                    // let other threads run during long searches
                    if(x%500 == 0)
                        Thread.yield();

                    // With a subset active, fields outside it are never recorded as matches, even
                    // if their names match.
                    boolean inSubTree = true;
                    if(subsetFieldList != null && !subsetFieldList.contains(x)) {
                        inSubTree = false;
                    }

                    if(inSubTree && HolosStringUtils.stringMatchWildcard(fields[x], searchKey)) {
                        if(getStopSignal()) {
                            throw new SearchKeyException();
                        }

                        key_match_list.add(x);
                        visibility_list.add(x);
                        // A match that is already selected is also marked key-selected. This keeps
                        // selections made before the search visible as highlighted matches.
                        if(selection_list.contains(x)) {
                            key_selected_list.add(x);
                        }
                    }
                }
                if(getStopSignal()) {
                    throw new SearchKeyException();
                }
            } catch ( SearchKeyException e ) {
                throw e;
            }
        } else {
            throw new SearchKeyException();
        }
    }
   
    /**
     * Hierarchical search: walks the dimension depth-first and records each matching field as a
     * match. It then calls makePathVisible so the match and, in hierarchical tree state, its
     * ancestors become visible. The loop ends when the walk returns -1 or the stop signal is
     * raised, and a raised signal turns into SearchKeyException.
     */
    void findVisibleNodes() throws SearchKeyException {
        int dfn = -1;
        String searchKey = treeInfo.getSearchKey().toString();
        FieldNameGatherer fieldGat = new FieldNameGatherer(dimension, 
            (treeInfo.getNameTypeState() == HolosTreeStateInfo.LONG));
                
        if(getStopSignal())
            throw new SearchKeyException();
        
        String[] fields = fieldGat.gatherFieldNames();
        DimensionIterator dimIter = dimension.newIterator();
        dfn = dimIter.nextDepthFirst();
        try {
            while(dfn != -1 && !getStopSignal()) {
                // Here the yield is keyed to field number 0, 500, 1000 and so on reached during
                // the walk, rather than to a loop counter.
                if(dfn%500 == 0)
                    Thread.yield();          
                
                boolean inSubTree = true;
                if(subsetFieldList != null && !subsetFieldList.contains(dfn)) {
                    inSubTree = false;
                }

                if(inSubTree && HolosStringUtils.stringMatchWildcard(fields[dfn], searchKey)) {
                    key_match_list.add(dfn);
                    // A clone is passed because makePathVisible climbs with parent(). Climbing the
                    // walk's own iterator would move it, and nextDepthFirst would then continue
                    // from the wrong place.
                    makePathVisible((DimensionIterator)dimIter.clone(), fields);
                    if(selection_list.contains(dfn))
                        key_selected_list.add(dfn);
                }
                dfn = dimIter.nextDepthFirst();
            }
            if(getStopSignal()) {
                throw new SearchKeyException();
            }
        } catch ( SearchKeyException e ) {
            throw e;
        }
    }
    
    /**
     * Adds the iterator's current field to visibility_list, and in hierarchical tree state also
     * every ancestor reached by repeated parent() calls until -1. The iterator is consumed by the
     * climb, so callers pass a copy. It throws SearchKeyException if the stop signal interrupts
     * the climb.
     */
    void makePathVisible (DimensionIterator pathIter, String[] fields) 
            throws SearchKeyException {    
        int tempDFN = pathIter.current();            
        if(tempDFN != -1)
            visibility_list.add(tempDFN);
        // Only in hierarchical state is the name recorded in visibleTextVector and the path made
        // visible. In other states just the field itself is added.
        if(treeInfo.getTreeState() == HolosTreeStateInfo.HIERARCHICAL) {
            visibleTextVector.addElement(fields[tempDFN]);
            tempDFN = pathIter.parent();
            while(tempDFN != -1 && !getStopSignal()) {
                visibility_list.add(tempDFN);
                tempDFN = pathIter.parent();
            }
            if(getStopSignal())
                throw new SearchKeyException();
        }
    }
    
    /**
     * Finds the field by walking depth-first from the start. If it has children, the visibility of
     * its descendants is updated for an expand or a collapse. If the field is never found, the
     * walk ends at -1 and firstChild() is called from that end state.
     */
    void changeVisibleNodes(int dfn, boolean expandBr) {
        DimensionIterator dimIter = dimension.newIterator();
        int currentDFN = dimIter.nextDepthFirst();
        while(currentDFN != -1) {
            if(currentDFN == dfn)
                break;
            currentDFN = dimIter.nextDepthFirst();
        }
        // firstChild() moves the iterator onto the first child, and the clone starts
        // alterVisibleNodes at that child.
        if(dimIter.firstChild() != -1) {
            alterVisibleNodes(expandBr, (DimensionIterator)dimIter.clone());
        }
    }
    
    /**
     * Recursively updates the search-visibility of the iterator's field, its expanded descendants
     * and its following siblings. Expanding adds each matching name and field. Collapsing removes
     * one copy of the name and hides the field only when no other copy of that name remains.
     */
    void alterVisibleNodes(boolean expandBranch, DimensionIterator dimIter) {
        int currentDFN = dimIter.current();
        // A field outside an active subset is skipped together with its children, but its later
        // siblings are still processed by the sibling step below.
        if(subsetFieldList == null || (subsetFieldList != null && subsetFieldList.contains(currentDFN))) {
            if(expandBranch) {
                if(HolosStringUtils.stringMatchWildcard(getFieldName(currentDFN), treeInfo.getSearchKey().toString())) {
                    visibleTextVector.addElement(getFieldName(currentDFN));
                    visibility_list.add(currentDFN);
                }
            } else {
                //Collapse
                if(HolosStringUtils.stringMatchWildcard(getFieldName(currentDFN), treeInfo.getSearchKey().toString())) {
                    // removeElement drops only the first equal name. If "Sales" had been added
                    // twice, one copy remains after this call, contains() is still true, and the
                    // field stays in visibility_list.
                    visibleTextVector.removeElement(getFieldName(currentDFN));
                    if(!visibleTextVector.contains(getFieldName(currentDFN))) {
                        visibility_list.remove(currentDFN);
                    }
                }
            }
            // Recursion descends only into parents that HierarchyDrawOrder reports as expanded, so
            // collapsed branches keep their visibility state. A child iterator is cloned so this
            // iterator stays on the current field for the sibling step.
            if(dimIter.isAParent() && ((HierarchyDrawOrder)order).isExpanded(currentDFN)) {
                DimensionIterator childIter = (DimensionIterator)dimIter.clone();
                childIter.firstChild();
                alterVisibleNodes(expandBranch, childIter);
            }
        }
        // Each sibling is handled by a further recursive call on a clone, so the stack depth grows
        // with the number of siblings as well as with tree depth.
        if(dimIter.nextSibling() != -1) {
            alterVisibleNodes(expandBranch, (DimensionIterator)dimIter.clone());
        }
    }
    
    /**
     * Both this and expandField cast the order to HierarchyDrawOrder, so they require a
     * hierarchical order to be in use.
     */
    void collapseField(int dfn) {
        ((HierarchyDrawOrder)order).collapse(dfn);
        
    }
    
    void expandField(int dfn) {
        ((HierarchyDrawOrder)order).expand(dfn);             
    }

    /**
     * Deselects fields and redraws. In search mode only fields that are both key-selected and
     * currently visible are cleared, so selections hidden by the current key survive. With a
     * subset active, clearSubTree applies the same rules only inside the subset.
     */
    public void clearTree() {
        if (subsetFieldList != null) {
            clearSubTree();
            return;
        }
        int fields = dimension.countFields();
        if(treeInfo.getSearchOnTextMode()) {
            for(int x = 0; x < fields; x++) {
                if(key_selected_list.contains(x) && visibility_list.contains(x)) {
                    selection_list.remove(x);
                    key_selected_list.remove(x);
                }
            }
        } else {
            // Outside search mode the whole range of field numbers from 0 to fields-1 is removed
            // in one call.
            selection_list.remove(0, fields -1);
        }
        drawTree();
    }

    /**
     * Subset version of clearTree. Each field number is tested one at a time, because a single
     * range call would also clear fields outside the subset.
     */
    void clearSubTree() {
        int fields = dimension.countFields();
        if(treeInfo.getSearchOnTextMode()) {
            for(int x = 0; x < fields; x++) {
                if ( subsetFieldList.contains(x) &&
                        key_selected_list.contains(x) && visibility_list.contains(x)) {
                    selection_list.remove(x);
                    key_selected_list.remove(x);
                }
            }
        } else {                   
            for(int x = 0; x < fields; x++) {
                if ( subsetFieldList.contains(x) ) {
                    selection_list.remove(x);
                }
            }
        }
        drawTree();
    }

    /**
     * Selects fields and redraws. In search mode it selects each visible field whose name matches
     * the key and marks it key-selected too. Outside search mode it selects every field, and with
     * a subset it delegates to fillSubTree.
     */
    public void fillTree() {
        if (subsetFieldList != null) {
            fillSubTree();
            return;
        }
        int fields = dimension.countFields();
        // The key is matched again here instead of reading key_match_list. A field must be visible
        // and its name must match the current key to be selected.
        if(treeInfo.getSearchOnTextMode()) {
            for(int x = 0; x < fields; x++) {
                if(visibility_list.contains(x) && 
                        HolosStringUtils.stringMatchWildcard(getFieldName(x), treeInfo.getSearchKey().toString()))  {
                    selection_list.add(x);
                    key_selected_list.add(x);
                }
            }
        } else {
            // Outside search mode every field number from 0 to fields-1 is added at once.
            selection_list.add(0, fields -1);
        }
        drawTree();
    }

    /**
     * Subset version of fillTree. Fields are tested one at a time, so only members of
     * subsetFieldList are added.
     */
    void fillSubTree() {
        int fields = dimension.countFields();
        if (treeInfo.getSearchOnTextMode()) {
            for (int x = 0; x < fields; x++) {
                if ( subsetFieldList.contains(x) && visibility_list.contains(x) && 
                        HolosStringUtils.stringMatchWildcard(getFieldName(x), treeInfo.getSearchKey().toString()))  {
                    selection_list.add(x);
                    key_selected_list.add(x);
                }
            }
        } else {
            for(int x = 0; x < fields; x++) {
                if ( subsetFieldList.contains(x) ) {
                    selection_list.add(x);
                }
            }
        }
        drawTree();
    }

    /**
     * Inverts the selection of every field and redraws. In search mode only matching fields are
     * flipped, and each flip moves both lists together.
     */
    public void toggleSelections() {
        if (subsetFieldList != null) {
            toggleSubTreeSelections();
            return;
        }
        int maxDFN = dimension.countFields();
        for(int x = 0; x < maxDFN; x++) {
            // The mode is checked for each field inside the loop, but it does not change during
            // the loop, so each call follows one branch throughout.
            if(treeInfo.getSearchOnTextMode()) {
                if(key_match_list.contains(x)) {
                    if(key_selected_list.contains(x)) {
                        selection_list.remove(x);
                        key_selected_list.remove(x);
                    } else {
                        selection_list.add(x);
                        key_selected_list.add(x);
                    }
                }
            } else {
                if(selection_list.contains(x)) {
                    selection_list.remove(x);
                } else {
                    selection_list.add(x);
                }
            }
        }
        drawTree();
    } 
    // supports toggleSelections() when a subset field list is set
    void toggleSubTreeSelections() {
        // Same inversion as toggleSelections, but fields outside the subset are left untouched in
        // both modes.
        int maxDFN = dimension.countFields();
        for(int x = 0; x < maxDFN; x++) {
            if ( subsetFieldList.contains(x) ) {
                if(treeInfo.getSearchOnTextMode()) {
                    if(key_match_list.contains(x)) {
                        if(key_selected_list.contains(x)) {
                            selection_list.remove(x);
                            key_selected_list.remove(x);
                        } else {
                            selection_list.add(x);
                            key_selected_list.add(x);
                        }
                    }
                } else {
                    if (selection_list.contains(x)) {
                        selection_list.remove(x);
                    } else {
                        selection_list.add(x);
                    }
                }
            }
        }
        drawTree();
    }

    /**
     * Adds the top-level fields to the selection and redraws. Nothing is removed first, so any
     * existing selection is kept. The variant is chosen from search mode and from whether a subset
     * is active.
     */
    public void selectTopFields() {
        if (treeInfo.getSearchOnTextMode()) {
            if (subsetFieldList != null) {
                highlightSearchSubTreeTopFields();
            } else {
                highlightSearchTopFields();
            }
        } else {
            if (subsetFieldList != null) {
                highlightSubTreeTopFields();
            } else {
                highlightTopFields();
            }
        }
        drawTree();
    }

    /**
     * nextDepthFirst lands on the first field, and each nextSibling call then steps across that
     * field's siblings until -1. Only the top level is visited.
     */
    void highlightTopFields() {
        DimensionIterator dimIter = dimension.newIterator();
        int dfn = dimIter.nextDepthFirst();
        while ( dfn != -1 ) {
            selection_list.add(dfn);
            dfn = dimIter.nextSibling();
        }
    }
    
    void highlightSubTreeTopFields() {
        DimensionIterator dimIter = dimension.newIterator();
        int dfn = dimIter.nextDepthFirst();
        while ( dfn != -1 ) {
            if ( subsetFieldList.contains(dfn) ) {
                selection_list.add(dfn);
            }
            dfn = dimIter.nextSibling();
        }
    }

    /**
     * In search mode a top-level field is selected only if it is currently visible, and it is
     * added to both lists.
     */
    void highlightSearchTopFields() {
        DimensionIterator dimIter = dimension.newIterator();
        int dfn = dimIter.nextDepthFirst();
        while( dfn != -1 ) {
            if(visibility_list.contains(dfn)) {
                key_selected_list.add(dfn);
                selection_list.add(dfn);
            }
            dfn = dimIter.nextSibling();
        }
    }
    
    void highlightSearchSubTreeTopFields() {
        DimensionIterator dimIter = dimension.newIterator();
        int dfn = dimIter.nextDepthFirst();
        while ( dfn != -1 ) {
            if ( subsetFieldList.contains(dfn) && visibility_list.contains(dfn)) {
                key_selected_list.add(dfn);
                selection_list.add(dfn);
            }
            dfn = dimIter.nextSibling();
        }
    }

    /**
     * Adds every leaf field, one with no children, to the selection and redraws, keeping any
     * existing selection.
     */
    public void selectBaseFields() {
        if (treeInfo.getSearchOnTextMode()) {
            if (subsetFieldList != null) {
                highlightSearchSubTreeBaseFields();
            } else {
                highlightSearchBaseFields();
            }
        } else {
            if (subsetFieldList != null) {
                highlightSubTreeBaseFields();
            } else {
                highlightBaseFields();
            }
        }
        drawTree();
    }

    /**
     * A full depth-first walk. isAParent() refers to the field the iterator is on, so it picks out
     * the leaves.
     */
    void highlightBaseFields() {
        DimensionIterator dimIter = dimension.newIterator();
        int dfn = dimIter.nextDepthFirst();
        while ( dfn != -1 ) {
            if ( !dimIter.isAParent() ) {
                selection_list.add(dfn);
            }
            dfn = dimIter.nextDepthFirst();
        }
    }
    
    void highlightSubTreeBaseFields() {
        DimensionIterator dimIter = dimension.newIterator();
        int dfn = dimIter.nextDepthFirst();
        while ( dfn != -1 ) {
            if ( subsetFieldList.contains(dfn) && !dimIter.isAParent() ) {
                selection_list.add(dfn);
            }
            dfn = dimIter.nextDepthFirst();
        }
    }

    /**
     * The search variant selects leaves whose names match the key. It does not check
     * visibility_list, unlike the top-field search variant.
     */
    void highlightSearchBaseFields() {
        DimensionIterator dimIter = dimension.newIterator();
        int dfn = dimIter.nextDepthFirst();
        while( dfn != -1 ) {
            if ( !dimIter.isAParent() && 
                    HolosStringUtils.stringMatchWildcard(getFieldName(dfn), treeInfo.getSearchKey().toString())) {
                selection_list.add(dfn);
                key_selected_list.add(dfn);
            }
            dfn = dimIter.nextDepthFirst();
        }
    }
      
    void highlightSearchSubTreeBaseFields() {
        DimensionIterator dimIter = dimension.newIterator();
        int dfn = dimIter.nextDepthFirst();
        while( dfn != -1 ) {
            if ( subsetFieldList.contains(dfn) && !dimIter.isAParent() && 
                    HolosStringUtils.stringMatchWildcard(getFieldName(dfn), treeInfo.getSearchKey().toString())) {
                selection_list.add(dfn);
                key_selected_list.add(dfn);
            }
            dfn = dimIter.nextDepthFirst();
        }
    }
    
    /**
     * Adds the direct children of each selected parent to the selection and redraws. Nothing
     * happens if the selection is empty.
     */
    public void selectChildFields() {
        if(selection_list.countItems() == 0)
            return;
        
        // A snapshot is taken so that children added during this pass are not treated as selected
        // parents. If A is selected and its child B is a parent, B is added but B's children are
        // not.
        FieldList currentSelectionList = new FieldList(selection_list);
        if(treeInfo.getSearchOnTextMode()) {
            if (subsetFieldList != null) {
                highlightSearchSubTreeChildFields(currentSelectionList);
            } else {
                highlightSearchChildFields(currentSelectionList);
            }
        } else {            
            if (subsetFieldList != null) {
                highlightSubTreeChildFields(currentSelectionList);
            } else {
                highlightChildFields(currentSelectionList);
            }
        }
        drawTree();
    }
    
    /**
     * For each selected parent, the iterator steps to its first child and across the siblings,
     * selecting each one. It then climbs back to the parent, so the outer depth-first walk
     * continues from there into the children.
     */
    private void highlightChildFields(FieldList currentSelectionList) {
        DimensionIterator dimIter = dimension.newIterator();
        int dfn = dimIter.nextDepthFirst();
        while(dfn != -1) {
            // The test reads the snapshot but adds to the live selection_list, which keeps the
            // result to one level of children.
            if(currentSelectionList.contains(dfn) && dimIter.isAParent()) {
                dfn = dimIter.nextDepthFirst();
                while(dfn != -1) {
                    selection_list.add(dfn);
                    dfn = dimIter.nextSibling();
                }
                // The value returned by parent() is not needed; the call only repositions the
                // iterator.
                dimIter.parent();
            }
            dfn = dimIter.nextDepthFirst();
        }
    }
    
    private void highlightSubTreeChildFields(FieldList currentSelectionList) {
        DimensionIterator dimIter = dimension.newIterator();
        int dfn = dimIter.nextDepthFirst();
        while ( dfn != -1 ) {
            if ( subsetFieldList.contains(dfn) && 
                    currentSelectionList.contains(dfn) && dimIter.isAParent()) {
                dfn = dimIter.nextDepthFirst();
                while(dfn != -1) {
                    if ( subsetFieldList.contains(dfn) ) {
                        selection_list.add(dfn);
                    }
                    dfn = dimIter.nextSibling();
                }
                dimIter.parent();
            }
            dfn = dimIter.nextDepthFirst();
        }
    }
  
    /**
     * Search variant: only parents that are both in the snapshot and key-selected have their
     * children added. Every child joins selection_list, but only visible children become
     * key-selected.
     */
    private void highlightSearchChildFields(FieldList currentSelectionList) {
        DimensionIterator dimIter = dimension.newIterator();
        int dfn = dimIter.nextDepthFirst();
        while(dfn != -1) {
            // A parent that is selected but not a selected match is skipped, so only
            // search-selected parents extend the selection.
            if(currentSelectionList.contains(dfn) && key_selected_list.contains(dfn) && dimIter.isAParent()) {
                dfn = dimIter.nextDepthFirst();
                while(dfn != -1) {
                    if(visibility_list.contains(dfn)) {
                        key_selected_list.add(dfn);
                    }
                    selection_list.add(dfn);
                    dfn = dimIter.nextSibling();
                }
                dimIter.parent();
            }
            dfn = dimIter.nextDepthFirst();
        }
    }
    
    private void highlightSearchSubTreeChildFields(FieldList currentSelectionList) {
        DimensionIterator dimIter = dimension.newIterator();
        int dfn = dimIter.nextDepthFirst();
        while(dfn != -1) {
            if( subsetFieldList.contains(dfn) && 
                    currentSelectionList.contains(dfn) && key_selected_list.contains(dfn) && dimIter.isAParent()) {
                dfn = dimIter.nextDepthFirst();
                while(dfn != -1) {
                    if ( subsetFieldList.contains(dfn) ) {
                        if(visibility_list.contains(dfn)) {
                            key_selected_list.add(dfn);
                        }
                        selection_list.add(dfn);
                    }
                    dfn = dimIter.nextSibling();
                }
                dimIter.parent();
            }
            dfn = dimIter.nextDepthFirst();
        }
    }
    
    /**
     * Adds the parent of each selected field to the selection and redraws. Nothing happens if the
     * selection is empty.
     */
    public void selectParentFields() {
        if(selection_list.countItems() == 0)
            return;
        
        if(treeInfo.getSearchOnTextMode()) {
            if (subsetFieldList != null) {
                highlightSearchSubTreeParentFields();
            } else {
                highlightSearchParentFields();
            }
        } else {
            if (subsetFieldList != null) {
                highlightSubTreeParentFields();
            } else {
                highlightParentFields();
            }
        } 
        
        drawTree();
    }
   
    /**
     * Uses the live selection_list with no snapshot. In a depth-first walk a parent is visited
     * before its children, so a parent added here has already been passed and is not pushed
     * further up in the same call.
     */
    private void highlightParentFields() {
        DimensionIterator dimIter = dimension.newIterator();
        int dfn = dimIter.nextDepthFirst();
        while(dfn != -1) {
            // Fields at depth 1 or less are skipped, since they have no parent to select.
            if(dimIter.depth() <= 1) {
                dfn = dimIter.nextDepthFirst();
                continue;
            }    
            // After climbing to the parent, the iterator steps down again and forward depth-first
            // until it is back on the original field. This restores the walk's position so the
            // next nextDepthFirst continues after that field.
            if(selection_list.contains(dfn)) {
                int tempDFN = dfn;
                dfn = dimIter.parent();
                if(dfn != -1) {
                    selection_list.add(dfn);
                    // walk back down to the field we came from
                    dfn = dimIter.firstChild();
                    // The loop relies on tempDFN being reached from the parent's first child
                    // through depth-first steps, which holds because it is a descendant of that
                    // parent.
                    while(dfn != tempDFN) {
                        dfn = dimIter.nextDepthFirst();
                    }
                }
            }
            dfn = dimIter.nextDepthFirst();
        }
    }
    
    private void highlightSubTreeParentFields() {
        DimensionIterator dimIter = dimension.newIterator();
        int dfn = dimIter.nextDepthFirst();
        while ( dfn != -1 ) {
            if ( subsetFieldList.contains(dfn) ) {
                if(dimIter.depth() <= 1) {
                    dfn = dimIter.nextDepthFirst();
                    continue;
                }    
                if(selection_list.contains(dfn)) {
                    int tempDFN = dfn;
                    dfn = dimIter.parent();
                    if(dfn != -1) {
                        if ( subsetFieldList.contains(dfn) ) {
                            selection_list.add(dfn);
                        }
                        dfn = dimIter.firstChild();
                        while(dfn != tempDFN) {
                            dfn = dimIter.nextDepthFirst();
                        }
                    }
                }
            }
            dfn = dimIter.nextDepthFirst();
        }
    }
    
    /**
     * Search variant: a parent is added to both lists when any of its children is key-selected.
     * The parent's visibility and whether its name matches are not checked.
     */
    private void highlightSearchParentFields() {
        DimensionIterator dimIter = dimension.newIterator();
        int dfn = dimIter.nextDepthFirst();
        while(dfn != -1) {
            if(dimIter.depth() <= 1) {
                dfn = dimIter.nextDepthFirst();
                continue;
            }
            
            if(key_selected_list.contains(dfn)) {
                int tempDFN = dfn;
                dfn = dimIter.parent();
                if(dfn != -1) {
                    selection_list.add(dfn);    
                    key_selected_list.add(dfn);
                    dfn = dimIter.firstChild();
                    while(dfn != tempDFN) {
                        dfn = dimIter.nextDepthFirst();
                    }
                }
            }
            dfn = dimIter.nextDepthFirst();
        }
    }

    private void highlightSearchSubTreeParentFields() {
        DimensionIterator dimIter = dimension.newIterator();
        int dfn = dimIter.nextDepthFirst();
        while(dfn != -1) {
            if ( subsetFieldList.contains(dfn) ) {
                if(dimIter.depth() <= 1) {
                    dfn = dimIter.nextDepthFirst();
                    continue;
                }

                if(key_selected_list.contains(dfn)) {
                    int tempDFN = dfn;
                    dfn = dimIter.parent();
                    if(dfn != -1) {
                        if ( subsetFieldList.contains(dfn) ) {
                            selection_list.add(dfn);    
                            key_selected_list.add(dfn);
                        }
                        dfn = dimIter.firstChild();
                        while(dfn != tempDFN) {
                            dfn = dimIter.nextDepthFirst();
                        }
                    }
                }
            }
            dfn = dimIter.nextDepthFirst();
        }
    }
    
    /**
     * Replaces each selected parent with its children: a parent leaves the selection and its
     * direct children join it. Nothing happens if the selection is empty.
     */
    public void moveSelectionToChildren() {
        if(selection_list.countItems() == 0)
            return;
        
        // The snapshot decides which fields count as selected parents, so children added during
        // the pass are not themselves expanded in the same call.
        FieldList currentSelectionList = new FieldList(selection_list);
        // Starts as a copy and is then emptied, so it records only the fields added as children
        // during this pass.
        FieldList newSelectionList = new FieldList(selection_list);
        newSelectionList.remove(0, dimension.countFields() - 1);
        if(treeInfo.getSearchOnTextMode()) {
            if (subsetFieldList != null) {
                moveSubTreeHighlightingToSearchChildren(currentSelectionList, newSelectionList);
            } else {
                moveHighlightingToSearchChildren(currentSelectionList, newSelectionList);
            }
        } else {
            if (subsetFieldList != null) {
                moveSubTreeHighlightingToChildren(currentSelectionList, newSelectionList);
            } else {
                moveHighlightingToChildren(currentSelectionList, newSelectionList);
            }
        }
        drawTree();
    } 

    private void moveHighlightingToChildren(FieldList currentSelectionList, FieldList newSelectionList) {
        DimensionIterator dimIter = dimension.newIterator();
        int dfn = dimIter.nextDepthFirst();
        while(dfn != -1) {
            // A selected parent is removed unless it was itself added as a child earlier in this
            // pass. If A and its child B are both selected parents, A adds B, so B stays selected
            // when its own children are added.
            if(currentSelectionList.contains(dfn) && dimIter.isAParent()) {
                if (!newSelectionList.contains(dfn))
                    selection_list.remove(dfn);
                dfn = dimIter.nextDepthFirst();
                while(dfn != -1) {
                    selection_list.add(dfn);
                    newSelectionList.add(dfn);
                    dfn = dimIter.nextSibling();
                }
                dimIter.parent();
            }
            dfn = dimIter.nextDepthFirst();
        }
    }
    
    private void moveSubTreeHighlightingToChildren(FieldList currentSelectionList,  FieldList newSelectionList) {
        DimensionIterator dimIter = dimension.newIterator();
        int dfn = dimIter.nextDepthFirst();
        while ( dfn != -1 ) {
            if( subsetFieldList.contains(dfn) && 
                    currentSelectionList.contains(dfn) && dimIter.isAParent()) {
                if (!newSelectionList.contains(dfn))
                    selection_list.remove(dfn);
                dfn = dimIter.nextDepthFirst();
                while(dfn != -1) {
                    if ( subsetFieldList.contains(dfn) ) {
                        selection_list.add(dfn);
                        newSelectionList.add(dfn);
                    }
                    dfn = dimIter.nextSibling();
                }
                dimIter.parent();
            }
            dfn = dimIter.nextDepthFirst();
        }
    }
    
    /**
     * Search variant: only key-selected parents from the snapshot are moved. A parent leaves both
     * lists, and its children join selection_list and newSelectionList. Only visible children
     * become key-selected.
     */
    private void moveHighlightingToSearchChildren(FieldList currentSelectionList, FieldList newSelectionList) {
        DimensionIterator dimIter = dimension.newIterator();
        int dfn = dimIter.nextDepthFirst();
        while(dfn != -1) {
            if(currentSelectionList.contains(dfn) && key_selected_list.contains(dfn) && dimIter.isAParent()) {
                if (!newSelectionList.contains(dfn)) {
                    selection_list.remove(dfn);
                    key_selected_list.remove(dfn);
                }
                dfn = dimIter.nextDepthFirst();
                while(dfn != -1) {
                    selection_list.add(dfn);
                    newSelectionList.add(dfn);
                    if(visibility_list.contains(dfn)) {
                        key_selected_list.add(dfn);
                    }
                    dfn = dimIter.nextSibling();
                }
                dimIter.parent();
            }
            dfn = dimIter.nextDepthFirst();
        }
    }
    
    private void moveSubTreeHighlightingToSearchChildren(FieldList currentSelectionList, FieldList newSelectionList) {
        DimensionIterator dimIter = dimension.newIterator();
        int dfn = dimIter.nextDepthFirst();
        while(dfn != -1) {
            if( subsetFieldList.contains(dfn) && 
                    currentSelectionList.contains(dfn) && key_selected_list.contains(dfn) && dimIter.isAParent()) {
                if (!newSelectionList.contains(dfn)) {
                    selection_list.remove(dfn);
                    key_selected_list.remove(dfn);
                }
                dfn = dimIter.nextDepthFirst();
                while(dfn != -1) {
                    if ( subsetFieldList.contains(dfn) ) {
                        selection_list.add(dfn);
                        newSelectionList.add(dfn);
                        if(visibility_list.contains(dfn)) {
                            key_selected_list.add(dfn);
                        }
                    }
                    dfn = dimIter.nextSibling();
                }
                dimIter.parent();
            }
            dfn = dimIter.nextDepthFirst();
        }
    }   
    
    /**
     * Replaces each selected field with its parent. In search mode the snapshot is taken from
     * key_selected_list, so only selected matches move. Otherwise it is taken from selection_list.
     * Nothing happens if the selection is empty.
     */
    public void moveSelectionToParents() {
        if(selection_list.countItems() == 0)
            return;

        if(treeInfo.getSearchOnTextMode()) {
            // Using a snapshot means a parent added during the pass is not moved further up in the
            // same call.
            FieldList currentSelectionList = new FieldList(key_selected_list);
            if (subsetFieldList != null) {
                moveSubTreeHighlightingToSearchParents(currentSelectionList);
            } else {
                moveHighlightingToSearchParents(currentSelectionList);
            }
        } else {
            FieldList currentSelectionList = new FieldList(selection_list);
            if (subsetFieldList != null) {
                moveSubTreeHighlightingToParents(currentSelectionList);
            } else {
                moveHighlightingToParents(currentSelectionList);
            }
        }
        drawTree();
    }

    /**
     * Each snapshot field deeper than 1 is removed and its parent is added. For a parent A at
     * depth 2 and its child B, both selected, A is removed and its parent P is added, then B is
     * removed and A is added back. The result is P and A.
     */
    private void moveHighlightingToParents(FieldList currentSelectionList) {
        DimensionIterator dimIter = dimension.newIterator();
        int dfn  = dimIter.nextDepthFirst();
        while ( dfn != -1 ) {
            if ( dimIter.depth() <= 1 ) {
                dfn = dimIter.nextDepthFirst();
                continue;
            }
            // The snapshot still lists fields removed earlier in the pass, so the decision does
            // not depend on the changes made during the walk.
            if ( currentSelectionList.contains(dfn) ) {
                int tempDFN = dfn;
                selection_list.remove(dfn);
                dfn = dimIter.parent();
                if( dfn != -1) {
                    selection_list.add(dfn);
                    dfn = dimIter.firstChild();
                    while(dfn != tempDFN) {
                        dfn = dimIter.nextDepthFirst();
                    }
                }
            } 
            dfn = dimIter.nextDepthFirst();
        }
    }

    private void moveSubTreeHighlightingToParents(FieldList currentSelectionList) {
        DimensionIterator dimIter = dimension.newIterator();
        int dfn  = dimIter.nextDepthFirst();
        while ( dfn != -1 ) {
            if ( subsetFieldList.contains(dfn) ) {
                if ( dimIter.depth() <= 1 ) {
                    dfn = dimIter.nextDepthFirst();
                    continue;
                }
                if ( currentSelectionList.contains(dfn) ) {
                    int tempDFN = dfn;
                    selection_list.remove(dfn);
                    dfn = dimIter.parent();
                    if( dfn != -1) {
                        if ( subsetFieldList.contains(dfn) ) {
                            selection_list.add(dfn);
                        }
                        dfn = dimIter.firstChild();
                        while(dfn != tempDFN) {
                            dfn = dimIter.nextDepthFirst();
                        }
                    }
                }
            }
            dfn = dimIter.nextDepthFirst();
        }
    }

    /**
     * Search variant of moveHighlightingToParents. A moved field leaves both lists, its parent
     * joins selection_list, and the parent becomes key-selected only if it is visible.
     */
    private void moveHighlightingToSearchParents(FieldList currentSelectionList) {
        DimensionIterator dimIter = dimension.newIterator();
        int dfn  = dimIter.nextDepthFirst();
        while ( dfn != -1 ) {
            if ( dimIter.depth() <= 1 ) {    
                dfn = dimIter.nextDepthFirst();
                continue;
            }
            if ( currentSelectionList.contains(dfn) ) {
                int tempDFN = dfn;
                selection_list.remove(dfn);
                key_selected_list.remove(dfn);
                dfn = dimIter.parent();
                if( dfn != -1) {
                    selection_list.add(dfn);
                    // A parent that the search has hidden is still selected, but it is not marked
                    // as a selected match.
                    if(visibility_list.contains(dfn)) {
                        key_selected_list.add(dfn);
                    }
                    dfn = dimIter.firstChild();
                    while(dfn != tempDFN) {
                        dfn = dimIter.nextDepthFirst();
                    }
                }
            }
            dfn = dimIter.nextDepthFirst();
        }
    }

    private void moveSubTreeHighlightingToSearchParents(FieldList currentSelectionList) {
        DimensionIterator dimIter = dimension.newIterator();
        int dfn  = dimIter.nextDepthFirst();
        while ( dfn != -1 ) {
            if ( subsetFieldList.contains(dfn) ) {
                if ( dimIter.depth() <= 1 ) {
                    dfn = dimIter.nextDepthFirst();
                    continue;
                }
                if ( currentSelectionList.contains(dfn) ) {
                    int tempDFN = dfn;
                    selection_list.remove(dfn);
                    key_selected_list.remove(dfn);
                    dfn = dimIter.parent();
                    if( dfn != -1) {
                        if ( subsetFieldList.contains(dfn) ) {
                            selection_list.add(dfn);
                            if(visibility_list.contains(dfn)) {
                                key_selected_list.add(dfn);
                            }
                        }
                        dfn = dimIter.firstChild();
                        while(dfn != tempDFN) {
                            dfn = dimIter.nextDepthFirst();
                        }
                    }
                }
            }
            dfn = dimIter.nextDepthFirst();
        }
    }

    /**
     * Stores the typed text as the search key. An empty key resets the draw orders synchronously
     * to the filtered list of all fields. A non-empty key starts the background search, which runs
     * run().
     */
    public void selectNodesByTyping(String typedString) {
        treeInfo.setSearchKey(new StringBuffer(typedString));
        // An empty key ends filtering, so no search thread is started and no match lists are
        // rebuilt here.
        if(typedString.equals("")) {
            if(order instanceof FlatAlphabeticalDrawOrder) {
                ((FlatAlphabeticalDrawOrder)order).setSearchKey(typedString);
            } else {
                // Sorting is switched off while the key and field list are set, and switched back
                // on afterwards, so that both are in place before it sorts.
                if(alphaDrawOrder != null) {
                    alphaDrawOrder.setProceedWithSort(false);
                    alphaDrawOrder.setSearchKey(typedString);
                    alphaDrawOrder.setFieldList(filterFieldList(new FieldList(dimension)));
                    alphaDrawOrder.setProceedWithSort(true);
                }
            }
            FieldList filterList = filterFieldList(new FieldList(dimension));
            order.setFieldList(filterList);
            if(flatDrawOrder != null) {
                flatDrawOrder.setFieldList(new FieldList(filterList));
            }
            if(hierDrawOrder != null) {
                hierDrawOrder.setFieldList(new FieldList(filterList));
            }
        } else {
            // The search continues on another thread, so the match lists and draw order are
            // updated later, when run() finishes.
            startThread();
        }
    }
    
    /**
     * Empties key_selected_list by removing the range 0 to fields-1. If the stop signal is already
     * raised, it throws instead, so the search aborts before touching the list.
     */
    void clearKeySelectedList() throws SearchKeyException {
        if(!getStopSignal()) {
            int fields = dimension.countFields();
            key_selected_list.remove(0, fields-1);
        } else {
            throw new SearchKeyException();
        }
    }
    
    /**
     * Search thread body. It hides nodes, clears the key-selected and match lists, and starts a
     * new name vector. It then runs the flat search and installs the filtered visible fields as
     * the draw order's list before resetting the scrollbar. The order matters because each later
     * step reads lists that the earlier steps rebuilt.
     */
    public void run() {
        try {
            makeNodesInvisible();
            clearKeySelectedList();
            clearKeyMatchList();
            // A new vector is created for each search, with a starting capacity of 10 and growth
            // of 10. This discards names recorded by earlier searches or expansions.
            visibleTextVector = new Vector(10,10);
            // The flat search is used here, so only matching fields are made visible and their
            // ancestors are not added.
            findVisibleFlatNodes();
            if(order instanceof FlatAlphabeticalDrawOrder) {
                ((FlatAlphabeticalDrawOrder)order).setSearchKey(treeInfo.getSearchKey().toString());
            }
            order.setFieldList(filterFieldList(visibility_list));
            resetHorizontalScrollbar();
            broadcaster.broadcast(new SearchKeyEvent(this, SearchKeyEvent.SEARCH_COMPLETE));
        } catch (SearchKeyException e) {
            // Any stop raised during the steps above lands here. The order list is not replaced
            // and SEARCH_COMPLETE is not broadcast, and the stopped signal tells waiting code that
            // the thread has ended.
            setStoppedSignal(true);
        }
    }
    
}
