package com.valvovel.img.query.client.ui.cubedesign.designpanel;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.cubecontroller.ICubeDefController;
import com.valvovel.img.query.client.lib.awt.DialogUtilities;
import com.valvovel.img.query.client.ui.dialogs.SimpleSelectPane;
import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.client.ui.helpers.JPanelEx;
import com.valvovel.img.query.datadefinition.IMeasure;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import java.awt.BorderLayout;
import java.awt.Dimension;

/**
 * Pane for editing a measure's name and summary operation. The operation list comes from the base
 * class, and this pane adds the name field and source-field display.
 */
public class ModifyMeasurePane extends SimpleSelectPane
{
    /**
     * 	The minimum width for the dialog box.
     */
    static final int PANE_MIN_WIDTH = 235;

    /**
     *  The horizontal space between labels and the text field
     */
    static final int LABEL_TEXT_HGAP = 5;

    /**
     *  The vertical space between labels and the text field
     */
    static final int LABEL_VGAP = 5;
    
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
    
    public static final String TITLE_TEXT
        = "ModifyMeasurePane.Operation.Title";
    
    public static final String LABEL_NAME
        = "ModifyMeasurePane.Name.Label";

    public static final String LABEL_OP
        = "ModifyMeasurePane.Operation.Label";

    public static final String LABEL_SRCFIELD
        = "ModifyMeasurePane.SourceField.Label";
        
    public ModifyMeasurePane(QueryResource queryResource,
        ICubeDefController cubeDefController, IMeasure measure)
    {
        // The second constructor argument is passed to SimpleSelectPane; its meaning is defined
        // there.
        super(new ModifyMeasureModel(queryResource, cubeDefController, measure),
            KindRadioButtons);
        
        m_sTitle = queryResource.getString(TITLE_TEXT);
        
        // Set minimum pane size
        Dimension d = getPreferredSize();
        // Both the minimum and preferred width are raised to at least PANE_MIN_WIDTH, while the
        // height stays as computed.
        if (d.width < PANE_MIN_WIDTH)
            d.width = PANE_MIN_WIDTH;
        setMinimumSize(d);
        setPreferredSize(d);
    }

    /**
     * Returns the pane display title
     */
    public String getTitle()
    {
        return m_sTitle;
    }
    
    /**
     * Set the title
     */
    public void setTitle(String sTitle)
    {
        // Do nothing
    }

    /**
     *  Returns the model as the model class specific to this
     *  property dialog.
     */
    protected final ModifyMeasureModel getMeasureModel()
    {
        // This cast is valid because the constructor always passes a ModifyMeasureModel.
        return (ModifyMeasureModel)m_model;
    }
    
    /**
     *  Add the Name field as selection information
     */
    protected void addSelectionComponent(JComponent selectionPane)
    {
        // Called by the base class while it builds the pane. It creates m_jtextName, which
        // stateChanged and accept rely on.
        ModifyMeasureModel model = getMeasureModel();
        
        // Create labels
        JLabel jlName = new JLabel(Config.GetResourceString(LABEL_NAME));
        JLabel jlField = new JLabel(Config.GetResourceString(LABEL_SRCFIELD));
        // Both labels are given the same size so the name field and the source field line up.
        DialogUtilities.makeControlsSameSize(0, 0,
            new JComponent[] { jlName, jlField });

        // Text field
        m_jtextName = new JTextField(model.getMeasureName());
        // Typing only marks the pane modified. The model's name is updated from the field in
        // accept().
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
            
            public void changedUpdate(DocumentEvent e)
            {
            }
        });
        
        DialogUtilities.setTextMargin(TEXT_TOP_SPACING, TEXT_BOTTOM_SPACING,
            new JTextField[] { m_jtextName });
            
        // Name field
        JPanel jpName = new JPanel();
        jpName.setLayout(new BoxLayout(jpName, BoxLayout.X_AXIS));
        jpName.add(jlName);
        jpName.add(Box.createHorizontalStrut(LABEL_TEXT_HGAP));
        jpName.add(m_jtextName);
        
        // Source field display
        JPanel jpSrcField = new JPanel();
        jpSrcField.setLayout(new BoxLayout(jpSrcField, BoxLayout.X_AXIS));
        jpSrcField.add(jlField);
        jpSrcField.add(Box.createHorizontalStrut(LABEL_TEXT_HGAP));
        jpSrcField.add(new JLabel(model.getSummarizedFieldName()));
        jpSrcField.add(Box.createHorizontalGlue());
        
        // Create panel for fields
        JPanelEx jpFields = new JPanelEx(LABEL_VGAP);
        jpFields.setLayout(new BoxLayout(jpFields, BoxLayout.Y_AXIS));
        jpFields.add(jpName);
        // BOTTOM_MARGIN is reused here as the gap between the name row and the source-field row.
        jpFields.add(Box.createVerticalStrut(BOTTOM_MARGIN));
        jpFields.add(jpSrcField);
        jpFields.add(Box.createVerticalStrut(LABEL_VGAP));
        
        // Create border for selection pane
        selectionPane.setBorder(new TitledBorder(
            Config.GetResourceString(LABEL_OP)));
        
        // Add the name and aggregate type
        setLayout(new BorderLayout());
        setBorder(BorderFactory.createEmptyBorder(TOP_MARGIN, LEFT_MARGIN,
            BOTTOM_MARGIN, RIGHT_MARGIN));
        // The fields keep their height at NORTH, and the operation list takes the remaining space
        // in CENTER.
        add(jpFields, BorderLayout.NORTH);
        add(selectionPane, BorderLayout.CENTER);
    }   
    
    /**
     *  Events fired from the model. The changeEvent is sent from
     * 	the model when the selection changes.
     *
     *  @param		e the changeEvent.
     */
    public void stateChanged(ChangeEvent e)
    {
        // When a new operation is selected, the model may have replaced the name, so the field is
        // refreshed to show it. The equality check avoids a setText when the name is unchanged,
        // since setText fires document events that mark the pane modified.
        ModifyMeasureModel model = getMeasureModel();

        // Update the text field if the model's name differs from it.
        if (!m_jtextName.getText().equals(model.getMeasureName()))
            m_jtextName.setText(model.getMeasureName());
            
        // Pass on event
        super.stateChanged(e);
    }

    /**
     * Accept the changes
     */
    public boolean accept()
    {
        // The field is the authority at accept time because typing never updates the model. The
        // name is copied into the model before the base class commits it.
        ModifyMeasureModel model = getMeasureModel();
        
        // Get the text before the event mechanism
        String sName = m_jtextName.getText();
        if (!sName.equals(model.getMeasureName()))
            model.setMeasureName(sName);
            
        // Let the parent accept the change
        return super.accept();
    }

    /**
     *  The measure name being modified
     */
    protected JTextField m_jtextName;
    
    /**
     *	The title of the pane.
     */
    protected String m_sTitle;
    
    /**
     *  The cube def controller.
     */
    protected ICubeDefController m_cubeDefController;
}
