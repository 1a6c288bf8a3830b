package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.reportviewer.Adornments;

import java.util.EventObject;

/**
 * The Event of clicking on the report object(textfield, textobject, Chart)
 **/
public class ReportObjectEvent extends EventObject
{
	// List used for adornment selection colors and backgrounds(null if no adornment),
	// and for border selections for object selection (null if no object selected)
	Adornments adornments;

	/** Adornment selection type:  */
	public static final int SELECTION_NONE = 0;
	public static final int SELECTION_TEXT_FIELD = 1;
	public static final int SELECTION_TEXT_OBJECT = 2;
	public static final int SELECTION_CHART = 4;
	/**
	 * Starts at SELECTION_NONE (0) until setSelectionType is called.
	 */
	protected int m_iSelectionType;

	/**
	 * Constructor.
	 **/
	public ReportObjectEvent(Object source)
	{
		super(source);
	}

	// Sets the adornments present on the current selected object
	public void setAdornments(Adornments adornments)
	{
		this.adornments = adornments;
	}

	// Gets the adornments present on the current selected object
	public Adornments getAdornments()
	{
		return adornments;
	}

	/**
	 * Returns the selection type
	 **/
	public int getSelectionType()
	{
		return m_iSelectionType;
	}

	/**
	 * Sets selection type
	 **/
	public void setSelectionType(int selectionType)
	{
		m_iSelectionType = selectionType;
	}
}
