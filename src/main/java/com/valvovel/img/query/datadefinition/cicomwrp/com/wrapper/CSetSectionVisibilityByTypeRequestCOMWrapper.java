/*
 * Exposes an ISetSectionVisibilityByTypeRequest to COM callers. Each constructor passes the
 * request to the base class, and each accessor casts the base-held m_Object to
 * ISetSectionVisibilityByTypeRequest. ID and Options can be read and written; section type and
 * visibility can only be read through this wrapper.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.client.request.CSetSectionVisibilityByTypeRequest;
import com.valvovel.img.query.client.request.ISetSectionVisibilityByTypeRequest;
import com.valvovel.img.query.datadefinition.cicomwrp.com.ISetSectionVisibilityByTypeRequestCOM;

public final class CSetSectionVisibilityByTypeRequestCOMWrapper extends CCOMWrapperBase implements ISetSectionVisibilityByTypeRequestCOM
{

    public int get_ID()
    {
        return ((ISetSectionVisibilityByTypeRequest)m_Object).getID();
    }

    public void put_ID(int id)
    {
        ((ISetSectionVisibilityByTypeRequest)m_Object).setID(id);
    }

    public CSetSectionVisibilityByTypeRequestCOMWrapper(ISetSectionVisibilityByTypeRequest request)
    {
        super(request);
    }

    public CSetSectionVisibilityByTypeRequestCOMWrapper()
    {
        // Wraps a newly created CSetSectionVisibilityByTypeRequest, so its section type and
        // visibility stay as that class sets them.
        super(new CSetSectionVisibilityByTypeRequest());
    }

    public short get_SectionType()
    {
        // Returns the section type as a short, unchanged.
        return ((ISetSectionVisibilityByTypeRequest)m_Object).getSectionType();
    }

    public int get_Visible()
    {
        // Maps the visibility flag to 1 for visible and 0 for hidden.
        return ((ISetSectionVisibilityByTypeRequest)m_Object).isVisible() ? 1 : 0;
    }

    public int get_Options()
    {
        return ((ISetSectionVisibilityByTypeRequest)m_Object).getOptions();
    }

    public void put_Options(int options)
    {
        ((ISetSectionVisibilityByTypeRequest)m_Object).setOptions(options);
    }

}
