package com.valvovel.img.query.client.ui.helpers;

import java.awt.event.ActionEvent;

/**
 * Tracking the modified state of an object, and inform the interested
 * about the modifired state changes. 
 */
public class ModifiedStateTracker extends ActionTracker implements ModifiedStateTrackerInterface
{
    /**
     * The event id is always 0; listeners tell the state apart only by the action command.
     */
    public static ActionEvent CreateActionEvent(Object source, boolean modified)
    {
        return new ActionEvent(source, 0,
            modified?ActionCommandSetModified:ActionCommandSetNotModified);
    }
    public boolean isModified()
    {
        return m_modified;
    }
	/**
	 * Those classes that has ModifiedStateTracker inside, 
	 * should call this method when not in the SettingUp mode. 
	 */
    public void setModified(boolean modified)
    {
        // While setting up, every change is ignored, so setup code can fill fields without marking
        // the object modified.
        if(m_settingUp)
            return;
        // Events fire only on a real change, never for a repeated value.
        if(m_modified==modified)
            return;
        m_modified=modified;
        fireModifiedEvent();
    }
    public void fireModifiedEvent() 
    {
        fireActionEvent(CreateActionEvent(this, m_modified));
    }
	/**
	 * Usually, in the constructor, the SettingUp should be true.
	 * After the setup is done, then the owner should call setSettingUp(false);
	 */
    public void setSettingUp(boolean settingUp)
    {
        m_settingUp=settingUp;
        // Leaving setup always clears the flag; if it was already clear, nothing is fired.
        if(!m_settingUp) // done setup.
            setModified(false);
    }
  	
    protected boolean m_settingUp;
    protected boolean m_modified;
}
