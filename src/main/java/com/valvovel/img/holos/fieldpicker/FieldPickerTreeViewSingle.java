/*
 * A tree of fields inside a field picker, allowing one selection, whose every selection change
 * enables the container's OK button. An empty typed key resets the draw orders to the full
 * filtered field list and the count to num_fields/num_fields. Any other key starts a thread whose
 * run method hides non-matching nodes and shows the match count.
 */
package com.valvovel.img.holos.fieldpicker;

import com.valvovel.img.occa.model.FieldList;
import com.valvovel.img.occa.model.StructureDimension;
import com.valvovel.img.occa.viewsupport.FieldDrawOrder;

import java.awt.Component;
import java.awt.Dimension;

public class FieldPickerTreeViewSingle extends TreeViewSingle {
	
	private transient FieldPickerContainer fieldPickerContainer;

	public FieldPickerTreeViewSingle(StructureDimension dim, int sf,
			HolosTreeStateInfo hti, FieldPickerContainer fpc, FieldDrawOrder fdo) {

		super(dim, sf, hti, fdo);
		fieldPickerContainer = fpc;
	}
	
	public FieldPickerTreeViewSingle(StructureDimension dim, int sf,
			FieldList fl, HolosTreeStateInfo hti, FieldPickerContainer fpc, FieldDrawOrder fdo) {

		super(dim, sf, fl, hti, fdo);
		fieldPickerContainer = fpc;
	}

	/**
	 * Super runs first; the button is then enabled after every change and is never disabled in
	 * this class.
	 */
	void changeSelection(int selection) {
		super.changeSelection(selection);
		fieldPickerContainer.enableOkButton();
	}
	
	public void selectNodesByTyping(String key) {
		treeInfo.setSearchKey(new StringBuffer(key));
		if (key.equals("")) {
			if (order instanceof FlatAlphabeticalDrawOrder) 
				((FlatAlphabeticalDrawOrder) order).setSearchKey(key);
			else {
				if (alphaDrawOrder != null) {
					alphaDrawOrder.setProceedWithSort(false);
					alphaDrawOrder.setSearchKey(key);
					alphaDrawOrder.setFieldList(filterFieldList(new FieldList(dimension)));
					alphaDrawOrder.setProceedWithSort(true);
				}
			}
			
			FieldList fl = filterFieldList(new FieldList(dimension));
			order.setFieldList(fl);
			if (flatDrawOrder != null)
				flatDrawOrder.setFieldList(new FieldList(fl));
			if (hierDrawOrder != null)
				hierDrawOrder.setFieldList(new FieldList(fl));
			
			fieldPickerContainer.setFieldCount(
					fieldPickerContainer.num_fields + "/" + fieldPickerContainer.num_fields);
		}
		else startThread();
	}

	/**
	 * Always three quarters of the container's width, e.g. 800 gives 600, at full height.
	 */
	public Dimension getPreferredSize() {
		Dimension d = ((Component) fieldPickerContainer).getSize();
		return new Dimension(d.width * 3 / 4, d.height);
	}
	
	/**
	 * Unlike the multiple-selection view, this run shows no wait cursor and makes no second stop
	 * check. It also passes visibility_list to the order without filterFieldList.
	 */
	public void run() {
		if (getStopSignal() == false) {
			try {
				makeNodesInvisible();
				clearKeyMatchList();
				findVisibleNodes();
				if (order instanceof FlatAlphabeticalDrawOrder)
					((FlatAlphabeticalDrawOrder) order).setSearchKey(treeInfo.getSearchKey().toString());
				order.setFieldList(visibility_list);
								
				fieldPickerContainer.setFieldCount(
						key_match_list.countItems() + "/" + fieldPickerContainer.num_fields);
				sbHPosition = 0;
				sbH.setValue(0);
			}
			catch (TreeView.SearchKeyException sk) {
				setStoppedSignal(true);
			}
		}
	}
}
