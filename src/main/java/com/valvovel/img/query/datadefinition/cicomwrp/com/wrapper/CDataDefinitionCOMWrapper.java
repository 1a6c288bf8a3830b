/*
 * Exposes a data definition's collections (result fields, formula fields, parameter fields, groups
 * and sorts), its record and group filters, and three boolean flags, each forwarding to the core
 * IDataDefinition in m_Object. Collections follow one pattern: a count, an indexed get_/put_ pair,
 * add and remove, and for some a find. Indices and arguments pass to the core untouched. Boolean
 * flags cross as int, going out as 1 or 0 and coming in with any nonzero value read as true. COM
 * arguments are unwrapped through ICOMWrapperBase.getObject(), and object results are rewrapped
 * through NewCOMWrapper.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.CDataDefinition;
import com.valvovel.img.query.datadefinition.IDataDefinition;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IFilter;
import com.valvovel.img.query.datadefinition.IFormulaField;
import com.valvovel.img.query.datadefinition.IGroup;
import com.valvovel.img.query.datadefinition.IParameterField;
import com.valvovel.img.query.datadefinition.ISort;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IDataDefinitionCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IFieldCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IFilterCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IFormulaFieldCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IGroupCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IParameterFieldCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.ISortCOM;

/**
* Wraps the com.valvovel.img.query.datadefinition.IDataDefinition
* interface.
* This COM wrapper wraps the core CI Query Services object implementation.
* It is merely a projection of that implementation.
*
* @see com.valvovel.img.query.datadefinition.IDataDefinition
*/
public final class CDataDefinitionCOMWrapper extends CCOMWrapperBase implements IDataDefinitionCOM
{
    /**
     * Only the core field unwrapped from argField is added. A field wrapper that is not an
     * ICOMWrapperBase fails the cast with ClassCastException.
     */
    public void addResultField(IFieldCOM argField)
    {
        ((IDataDefinition) m_Object).addResultField((IField)  ((ICOMWrapperBase) argField).getObject()
    );
    }


    public IFormulaFieldCOM findFormulaField(String argName)
    {
        // The name is passed through unchanged, so any matching rule, such as case sensitivity,
        // belongs to the core.
        return (IFormulaFieldCOM) NewCOMWrapper((((IDataDefinition) m_Object).findFormulaField(argName
    )));
    }


    public int /* boolean */ get_SaveDataWithDoc()
    {
        // The boolean becomes 1 for true and 0 for false; for example, a definition set to save
        // data reports 1.
        return (((IDataDefinition) m_Object).getSaveDataWithDoc() ? 1 : 0);
    }


    public IParameterFieldCOM get_ParameterFields(int argIndex)
    {
        // An out-of-range index is handled by the core's getParameterFields, not here.
        return (IParameterFieldCOM) NewCOMWrapper((((IDataDefinition) m_Object).getParameterFields(argIndex)));
    }


    /**
     * Passes argIndex and the unwrapped core field to setParameterFields. A null argField throws
     * NullPointerException before the core is called.
     */
    public void put_ParameterFields(int argIndex, IParameterFieldCOM argField)
    {
               ((IDataDefinition) m_Object).setParameterFields(argIndex, (IParameterField)  ((ICOMWrapperBase) argField).getObject()
    );
    }


    /**
     * The wrapper is unwrapped first, so removal works on the core sort, not on the wrapper
     * instance passed in.
     */
    public void removeSort(ISortCOM argSort)
    {
        ((IDataDefinition) m_Object).removeSort((ISort)  ((ICOMWrapperBase) argSort).getObject()
    );
    }


    public void addGroup(IGroupCOM argGroup)
    {
        ((IDataDefinition) m_Object).addGroup((IGroup)  ((ICOMWrapperBase) argGroup).getObject()
    );
    }


    public int get_FormulaFieldCount()
    {
        return ((IDataDefinition) m_Object).getFormulaFieldCount();
    }


    public IFieldCOM findResultField(String argName)
    {
        return (IFieldCOM) NewCOMWrapper((((IDataDefinition) m_Object).findResultField(argName
    )));
    }


    public void removeParameterField(IParameterFieldCOM argField)
    {
        ((IDataDefinition) m_Object).removeParameterField((IParameterField)  ((ICOMWrapperBase) argField).getObject()
    );
    }


    public void addFormulaField(IFormulaFieldCOM argField)
    {
        ((IDataDefinition) m_Object).addFormulaField((IFormulaField)  ((ICOMWrapperBase) argField).getObject()
    );
    }


    public ISortCOM get_Sorts(int argIndex)
    {
        return (ISortCOM) NewCOMWrapper((((IDataDefinition) m_Object).getSorts(argIndex)));
    }


    public void put_Sorts(int argIndex, ISortCOM argSort)
    {
               ((IDataDefinition) m_Object).setSorts(argIndex, (ISort)  ((ICOMWrapperBase) argSort).getObject()
    );
    }


    public IGroupCOM findGroup(IFieldCOM argField)
    {
        // The group is looked up by its field: the IFieldCOM is unwrapped, the core field goes to
        // findGroup, and the result is wrapped as IGroupCOM.
        return (IGroupCOM) NewCOMWrapper((((IDataDefinition) m_Object).findGroup((IField)  ((ICOMWrapperBase) argField).getObject()
        )));
    }


    public IFormulaFieldCOM get_FormulaFields(int argIndex)
    {
        return (IFormulaFieldCOM) NewCOMWrapper((((IDataDefinition) m_Object).getFormulaFields(argIndex)));
    }


    public void put_FormulaFields(int argIndex, IFormulaFieldCOM argField)
    {
               ((IDataDefinition) m_Object).setFormulaFields(argIndex, (IFormulaField)  ((ICOMWrapperBase) argField).getObject()
    );
    }


    public void removeResultField(IFieldCOM argField)
    {
        ((IDataDefinition) m_Object).removeResultField((IField)  ((ICOMWrapperBase) argField).getObject()
    );
    }


    public void addParameterField(IParameterFieldCOM argField)
    {
        ((IDataDefinition) m_Object).addParameterField((IParameterField)  ((ICOMWrapperBase) argField).getObject()
    );
    }


    public void removeGroup(IGroupCOM argGroup)
    {
        ((IDataDefinition) m_Object).removeGroup((IGroup)  ((ICOMWrapperBase) argGroup).getObject()
    );
    }


    public int get_ResultFieldCount()
    {
        return ((IDataDefinition) m_Object).getResultFieldCount();
    }


    public int get_GroupCount()
    {
        return ((IDataDefinition) m_Object).getGroupCount();
    }


    public int get_SortCount()
    {
        return ((IDataDefinition) m_Object).getSortCount();
    }

    public CDataDefinitionCOMWrapper(IDataDefinition argObject)
    {
        super(argObject);
    }


    /**
     * Starts from a new CDataDefinition rather than an existing core object.
     */
    public CDataDefinitionCOMWrapper()
    {
        super(new CDataDefinition());
    }


    public void addSort(ISortCOM argSort)
    {
        ((IDataDefinition) m_Object).addSort((ISort)  ((ICOMWrapperBase) argSort).getObject()
    );
    }


    public void removeFormulaField(IFormulaFieldCOM argField)
    {
        ((IDataDefinition) m_Object).removeFormulaField((IFormulaField)  ((ICOMWrapperBase) argField).getObject()
    );
    }


    public IFieldCOM get_ResultFields(int argIndex)
    {
        return (IFieldCOM) NewCOMWrapper((((IDataDefinition) m_Object).getResultFields(argIndex)));
    }


    public void put_ResultFields(int argIndex, IFieldCOM argField)
    {
               ((IDataDefinition) m_Object).setResultFields(argIndex, (IField)  ((ICOMWrapperBase) argField).getObject()
    );
    }


    public int /* boolean */ get_PushDownGroupBy()
    {
        // Uses the same 1/0 mapping as get_SaveDataWithDoc.
        return (((IDataDefinition) m_Object).getPushDownGroupBy() ? 1 : 0);
    }


    public int getGroupIndex(IGroupCOM argGroup)
    {
        // Looks up the index of the unwrapped core group and returns the core's int as given,
        // including whatever value the core uses when the group is absent.
        return ((IDataDefinition) m_Object).getGroupIndex((IGroup)  ((ICOMWrapperBase) argGroup).getObject()
    );
    }


    /**
     * Record and group filters are separate properties with their own getters and setters, and
     * each wraps or unwraps its IFilter independently.
     */
    public IFilterCOM get_RecordFilter()
    {
        return (IFilterCOM) NewCOMWrapper((((IDataDefinition) m_Object).getRecordFilter()));
    }


    public void put_RecordFilter(IFilterCOM argRecordFilter)
    {
               ((IDataDefinition) m_Object).setRecordFilter((IFilter)  ((ICOMWrapperBase) argRecordFilter).getObject()
    );
    }


    public IFilterCOM get_GroupFilter()
    {
        return (IFilterCOM) NewCOMWrapper((((IDataDefinition) m_Object).getGroupFilter()));
    }


    public void put_GroupFilter(IFilterCOM argGroupFilter)
    {
               ((IDataDefinition) m_Object).setGroupFilter((IFilter)  ((ICOMWrapperBase) argGroupFilter).getObject()
    );
    }


    /**
     * Any nonzero int sets true and zero sets false. For example, put_PushDownGroupBy(-1) stores
     * true, and a later get_PushDownGroupBy() returns 1, not -1.
     */
    public void put_PushDownGroupBy( int /* boolean */  argPushDownGroupBy)
    {
               ((IDataDefinition) m_Object).setPushDownGroupBy((argPushDownGroupBy != 0 ? true : false)
    );
    }


    public int get_ParameterFieldCount()
    {
        return ((IDataDefinition) m_Object).getParameterFieldCount();
    }


    public int /* boolean */ get_GroupContentView()
    {
        return (((IDataDefinition) m_Object).getGroupContentView() ? 1 : 0);
    }


    public void put_GroupContentView( int /* boolean */  argGroupContentView)
    {
               ((IDataDefinition) m_Object).setGroupContentView((argGroupContentView != 0 ? true : false)
    );
    }


    /**
     * Uses the same nonzero-is-true mapping as put_PushDownGroupBy.
     */
    public void put_SaveDataWithDoc( int /* boolean */  argSaveDataWithDoc)
    {
               ((IDataDefinition) m_Object).setSaveDataWithDoc((argSaveDataWithDoc != 0 ? true : false)
    );
    }


    /**
     * Gives indexed access to groups, which can also be reached by field through findGroup and
     * located through getGroupIndex.
     */
    public IGroupCOM get_Groups(int argIndex)
    {
        return (IGroupCOM) NewCOMWrapper((((IDataDefinition) m_Object).getGroups(argIndex)));
    }


    public void put_Groups(int argIndex, IGroupCOM argGroup)
    {
               ((IDataDefinition) m_Object).setGroups(argIndex, (IGroup)  ((ICOMWrapperBase) argGroup).getObject()
    );
    }
}
