package com.valvovel.img.experts.chartwiz;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Panel class for a wizard page.  This panel is used as a page of the
 * TabbedPane in ChartWizardPanel.
 */
abstract public class ChartWizPagePanel extends JPanel
{
    
    /**
     * Model for this page, held so subclasses can read and update it; the constructor sets it
     * before the border, so it is never unset after construction unless null is passed.
     */
    protected ChartWizPageModel cwpm;
    
    protected final static int GAP = 15;
    
    public ChartWizPagePanel(ChartWizPageModel m)
    {
        setPanelModel(m);
        // Empty border of GAP pixels on every side; this GAP is 15 and separate from the GAP of
        // ChartWizardPanel.
        setBorder(BorderFactory.createEmptyBorder(GAP, GAP, GAP, GAP));
    }
    
    /**
     * Get called when this page has been switched to or from.
     * bActive -- true if this page is being switched to (activated).
     *            false if this page is being switched from.
     */
    abstract public void onSwitchPage(boolean bActive);
    
    /**
     * Get called when user clicks Cancel button.
     */
    abstract public void onCancel();
    
    /**
     * Get called when user clicks OK button.
     */
    abstract public void onOk();
    
    public ChartWizPageModel getPanelModel()
    {
        return cwpm;
    }
    
    public void setPanelModel(ChartWizPageModel m)
    {
        cwpm = m;
    }
    
}
