package com.valvovel.img.query.client.ui.cubedesign.layoutpanel;

import java.util.EventObject;

//==============================================================================
/**
 * Event that is fired when cube layout is changed
 */
//==============================================================================
public class CubeLayoutChangeEvent extends EventObject {
    /**
     * identifies one of the following cases:
     * - dimension added/removed from the row layout
     * - dimension added/removed from the column layout
     * - dimension added/removed from the page layout
     * - measure added/removed from the fact layout
     */
    public static final int ON_ROW_ADDED = 0;
    /**
     * Each removal id is its matching addition id plus one, so even ids are additions and odd ids
     * are removals.
     */
    public static final int ON_ROW_REMOVED = 1;
    public static final int ON_COLUMN_ADDED = 2;
    public static final int ON_COLUMN_REMOVED = 3;
    public static final int ON_PAGE_ADDED = 4;
    public static final int ON_PAGE_REMOVED = 5;
    public static final int ON_VISIBLEMEASURE_ADDED = 6;
    public static final int ON_VISIBLEMEASURE_REMOVED = 7;
    
    /**
     * the m_nId greater or equal to ON_ROW_ADDED and 
     * less or equal to ON_VISIBLEMEASURE_REMOVED
     */
    protected int m_nId;


    //--------------------------------------------------------------------------
    /**
     * Constructor
     * @param item value of added/removed item
     * @param id one of the m_nId described above
     */
    //--------------------------------------------------------------------------
    public CubeLayoutChangeEvent (String item, int id) {
	// The item name becomes the event source, so listeners read it back with getSource().
	super(item);
	// The id is stored as given; nothing here checks that it lies between ON_ROW_ADDED and
	// ON_VISIBLEMEASURE_REMOVED.
	m_nId = id;
    }


    //--------------------------------------------------------------------------
    /**
     * Return identifier of this event.
     */
    //--------------------------------------------------------------------------
    public final int getID() {
        return m_nId;
    }
}
//==============================================================================
// End of CubeLayoutChangeEvent class
//==============================================================================
