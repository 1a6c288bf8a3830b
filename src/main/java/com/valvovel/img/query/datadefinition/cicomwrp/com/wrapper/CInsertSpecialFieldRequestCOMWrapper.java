package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.client.request.CInsertSpecialFieldRequest;
import com.valvovel.img.query.client.request.IInsertSpecialFieldRequest;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IGroupPathCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IInsertSpecialFieldRequestCOM;
import com.valvovel.img.query.rowset.IGroupPath;

/**
 * COM wrapper for a request to insert a special field.
 */
public final class CInsertSpecialFieldRequestCOMWrapper extends
    CCOMWrapperBase implements IInsertSpecialFieldRequestCOM
{
    /**
     * Constructor.
     *
     * @param object
     */
    public CInsertSpecialFieldRequestCOMWrapper(
        IInsertSpecialFieldRequest object) {
        // Wraps the request by reference, so every put_ changes the caller's request object.
        super(object);
    }

    /**
     * Constructor.
     */
    public CInsertSpecialFieldRequestCOMWrapper() {
        super(new CInsertSpecialFieldRequest());
    }

	/**
	 * Gets the X offset.
	 */
    public int get_XOffset() {
        // Offsets and sizes pass through unchanged, with no range or sign check in this wrapper.
        return ((IInsertSpecialFieldRequest) m_Object).getXOffset();
    }

	/**
	 * Sets the X offset.
	 */
    public void put_XOffset(int XOffset) {
        ((IInsertSpecialFieldRequest) m_Object).setXOffset(XOffset);
    }

	/**
	 * Gets the Y offset.
	 */
    public int get_YOffset() {
        return ((IInsertSpecialFieldRequest) m_Object).getYOffset();
    }

	/**
	 * Sets the Y offset.
	 */
    public void put_YOffset(int YOffset) {
        ((IInsertSpecialFieldRequest) m_Object).setYOffset(YOffset);
    }

	/**
	 * Gets the width
	 */
    public int get_Width() {
        return ((IInsertSpecialFieldRequest) m_Object).getWidth();
    }

	/**
	 * Sets the width.
	 */
     public void put_Width(int Width) {
         ((IInsertSpecialFieldRequest) m_Object).setWidth(Width);
     }

	/**
	 * Gets the height.
	 */
	public int get_Height() {
		return ((IInsertSpecialFieldRequest) m_Object).getHeight();
	}

	/**
	 * Sets the height.
	 */
	public void put_Height(int Height) {
		((IInsertSpecialFieldRequest) m_Object).setHeight(Height);
	}

	/**
	 * Gets the Field Type.
	 */
	public int get_FieldType()
	{
		// The field type is kept as a raw int here, not converted through FieldValueType.
		return ((IInsertSpecialFieldRequest) m_Object).getFieldType();
	}

	/**
	 * Sets the Field Type.
	 */
	public void put_FieldType(int nFieldType)
	{
		((IInsertSpecialFieldRequest) m_Object).setFieldType(nFieldType);
	}

	/**
	 * Gets the Options.
	 */
	public int get_Options()
	{
		return ((IInsertSpecialFieldRequest) m_Object).getOptions();
	}

	/**
	 * Sets the Options.
	 */
	public void put_Options(int nOptions)
	{
    	((IInsertSpecialFieldRequest) m_Object).setOptions(nOptions);
    }

	/**
	 * Gets the ID.
	 */
	public int get_ID()
	{
		return ((IInsertSpecialFieldRequest) m_Object).getID();
	}

	/**
	 * Sets the ID.
	 */
	public void put_ID(int nID)
	{
		((IInsertSpecialFieldRequest) m_Object).setID(nID);
	}

	/**
	 * Gets the Group Path.
	 */
	public IGroupPathCOM get_GroupPath()
	{
		// Wraps the request's group path in a new COM wrapper. put_GroupPath stores the unwrapped
		// IGroupPath, so the path object is shared, not copied here.
		return (IGroupPathCOM) NewCOMWrapper(((IInsertSpecialFieldRequest) m_Object).getGroupPath());
	}

	/**
	 * Sets the Group Path.
	 */
	public void put_GroupPath(IGroupPathCOM newVal)
	{
    	((IInsertSpecialFieldRequest) m_Object).setGroupPath((IGroupPath) ((ICOMWrapperBase) newVal).getObject());
    }

	/**
	 * Gets the PageN.
	 */
	public int get_PageN()
	{
		// Page number passed through unchanged.
		return ((IInsertSpecialFieldRequest) m_Object).getPageN();
	}

	/**
	 * Sets the PageN.
	 */
	public void put_PageN(int newVal)
	{
    	((IInsertSpecialFieldRequest) m_Object).setPageN(newVal);
    }

	/**
	 * Gets the XOffsetInSection.
	 */
	public int get_XOffsetInSection()
	{
		// Offset within the section, kept apart from the plain X offset; both are stored
		// independently.
		return ((IInsertSpecialFieldRequest) m_Object).getXOffsetInSection();
	}

	/**
	 * Sets the XOffsetInSection.
	 */
	public void put_XOffsetInSection(int newVal)
	{
    	((IInsertSpecialFieldRequest) m_Object).setXOffsetInSection(newVal);
    }

	/**
	 * Gets the YOffsetInSection.
	 */
	public int get_YOffsetInSection()
	{
		return ((IInsertSpecialFieldRequest) m_Object).getYOffsetInSection();
	}

	/**
	 * Sets the YOffsetInSection.
	 */
	public void put_YOffsetInSection(int newVal)
	{
    	((IInsertSpecialFieldRequest) m_Object).setYOffsetInSection(newVal);
    }
}
