package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.cicomwrp.com.ITotallerNodeCOM;
import com.valvovel.img.query.rowset.CTotallerNode;
import com.valvovel.img.query.rowset.ITotallerNode;

/**
 * COM view of one node of a totaller tree; the child nodes cross COM as wrappers of the same kind.
 */
public final class CTotallerNodeCOMWrapper extends CCOMWrapperBase implements ITotallerNodeCOM
{
	public CTotallerNodeCOMWrapper(ITotallerNode node) {
		super(node);
	}

	public CTotallerNodeCOMWrapper() {
		super(new CTotallerNode());
	}

	public String get_Name() {
		return ((ITotallerNode) m_Object).getName();
	}

	public void put_Name(String name) {
		((ITotallerNode) m_Object).setName(name);
	}

	public int get_FirstRecordN() {
		return ((ITotallerNode) m_Object).getFirstRecordN();
	}

	public void put_FirstRecordN(int firstRecordN) {
		((ITotallerNode) m_Object).setFirstRecordN(firstRecordN);
	}

	public int get_RecordCount() {
		return ((ITotallerNode) m_Object).getRecordCount();
	}

	public void put_RecordCount(int recordCount) {
		((ITotallerNode) m_Object).setRecordCount(recordCount);
	}

	public int get_SubtotallerNodeCount() {
		return ((ITotallerNode) m_Object).getSubtotallerNodeCount();
	}

	public ITotallerNodeCOM get_SubtotallerNodes(int index) {
		return (ITotallerNodeCOM) NewCOMWrapper(((ITotallerNode) m_Object).getSubtotallerNodes(index));
	}

	public void put_SubtotallerNodes(int index, ITotallerNodeCOM node) {
		((ITotallerNode) m_Object).setSubtotallerNodes(index, (ITotallerNode) ((ICOMWrapperBase) node).getObject());
	}

	public void addSubtotallerNode(ITotallerNodeCOM node) {
		((ITotallerNode) m_Object).addSubtotallerNode((ITotallerNode) ((ICOMWrapperBase) node).getObject());
	}

	public void removeSubtotallerNode(ITotallerNodeCOM node) {
		((ITotallerNode) m_Object).removeSubtotallerNode((ITotallerNode) ((ICOMWrapperBase) node).getObject());
	}
}
