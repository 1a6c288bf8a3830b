/*
 * A single-selection variant of the field tree, where the one selected field number is held in
 * DFN. changeSelection accepts a new field only if it is in the optional subset and, in search
 * mode, in key_match_list, then repaints every visible row. Four draw methods choose text and
 * background colours from subset membership, search matches, the selection and whether checkboxes
 * are shown, and each returns the x just past the drawn name. selectNodesByTyping either resets
 * the draw orders for an empty key or starts a thread, and findVisibleNodes fills key_match_list
 * and visibility_list with the fields whose names match the key.
 */
package com.valvovel.img.holos.fieldpicker;

import com.valvovel.img.holostools.util.HolosStringUtils;
import com.valvovel.img.occa.model.FieldList;
import com.valvovel.img.occa.model.StructureDimension;
import com.valvovel.img.occa.viewsupport.FieldDrawOrder;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;

import java.awt.Color;

/**
 * Field picker tree view in which a single field is selected at a time.
 */
public class TreeViewSingle extends TreeView {

	public TreeViewSingle(StructureDimension d, int numFields, HolosTreeStateInfo firstBSIinfo, FieldDrawOrder o) {
		super(d, numFields, firstBSIinfo, o);	
	}

	public TreeViewSingle(StructureDimension d, int numFields, FieldList sub_field_list, HolosTreeStateInfo firstBSIinfo, FieldDrawOrder o) {
		super(d, numFields, sub_field_list, firstBSIinfo, o);	
	}

	void changeSelection(int dfn) {
		
		// A field outside the subset cannot be selected, so the call returns and DFN stays
		// unchanged.
		if (subsetFieldList != null)
			if (! subsetFieldList.contains(dfn))
				return;

		// In search mode only a field in key_match_list can become selected; otherwise nothing
		// changes and nothing is repainted.
		if (treeInfo.getSearchOnTextMode()) {
			if (key_match_list.contains(dfn)) {
				DFN = dfn;
				
				checkSearchVisibleNodes();
			}
		}
		else {
			DFN = dfn;
			checkVisibleNodes();
		}
	}

	void changeVisibleNodes(int node_index, boolean add) {
	}

	void checkVisibleNodes() {
		int y;
		// Rows come from visibleDFNs, bounded by both its length and numberOfVisibleFields. With
		// cellSize 16 and borderInset 2, row 3 is drawn at y 50.
		for (int i = 0; i < visibleDFNs.length && i < numberOfVisibleFields; i++) {
			y = (i*cellSize)+borderInset;
			
			// The row's depth is offset by the horizontal scroll position in depth units, because
			// drawNodeText multiplies the result by cellSize.
			int x = visibleDepths[i] - sbHPosition;
			drawNodeText(visibleDFNs[i], x, y, true);
		}
		
		// Rows are painted with g1, then im1 is copied to the component's graphics so the new
		// selection shows at once.
		getGraphics().drawImage(im1, 0, 0, this);
	}

	void checkSearchVisibleNodes() {
		int y;
		for (int i = 0; i < visibleDFNs.length && i < numberOfVisibleFields; i++) {
			y = (i*cellSize)+borderInset;
			
			int x = visibleDepths[i] - sbHPosition;
			drawSearchNodeText(visibleDFNs[i], x, y, true);
		}
		
		getGraphics().drawImage(im1, 0, 0, this);
	}

	/**
	* Draws the field name of a node, using search highlighting when in search mode.
	*/
	int drawFieldText(int dfn, int depth_x, int draw_y) {
		int draw_x;
		if (treeInfo.getSearchOnTextMode()) {
			// Only the selected field gets true here, so only its name's background is filled with
			// the row colour.
			draw_x = drawSearchNodeText(dfn, depth_x, draw_y, dfn == DFN);
		}
		else {
			draw_x = drawNodeText(dfn, depth_x, draw_y, dfn == DFN);
		}
		return draw_x;	
	}


	/**
	* Draws the field name of a node, with its checkbox if checkboxes are shown.
	*/
	int drawNodeText(int dfn, int depth_x, int draw_y, boolean highlight_check) {
		if (subsetFieldList != null)
			return drawSubTreeNodeText(dfn, depth_x, draw_y, highlight_check);
		int draw_x;
		Color color_fg, color_bg;

		// The name starts one cell past its indent, so depth 2 with cellSize 16 and textInset 4
		// gives x 52.
		draw_x = depth_x * cellSize + cellSize + textInset;
		
		if (checkboxes) {
			Icon checkBoxIcon;
			// With checkboxes the selection is shown by the ticked icon instead of highlight
			// colours, which is why the colour test below also needs !checkboxes.
			if (dfn == DFN)
				checkBoxIcon = new ImageIcon(imageBundle.getImage("checkbox"));
			else
				checkBoxIcon = new ImageIcon(imageBundle.getImage("box"));
			int image_x = (depth_x*cellSize) + imageInset;
			checkBoxIcon.paintIcon(this, g1, image_x, draw_y);
		}
		
		if (dfn == DFN && !checkboxes) {
			color_fg = getFgHilite();
			color_bg = getBgHilite();
		}
		else {
			color_fg = getForeground();
			color_bg = getBackground();
		}

		// checkVisibleNodes passes true for every row, so this fill also repaints a previously
		// selected row's background in the normal colour. The fill is four pixels wider than the
		// name and starts one pixel below the row top.
		if (highlight_check) {	
			g1.setColor(color_bg);	
			g1.fillRect(draw_x - 1, draw_y + 1, fm.stringWidth(getFieldName(dfn))+4, cellSize - 1);
		}

		g1.setColor(color_fg);
		g1.drawString(getFieldName(dfn), draw_x, draw_y + cellSize - textBaseLine);		
			
		// The width is measured with g1's font metrics, while the fill above uses fm.
		return g1.getFontMetrics().stringWidth(getFieldName(dfn)) + draw_x;
	}

	/**
	* Draws the field name of a node; fields outside the subset are drawn in light gray.
	*/
	int drawSubTreeNodeText(int dfn, int depth_x, int draw_y, boolean highlight_check) {
		int draw_x;
		Color color_fg, color_bg;

		draw_x = depth_x * cellSize + cellSize + textInset;

		// Subset fields get normal or highlight colours, while any other field is greyed and never
		// highlighted.
		if (subsetFieldList.contains(dfn)) {
			color_fg = getForeground();
			color_bg = getBackground();
			if (dfn == DFN && !checkboxes) {
				color_fg = getFgHilite();
				color_bg = getBgHilite();
			}
		} 
		else {
			color_fg = Color.lightGray;
			color_bg = getBackground();
		}

		if (highlight_check) {	
			g1.setColor(color_bg);	
			g1.fillRect(draw_x - 1, draw_y + 1, fm.stringWidth(getFieldName(dfn))+4, cellSize - 1);
		}

		g1.setColor(color_fg);
		g1.drawString(getFieldName(dfn), draw_x, draw_y + cellSize - textBaseLine);		
			
		return g1.getFontMetrics().stringWidth(getFieldName(dfn)) + draw_x;		
	}

	/**
	* Draws the field name of a node in search mode; fields not matching the key are drawn in light gray.
	*/
	int drawSearchNodeText(int dfn, int depth_x, int draw_y, boolean highlight_check) {
		if (subsetFieldList != null)
			return drawSubTreeSearchNodeText(dfn, depth_x, draw_y, highlight_check);
		int draw_x;
		Color color_fg, color_bg;

		draw_x = depth_x * cellSize + cellSize + textInset;
		
		// The selected field keeps its highlight even when its name does not match the key.
		if (dfn == DFN && !checkboxes) {
			color_fg = getFgHilite();
			color_bg = getBgHilite();
		}
		else {			
			// Other fields are drawn normally only if they match the key and are greyed otherwise.
			if (key_match_list.contains(dfn))
				color_fg = getForeground();
			else
				color_fg = Color.lightGray;
			color_bg = getBackground();
		}

		if (highlight_check) {	
			g1.setColor(color_bg);	
			g1.fillRect(draw_x - 1, draw_y + 1, fm.stringWidth(getFieldName(dfn))+4, cellSize - 1);
		}

		g1.setColor(color_fg);
		g1.drawString(getFieldName(dfn), draw_x, draw_y + cellSize - textBaseLine);		
			
		return g1.getFontMetrics().stringWidth(getFieldName(dfn)) + draw_x;
	}

	/**
	* Draws the field name of a node in search mode when a field subset is in use.
	*/
	int drawSubTreeSearchNodeText(int dfn, int depth_x, int draw_y, boolean highlight_check) {
		int draw_x;
		Color color_fg, color_bg;

		draw_x = depth_x * cellSize + cellSize + textInset;

		// Subset membership is tested first, so a field outside the subset is grey whether or not
		// it is selected or matches.
		if (subsetFieldList.contains(dfn)) {
			if (dfn == DFN && !checkboxes) {
				color_fg = getFgHilite();
				color_bg = getBgHilite();
			}
			else {			
				if (key_match_list.contains(dfn)) 
					color_fg = getForeground();
				else
					color_fg = Color.lightGray;
				color_bg = getBackground();
			}
		} 
		else {
			color_fg = Color.lightGray;
			color_bg = getBackground();
		}

		if (highlight_check) {	
			g1.setColor(color_bg);	
			g1.fillRect(draw_x - 1, draw_y + 1, fm.stringWidth(getFieldName(dfn))+4, cellSize - 1);		
		}

		g1.setColor(color_fg);
		g1.drawString(getFieldName(dfn), draw_x, draw_y + cellSize - textBaseLine);		

		return g1.getFontMetrics().stringWidth(getFieldName(dfn)) + draw_x;
	}


	/**
	* Select any nodes that match the searchKey typed in
	* @param key the key to search for.
	*/
	public void selectNodesByTyping(String key) {
		// The key is stored before branching because findVisibleNodes reads it back from treeInfo.
		treeInfo.setSearchKey(new StringBuffer(key));

		// An empty key ends the search: the alphabetical order gets the empty key, and every draw
		// order gets the dimension's full field list after filters.
		if (key.equals("")){
			if (order instanceof FlatAlphabeticalDrawOrder)
				((FlatAlphabeticalDrawOrder) order).setSearchKey(key);
			else if (alphaDrawOrder != null) {
				alphaDrawOrder.setProceedWithSort(false);
				alphaDrawOrder.setSearchKey(key);
				alphaDrawOrder.setFieldList(new FieldList(dimension));
				alphaDrawOrder.setProceedWithSort(true);
			}

			//build field list based on filters applied
			FieldList fl = new FieldList(dimension);
			fl = filterFieldList(fl);
			order.setFieldList(fl);

			if (flatDrawOrder != null) {
				// The flat and hierarchical orders each get a new FieldList built from fl, not the
				// instance given to order.
				flatDrawOrder.setFieldList(new FieldList(fl));
			}
			if (hierDrawOrder != null) {
				hierDrawOrder.setFieldList(new FieldList(fl));
			}
		}
		else { 
			// A non-empty key is handed to startThread rather than searched on this thread.
			startThread();
		}
	}

	/**
	* Loop through fields and hide those which do not match the search key
	*/
	void findVisibleNodes() throws SearchKeyException {	
		String key = treeInfo.getSearchKey().toString();
		FieldNameGatherer fng = new FieldNameGatherer(dimension, (treeInfo.getNameTypeState() == HolosTreeStateInfo.LONG));

		// The stop signal is checked before the scan and at each name. When it is set,
		// SearchKeyException ends the search, and the lists keep any matches found so far.
		if (!getStopSignal()) {
			String[] sa = fng.gatherFieldNames();
			
			// The index into sa is used as the field number, so the gathered names must be in
			// field-number order.
			for (int i = 0; i < sa.length; i++) {	
				if (getStopSignal())
					throw new SearchKeyException();
				
				// The scan yields at i = 0, 500, 1000 and so on, so a long search does not hold
				// the CPU.
				if (i % 500 == 0)
					Thread.yield();
				boolean is_in_subset = true;
				if (subsetFieldList != null)
					if (! subsetFieldList.contains(i))
						is_in_subset = false;
				if (is_in_subset && HolosStringUtils.stringMatchWildcard(sa[i], key)) {
					key_match_list.add(i);
					visibility_list.add(i);
				}
			}
		}
		else
			throw new SearchKeyException();		
	}
}
