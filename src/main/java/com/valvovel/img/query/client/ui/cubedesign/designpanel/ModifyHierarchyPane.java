package com.valvovel.img.query.client.ui.cubedesign.designpanel;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.cubecontroller.CubeDefControllerException;
import com.valvovel.img.query.client.cubecontroller.ICubeDefController;
import com.valvovel.img.query.client.lib.awt.DialogUtilities;
import com.valvovel.img.query.client.ui.helpers.DialogPaneComponent;
import com.valvovel.img.query.datadefinition.IDimension;
import com.valvovel.img.query.datadefinition.IHierarchy;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

/**
 * Dialog pane for toggling a hierarchy's "all" level and editing its name. Changes go to the
 * controller only when the pane is marked modified.
 */
public class ModifyHierarchyPane extends DialogPaneComponent
                                 implements ActionListener
{
    /**
     *	The top margin
     */
    static final int TOP_MARGIN =  0;

    /**
     *	The left margin
     */
    static final int LEFT_MARGIN = 2;

    /**
     *	The bottom margin
     */
    static final int BOTTOM_MARGIN = 7;

    /**
     *	The right margin
     */
    static final int RIGHT_MARGIN = 2;

    /**
     *  The spacing above text fields
     */
    static final int TEXT_TOP_SPACING = 2;

    /**
     *  The spacing below text fields
     */
    static final int TEXT_BOTTOM_SPACING = 2;

    /**
     *  The horizontal space between labels and the text field
     */
    static final int LABEL_TEXT_HGAP = 5;

    /**
     *  The labels indent
     */
    static final int LABEL_TEXT_INDENT = 20;

    /**
     *  The vertical space between controls
     */
    static final int VGAP = 5;
    
    /**
     * 	The minimum width for the dialog box.
     */
    static final int PANE_MIN_WIDTH = 235;

    static final String CHECKBOX_LABEL
        = "ModifyHierarchyPane.AllLevel.Label";
    static final String NAME_LABEL
        = "ModifyHierarchyPane.AllLevelName.Label";
    static final String TITLE
        = "ModifyHierarchyPane.Title";

    /**
     * Constructor
     */
    public ModifyHierarchyPane(QueryResource queryResource,
        ICubeDefController cubeDefController, IDimension dimension, 
        IHierarchy hierarchy)
    {
        m_cubeDefController = cubeDefController;
        m_dimension = dimension;
        m_hierarchy = hierarchy;
        // The title resource is a MessageFormat pattern, and the dimension name fills argument
        // {0}.
        m_sTitle = MessageFormat.format(queryResource.getString(TITLE), 
            dimension.getName());
            
        m_jcheckBox = new JCheckBox(queryResource.getString(CHECKBOX_LABEL));
        // The check box is seeded from the hierarchy before this pane is registered as its
        // listener, so the initial state does not mark the pane modified.
        m_jcheckBox.setSelected(m_hierarchy.hasLevelAll());
        m_jcheckBox.addActionListener(this);
    
        // Create a panel for check box
        JPanel jpFirstRow = new JPanel();
        jpFirstRow.setLayout(new BoxLayout(jpFirstRow, BoxLayout.X_AXIS));
        jpFirstRow.add(m_jcheckBox);
        jpFirstRow.add(Box.createHorizontalGlue());
    
        // Create a panel for name through text field
        m_jlabel = new JLabel(queryResource.getString(NAME_LABEL));
        // The document listener is attached after the field is filled with the current name, so
        // the initial text does not count as an edit.
        m_jtextName = new JTextField(m_hierarchy.getLevelAllName());
        m_jtextName.getDocument().addDocumentListener(new DocumentListener()
        {
            public void insertUpdate(DocumentEvent e)
            {
                setModified(true);
            }
            
            public void removeUpdate(DocumentEvent e)
            {
                setModified(true);
            }
            
            // Attribute changes do not alter the text, so they leave the modified flag alone.
            public void changedUpdate(DocumentEvent e)
            {
            }
        });
        
        DialogUtilities.setTextMargin(TEXT_TOP_SPACING, TEXT_BOTTOM_SPACING,
            new JTextField[] { m_jtextName });

    	JPanel jpSecondRow = new JPanel();
    	jpSecondRow.setLayout(new BoxLayout(jpSecondRow, BoxLayout.X_AXIS));
        jpSecondRow.add(Box.createHorizontalStrut(LABEL_TEXT_INDENT));
    	jpSecondRow.add(m_jlabel);
    	jpSecondRow.add(Box.createHorizontalStrut(LABEL_TEXT_HGAP));
    	jpSecondRow.add(m_jtextName);
    	
    	// Two panels
        JPanel jpMain = new JPanel();
        jpMain.setLayout(new BoxLayout(jpMain, BoxLayout.Y_AXIS));
        jpMain.add(jpFirstRow);
        jpMain.add(Box.createVerticalStrut(VGAP));
        jpMain.add(jpSecondRow);
        
        setLayout(new BorderLayout());
    	setBorder(BorderFactory.createEmptyBorder(TOP_MARGIN, LEFT_MARGIN,
    	    BOTTOM_MARGIN, RIGHT_MARGIN));
        // Placed at NORTH so the rows keep their preferred height and do not stretch when the
        // dialog grows.
        add(jpMain, BorderLayout.NORTH);
        
        // Enable or disable controls as required
        onCheckBoxChanged();
        	
        // Adjust the user interface
        Dimension prefSize = getPreferredSize();
        // Only the width is clamped up to PANE_MIN_WIDTH; the preferred height is kept as
        // computed.
        if (prefSize.width < PANE_MIN_WIDTH)
        {
            prefSize.width = PANE_MIN_WIDTH;
            setPreferredSize(prefSize);
        }
    }

    /**
     * The user interface has been set. If the dialog
     * is valid, the interface will check the values
     * before accepting. Next the parent can call
     * accept() to force the response
     */    
    public boolean verify(boolean bShouldExit)
    {
        // Changes are committed only when the dialog is closing; otherwise the check always
        // passes.
        if (bShouldExit)
            return accept();
        else
            return true;
    }

    /**
     * Execute the selected action. Returns true if
     * it's ok to close the dialog.
     */    
    public boolean accept()
    {
        // If not modified, don't do any work
        if (!isModified())
            return true;
            
        // The name text is sent even when the check box is clear. On failure the error is reported
        // and the pane stays modified, so the dialog remains open and a later accept retries.
        try
        {
            m_cubeDefController.changeHierarchy(m_dimension, m_hierarchy, 
                m_jcheckBox.isSelected(), m_jtextName.getText());
            setModified(false);
        }
        catch (CubeDefControllerException e)
        {
            m_cubeDefController.getErrorReporter().reportError(e);
            return false;
        }
        return true;
    }
    
    /**
     * Get the title for the dialog pane
     */
    public String getTitle()
    {
        return m_sTitle;
    }
    
    /**
     * Set the title for the dialog pane
     */
    public void setTitle(String sTitle)
    {
    }
    
    /**
     * Handle when a button is pressed
     */
    public void actionPerformed(ActionEvent e)
    {
        // Toggling the check box counts as a modification even if it is toggled back to its
        // original state.
        if (e.getSource() == m_jcheckBox)
        {
            // Enable or disable controls as required
            onCheckBoxChanged();
            setModified(true);
        }
    }
    

    /**
     * Enable/Disable controls as required in response to click in
     * check box.
     */
    protected void onCheckBoxChanged()
    {
        // The name label and field are usable only while the hierarchy is set to have an all
        // level.
        boolean bIsEnabled = m_jcheckBox.isSelected();
        m_jlabel.setEnabled(bIsEnabled);
        m_jlabel.repaint();
        m_jtextName.setEnabled(bIsEnabled);
    }

    /**
     * The label of the text field
     */ 
    protected JLabel m_jlabel;
    
    /**
     * The text field for entering the all level name
     */   
    protected JTextField m_jtextName;
    
    /**
     * The check box for whether the heirarchy has an all level
     */   
    protected JCheckBox m_jcheckBox;

    /**
     * The title of the pane.
     */    
    protected String m_sTitle;
    
    /**
     * The dimension containing the heirarchy
     */   
    protected IDimension m_dimension;

    /**
     * The heirarchy being edited
     */   
    protected IHierarchy m_hierarchy;

    /**
     * The cube definition controller.
     */   
    protected ICubeDefController m_cubeDefController;
}
