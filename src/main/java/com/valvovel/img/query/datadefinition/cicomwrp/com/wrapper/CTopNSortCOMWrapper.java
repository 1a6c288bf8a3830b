package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.CTopNSort;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.ITopNSort;
import com.valvovel.img.query.datadefinition.SortDirection;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IFieldCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.ITopNSortCOM;

/**
 * COM view of an ITopNSort; the discard flag crosses COM as 0 or 1.
 */
public final class CTopNSortCOMWrapper extends CCOMWrapperBase implements ITopNSortCOM
{
	public CTopNSortCOMWrapper(ITopNSort sort) {
		super(sort);
	}

	public CTopNSortCOMWrapper() {
		super(new CTopNSort());
	}

	public IFieldCOM get_SortField() {
		return (IFieldCOM) NewCOMWrapper(((ITopNSort) m_Object).getSortField());
	}

	public void put_SortField(IFieldCOM sortField) {
		((ITopNSort) m_Object).setSortField((IField) ((ICOMWrapperBase) sortField).getObject());
	}

	public int get_Direction() {
		return ((ITopNSort) m_Object).getDirection().value();
	}

	public void put_Direction(int direction) {
		((ITopNSort) m_Object).setDirection(SortDirection.from_int(direction));
	}

	public String get_NotInTopBottomName() {
		return ((ITopNSort) m_Object).getNotInTopBottomName();
	}

	public void put_NotInTopBottomName(String notInTopBottomName) {
		((ITopNSort) m_Object).setNotInTopBottomName(notInTopBottomName);
	}

	public int get_DiscardOthers() {
		return ((ITopNSort) m_Object).getDiscardOthers() ? 1 : 0;
	}

	public void put_DiscardOthers(int discardOthers) {
		((ITopNSort) m_Object).setDiscardOthers(discardOthers != 0);
	}

	public int get_NIndividualGroups() {
		return ((ITopNSort) m_Object).getNIndividualGroups();
	}

	public void put_NIndividualGroups(int nIndividualGroups) {
		((ITopNSort) m_Object).setNIndividualGroups(nIndividualGroups);
	}
}
