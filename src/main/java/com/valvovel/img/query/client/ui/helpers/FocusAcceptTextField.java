package com.valvovel.img.query.client.ui.helpers;

import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;

/** a text field which generates an ActionEvent when focus is lost and the
 * content is changed during the focus period.
 */
public class FocusAcceptTextField extends JTextField implements ChangeTrackerInterface
{
    public FocusAcceptTextField()
    {
    }

    /**
     * @param sText the new text to be set
     * @see #getText
     */
    public void setText(String sText)
    {
        super.setText(sText);

        // While the field has focus, the baseline is reset to text set in code, so programmatic
        // changes do not fire on focus loss.
        if (m_focusText != null)
        {
            m_focusText = sText;
        }
    }

    /**
     * set the modified state tracker. When the content is modified, the
     * tracker will be notified.
     */
    public void setModifiedStateTracker(ModifiedStateTrackerInterface tracker)
    {
        m_modifiedStateTracker = tracker;
    }

    public void addChangeListener(ChangeListener l)
    {
        if (m_changeTracker == null)
        {
            m_changeTracker = new ChangeTracker();
        }
        m_changeTracker.addChangeListener(l);
    }

    public void removeChangeListener(ChangeListener l)
    {
        if (m_changeTracker != null)
        {
            m_changeTracker.removeChangeListener(l);
        }
    }

    /**
     * remembers the text on focus gain and fires an action event on focus
     * loss if the text has changed.
     */
    protected void processFocusEvent(FocusEvent e)
    {
        super.processFocusEvent(e);
        // Temporary focus changes neither record nor compare the baseline text.
        if (e.isTemporary())
            return;

        int id = e.getID();

        if (id == FocusEvent.FOCUS_GAINED)
        {
            m_focusText = super.getText();
        }
        else if (id == FocusEvent.FOCUS_LOST)
        {
            // m_focusText is null unless a permanent focus gain was seen first.
            if (!m_focusText.equals(super.getText()))
            {
                fireActionPerformed();
            }
            // A null m_focusText marks the field as not being within a focus period.
            m_focusText = null;
        }
    }

    protected void processKeyEvent(KeyEvent e)
    {
        super.processKeyEvent(e);

        // Escape puts back the text from focus gain; every other key, even a non-editing one,
        // counts as a modification.
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
        {
            super.setText(m_focusText);
        }
        else
        {
            onModified();
        }
    }


    protected void onModified()
    {
        if (m_modifiedStateTracker != null)
        {
            m_modifiedStateTracker.setModified(true);
        }
        if (m_changeTracker != null)
        {
            m_changeTracker.fireChangeEvent(new ChangeEvent(this));
        }
    }

    protected String m_focusText;
    protected ModifiedStateTrackerInterface m_modifiedStateTracker;
    protected ChangeTracker m_changeTracker;
}
