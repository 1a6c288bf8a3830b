/*
 * Lets COM callers read and edit a dimension and the list of hierarchies it holds. Hierarchies
 * cross the boundary as wrappers. Reads pass the domain hierarchy to
 * CCOMWrapperBase.NewCOMWrapper, and writes pull the domain object back out through
 * ICOMWrapperBase.getObject before handing it to the dimension. Name and UID pass through
 * unchanged.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.CDimension;
import com.valvovel.img.query.datadefinition.IBase;
import com.valvovel.img.query.datadefinition.IDimension;
import com.valvovel.img.query.datadefinition.IHierarchy;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IDimensionCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IHierarchyCOM;

    public final class CDimensionCOMWrapper extends CCOMWrapperBase
        implements IDimensionCOM
    {

        public CDimensionCOMWrapper(IDimension obj)
        {
            super(obj);
        }

        public CDimensionCOMWrapper()
        {
            super(new CDimension());
        }

        ///////////////////////////////////////////////////////////
        // implementation of COM interface
        //

        public IHierarchyCOM get_Hierarchy(int index)
        {
            IHierarchy obj = getDimension().getHierarchy(index);
            return (IHierarchyCOM)CCOMWrapperBase.NewCOMWrapper(obj);
        }

        /**
         * newVal must be a wrapper exposing ICOMWrapperBase whose object is an IHierarchy.
         * Otherwise a cast fails with ClassCastException before the dimension is touched.
         */
        public void put_Hierarchy(int index, IHierarchyCOM newVal)
        {
            IHierarchy h = (IHierarchy)((ICOMWrapperBase)newVal).getObject();
            getDimension().setHierarchy(index, h);
        }

        public int get_HierarchyCount()
        {
            return getDimension().getHierarchyCount();
        }

        public String get_Name()
        {
            return getDimension().getName();
        }

        public void put_Name(String newVal)
        {
            getDimension().setName(newVal);
        }

        /**
         * The dimension does the lookup by name, and whatever it returns, including a miss, goes
         * to NewCOMWrapper as is.
         */
        public IHierarchyCOM findHierarchy(String name)
        {
            IHierarchy h = getDimension().findHierarchy(name);
            return (IHierarchyCOM)CCOMWrapperBase.NewCOMWrapper(h);
        }

        public void addHierarchy(IHierarchyCOM hierarchy)
        {
            IHierarchy obj = (IHierarchy)((ICOMWrapperBase)hierarchy).getObject();
            getDimension().addHierarchy(obj);
        }

        public void removeHierarchy(IHierarchyCOM hierarchy)
        {
            IHierarchy obj = (IHierarchy)((ICOMWrapperBase)hierarchy).getObject();
            getDimension().removeHierarchy(obj);
        }

        /**
         * This is the single cast point for the hierarchy and name accessors; the UID accessors
         * below cast to IBase instead.
         */
        protected final IDimension getDimension()
        {
            return (IDimension)m_Object;
        }

    public String get_UID(){
        return ((IBase)m_Object).getUID();
    }

    public void put_UID(String newUID){
        ((IBase)m_Object).setUID(newUID);
    }

    }
