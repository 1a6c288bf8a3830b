/*
 * Presents a database definition to COM. Its tables and table links are counted, indexed, addable
 * and removable collections, alongside its name, its SQL text, and lookups of tables and fields.
 * Each call forwards to the core IDatabase in m_Object. Object results are rewrapped via
 * NewCOMWrapper, and COM arguments are unwrapped through ICOMWrapperBase.getObject().
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.CDatabase;
import com.valvovel.img.query.datadefinition.IDatabase;
import com.valvovel.img.query.datadefinition.ITable;
import com.valvovel.img.query.datadefinition.ITableLink;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IDatabaseCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IFieldCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.ITableCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.ITableLinkCOM;

/**
* Wraps the com.valvovel.img.query.datadefinition.IDatabase
* interface.
* This COM wrapper wraps the core CI Query Services object implementation.
* It is merely a projection of that implementation.
*
* @see com.valvovel.img.query.datadefinition.IDatabase
*/
public final class CDatabaseCOMWrapper extends CCOMWrapperBase implements IDatabaseCOM
{
    /**
     * The SQL text is stored through setSQLText with no check here, and get_SQLText reads it back
     * from the core.
     */
    public void put_SQLText(String argSQLText)
    {
        ((IDatabase) m_Object).setSQLText(argSQLText);
    }


    public int get_TableLinkCount()
    {
        return ((IDatabase) m_Object).getTableLinkCount();
    }


    public int get_TableCount()
    {
        return ((IDatabase) m_Object).getTableCount();
    }

    public CDatabaseCOMWrapper(IDatabase argObject)
    {
        super(argObject);
    }


    public CDatabaseCOMWrapper()
    {
        super(new CDatabase());
    }


    /**
     * Only the core table inside argTable reaches removeTable. A null argTable throws
     * NullPointerException before the core is called.
     */
    public void removeTable(ITableCOM argTable)
    {
        ((IDatabase) m_Object).removeTable((ITable)  ((ICOMWrapperBase) argTable).getObject()
    );
    }


    public IFieldCOM findFieldByID(String argID)
    {
        // Maps onto the core's single-argument findField overload, which takes an ID, while
        // findField below uses the two-argument table-and-field overload. Both results come back
        // as IFieldCOM.
        return (IFieldCOM) NewCOMWrapper((((IDatabase) m_Object).findField(argID)));
    }


    public void removeTableLink(ITableLinkCOM argTableLink)
    {
        ((IDatabase) m_Object).removeTableLink((ITableLink)  ((ICOMWrapperBase) argTableLink).getObject()
    );
    }


    public void addTable(ITableCOM argTable)
    {
        ((IDatabase) m_Object).addTable((ITable)  ((ICOMWrapperBase) argTable).getObject()
    );
    }


    public IFieldCOM findField(String argTableName, String argFieldName)
    {
        // Both names go to the core unchanged, and any rule for matching them lies there.
        return (IFieldCOM) NewCOMWrapper((((IDatabase) m_Object).findField(argTableName, argFieldName
    )));
    }


    public ITableLinkCOM get_TableLinks(int argIndex)
    {
        // argIndex is passed to the core as is, so range handling belongs to the core.
        return (ITableLinkCOM) NewCOMWrapper((((IDatabase) m_Object).getTableLinks(argIndex)));
    }


    public void put_TableLinks(int argIndex, ITableLinkCOM argTableLink)
    {
               ((IDatabase) m_Object).setTableLinks(argIndex, (ITableLink)  ((ICOMWrapperBase) argTableLink).getObject()
    );
    }


    public String get_Name()
    {
        return ((IDatabase) m_Object).getName();
    }


    public void put_Name(String argName)
    {
        ((IDatabase) m_Object).setName(argName);
    }


    public ITableCOM get_Tables(int argIndex)
    {
        return (ITableCOM) NewCOMWrapper((((IDatabase) m_Object).getTables(argIndex)));
    }


    public void put_Tables(int argIndex, ITableCOM argTable)
    {
               ((IDatabase) m_Object).setTables(argIndex, (ITable)  ((ICOMWrapperBase) argTable).getObject()
    );
    }


    public void addTableLink(ITableLinkCOM argTableLink)
    {
        ((IDatabase) m_Object).addTableLink((ITableLink)  ((ICOMWrapperBase) argTableLink).getObject()
    );
    }


    public String get_SQLText()
    {
        return ((IDatabase) m_Object).getSQLText();
    }


    public ITableCOM findTable(String argName)
    {
        // Looks up a table by name in the core and wraps the result as ITableCOM.
        return (ITableCOM) NewCOMWrapper((((IDatabase) m_Object).findTable(argName)));
    }
}
