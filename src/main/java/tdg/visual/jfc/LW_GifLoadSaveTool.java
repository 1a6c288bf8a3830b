/*
 * Builds an internal frame with five icon tabs, each holding labelled text fields and an Apply
 * button, and on Apply either sends the parent editor's chart over FTP or to a file, or loads it
 * from one. The constructor builds each tab's box with computeGifLoadSaveToolView. That method
 * stores the tab's fields in m_txtFields by tab and row, and makes this frame the listener of the
 * tab's button. stateChanged keeps m_currTabIndex equal to the selected tab and shows a title only
 * on that tab. actionPerformed checks that the event came from the selected tab's button, then
 * calls UniversalApplyButton_Action, which picks the operation by m_currTabIndex and reads that
 * tab's fields.
 */
package tdg.visual.jfc;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.JTextComponent;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.CropImageFilter;
import java.awt.image.FilteredImageSource;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import tdg.Perspective;
import tdg.event.TDGErrorManager;

public class LW_GifLoadSaveTool 
     extends JInternalFrame 
 implements ChangeListener, ActionListener
{
	/**
	 * Chart taken from the parent editor; every Apply operation saves or loads through it.
	 */
	protected Perspective       m_perspective;
    protected JTabbedPane	    m_categoryTabs;
    /**
     * Index of the tab whose title is shown and whose fields Apply reads; -1 means no tab is
     * selected, as getSelectedIndex reports it.
     */
    protected int		        m_currTabIndex; 
    /**
     * Indexed [tab][row]: for tabs 0-2, rows 0-4 are host, user, password, directory and file
     * name; tabs 3 and 4 fill only row 0, with the file name.
     */
    protected JTextField[][] 	m_txtFields;
    private transient Image tabImages;
    
    public LW_GifLoadSaveTool(String title, LW_ChartEditorPane parent)
    {
    	// create an internal frame
        super(title, true, false, false, true);

        m_perspective = parent.getChart();
        m_txtFields = new JTextField[NUM_CATEGORY][MAX_NUM_FIELDS];

        int    i;
        // Strip of icons; each tab icon is cropped out of it below.
        Image  tabImages  = parent.getEnvironment().getTDGImage("Tabs.gif");
        Box    aBox;
        Image  anImage;

        // create the tab panel
        m_categoryTabs = new JTabbedPane();
        
        // set up the tab panel
        for (i = 0; i < NUM_CATEGORY; i++)
        {
            aBox       = computeGifLoadSaveToolView(i);
            // Cuts a 24 by 24 square at x = TAB_IMAGE_LOC[i] and y = 3 * 24 = 72; for tab 2 that
            // is x = 46 * 24 = 1104.
            anImage    = createImage(new FilteredImageSource(tabImages.getSource(), 
                                     new CropImageFilter(TAB_IMAGE_LOC[i], TAB_HEIGHT * 3, TAB_WIDTH, TAB_HEIGHT)));
            // Tabs are added with no title, so only the icon shows until a title is set;
            // CATEGORY_INFO gives the tooltip.
            m_categoryTabs.addTab(null, new ImageIcon(anImage), aBox, CATEGORY_INFO[i]);
        }
        
        // set the current tab
        m_currTabIndex = 0;
        m_categoryTabs.setSelectedIndex(m_currTabIndex);
        // Set by hand because the change listener is only registered below, so stateChanged has
        // not run for the first tab.
        m_categoryTabs.setTitleAt(m_currTabIndex, CATEGORY_TITLE[m_currTabIndex]);

        // register to listen for model changes
        m_categoryTabs.addChangeListener(this);
        
        // set the tabbed panel as the main panel 

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(m_categoryTabs, BorderLayout.CENTER);
    }

    
    /**
     * A fixed 288 by 200, whatever the content.
     */
    public Dimension getPreferredSize()
    {
        return new Dimension(CONTROL_WIDTH, CONTROL_HEIGHT);
    }

    
    /////////////////////////////////////////////////////////
    // ChangeListener interface

    // respond to model change
    public void stateChanged(ChangeEvent event)
    {
        // reset title of the previous tab
        if (m_currTabIndex != -1)
        {
            // Clears the old title so that only the selected tab carries text beside its icon.
            m_categoryTabs.setTitleAt(m_currTabIndex, "");
        }
        m_currTabIndex = m_categoryTabs.getSelectedIndex();
        // set new title for the currently selected tab
        if (m_currTabIndex != -1)
        {
            m_categoryTabs.setTitleAt(m_currTabIndex, CATEGORY_TITLE[m_currTabIndex]);
        }
        // Relayout, since changing titles changes the size of the tabs.
        validate();
    }
    

    /////////////////////////////////////////////////////////
    // Action Listener interface

	public void actionPerformed(ActionEvent event) 
	{
		Object      Button_pressed = event.getSource();
        Box			aBox;
        int			num_comp;
		
		aBox = (Box) m_categoryTabs.getSelectedComponent();
		num_comp = aBox.getComponentCount();
		// Trace: an FTP tab holds five field rows, a strut, the button row and glue, so the count
		// is 8 and index 6 is the button row. A file tab holds one field row, so a count of 4
		// gives index 2. Inside the button row, index 1 is the button, between two glues.
		Component	node = null;
		// the button row sits just before the trailing vertical glue
		node = ((Container) aBox.getComponent(num_comp-2)).getComponent(1);

		// Any other event source is ignored.
		if (Button_pressed == node) {
			UniversalApplyButton_Action();
		}
	}
  
    /////////////////////////////////////////////////////////
    // Tab view construction
    
    protected Box computeGifLoadSaveToolView(int theCurrentTab)
    {
        // mainBox is going to be filled up with components hence will be vertical
        Box      mainBox = Box.createVerticalBox();
	    Box		 aBox;

            //theCurrentTab values:
            //0 - save chart image as gif to ftp
            //1 - save chart text to ftp
            //2 - load chart text from ftp
            //3 - save chart image as gif to File
            //4 - load chart text from File
	if( theCurrentTab > 2) {
	    // Tabs 3 and 4 work on a local file and need only a file name row.
	    m_txtFields[theCurrentTab][0] = new JTextField();
	    m_txtFields[theCurrentTab][0].setColumns(15);
	    // Caps the size BoxLayout may give the field at 30 by 15.
	    m_txtFields[theCurrentTab][0].setMaximumSize(TEXT_FIELD_SIZE);			
	    aBox = createHorizontalFields(INDENT_AREA, new JLabel("File Name:"), SPACER, m_txtFields[theCurrentTab][0]);
	    mainBox.add(aBox);
	} else {
	    // Tabs 0-2 get five FTP rows; their order must match the row indices read in
	    // UniversalApplyButton_Action.
	    m_txtFields[theCurrentTab][0] = new JTextField();
	    m_txtFields[theCurrentTab][0].setColumns(15);
	    m_txtFields[theCurrentTab][0].setMaximumSize(TEXT_FIELD_SIZE);			
	    aBox = createHorizontalFields(INDENT_AREA, new JLabel("FTP Host:"), SPACER, m_txtFields[theCurrentTab][0]);
	    mainBox.add(aBox);

	    m_txtFields[theCurrentTab][1] = new JTextField();
	    m_txtFields[theCurrentTab][1].setColumns(15);
	    m_txtFields[theCurrentTab][1].setMaximumSize(TEXT_FIELD_SIZE);			
	    aBox = createHorizontalFields(INDENT_AREA, new JLabel("User ID:"), SPACER, m_txtFields[theCurrentTab][1]);
	    mainBox.add(aBox);
	    
	    m_txtFields[theCurrentTab][2] = new JTextField();
	    m_txtFields[theCurrentTab][2].setColumns(15);
	    m_txtFields[theCurrentTab][2].setMaximumSize(TEXT_FIELD_SIZE);			
	    aBox = createHorizontalFields(INDENT_AREA, new JLabel("Password:"), SPACER, m_txtFields[theCurrentTab][2]);
	    mainBox.add(aBox);
	    
	    m_txtFields[theCurrentTab][3] = new JTextField();
	    m_txtFields[theCurrentTab][3].setColumns(15);
	    m_txtFields[theCurrentTab][3].setMaximumSize(TEXT_FIELD_SIZE);			
	    aBox = createHorizontalFields(INDENT_AREA, new JLabel("Directory:"), SPACER, m_txtFields[theCurrentTab][3]);
	    mainBox.add(aBox);
	    
	    m_txtFields[theCurrentTab][4] = new JTextField();
	    m_txtFields[theCurrentTab][4].setColumns(15);
	    m_txtFields[theCurrentTab][4].setMaximumSize(TEXT_FIELD_SIZE);			
	    aBox = createHorizontalFields(INDENT_AREA, new JLabel("File name:"), SPACER, m_txtFields[theCurrentTab][4]);
	    mainBox.add(aBox);
	}
			
        // create apply button
        JButton       UniversalApplyButton = new JButton("Apply");
        // The button's tooltip repeats the tab's description.
        UniversalApplyButton.setToolTipText(CATEGORY_INFO[theCurrentTab]);
        // This frame listens to every tab's Apply button; actionPerformed tells them apart by
        // source.
        UniversalApplyButton.addActionListener(this);

        aBox = Box.createHorizontalBox();
        aBox.add(Box.createHorizontalGlue());
        aBox.add(UniversalApplyButton);
        aBox.add(Box.createHorizontalGlue());

        // and add it to mainBox with some spacing around it
        mainBox.add(Box.createVerticalStrut(SPACER));
        mainBox.add(aBox);
        // Glue comes last and takes the spare height, keeping the rows at the top; actionPerformed
        // relies on it being the final component.
        mainBox.add(Box.createVerticalGlue());
        
        return mainBox;
    }
    
    protected void UniversalApplyButton_Action()
    {
	// stateChanged keeps this equal to the selected tab; -1 or any other value falls to default
	// and does nothing.
	switch (m_currTabIndex)
	    {
	    case 0:
		// save chart as gif file in ftp
		TDGErrorManager.notifyErrorListener(this, 3970, "Saving Chart Image to GIF FTP...", null);
		TDGErrorManager.notifyErrorListener(this, 3970, "FTP Host: " + m_txtFields[m_currTabIndex][0].getText(), null);
		TDGErrorManager.notifyErrorListener(this, 3970, "FTP User: " + m_txtFields[m_currTabIndex][1].getText(), null);
		// The password text is not echoed; a fixed mask is logged, while the real text still goes
		// to sendGIFToFTP.
		TDGErrorManager.notifyErrorListener(this, 3970, "FTP Password: " + "********", null);
		TDGErrorManager.notifyErrorListener(this, 3970, "FTP Directory: " + m_txtFields[m_currTabIndex][3].getText(), null);
		TDGErrorManager.notifyErrorListener(this, 3970, "FTP Filename: " + m_txtFields[m_currTabIndex][4].getText(), null);
		// Arguments run host, user, password, directory and file name, matching rows 0-4 of the
		// tab.
		m_perspective.sendGIFToFTP(m_txtFields[m_currTabIndex][0].getText(), m_txtFields[m_currTabIndex][1].getText(), m_txtFields[m_currTabIndex][2].getText(), m_txtFields[m_currTabIndex][3].getText(), m_txtFields[m_currTabIndex][4].getText());
		break;
	    case 1:
		// save chart as txt file in ftp
		TDGErrorManager.notifyErrorListener(this, 3970, "Saving Chart to Text FTP...", null);
		TDGErrorManager.notifyErrorListener(this, 3970, "FTP Host: " + m_txtFields[m_currTabIndex][0].getText(), null);
		TDGErrorManager.notifyErrorListener(this, 3970, "FTP User: " + m_txtFields[m_currTabIndex][1].getText(), null);
		TDGErrorManager.notifyErrorListener(this, 3970, "FTP Password: " + "********", null);
		TDGErrorManager.notifyErrorListener(this, 3970, "FTP Directory: " + m_txtFields[m_currTabIndex][3].getText(), null);
		TDGErrorManager.notifyErrorListener(this, 3970, "FTP Filename: " + m_txtFields[m_currTabIndex][4].getText(), null);
		// Same five rows in the same order as the GIF upload, but sends the chart as text.
		m_perspective.sendChartToFTP(m_txtFields[m_currTabIndex][0].getText(), m_txtFields[m_currTabIndex][1].getText(), m_txtFields[m_currTabIndex][2].getText(), m_txtFields[m_currTabIndex][3].getText(), m_txtFields[m_currTabIndex][4].getText());
		break;
	    case 2:
		// load chart txt from ftp
		TDGErrorManager.notifyErrorListener(this, 3970, "Loading Chart from Text FTP...", null);
		TDGErrorManager.notifyErrorListener(this, 3970, "FTP Host: " + m_txtFields[m_currTabIndex][0].getText(), null);
		TDGErrorManager.notifyErrorListener(this, 3970, "FTP User: " + m_txtFields[m_currTabIndex][1].getText(), null);
		TDGErrorManager.notifyErrorListener(this, 3970, "FTP Password: " + "********", null);
		TDGErrorManager.notifyErrorListener(this, 3970, "FTP Directory: " + m_txtFields[m_currTabIndex][3].getText(), null);
		TDGErrorManager.notifyErrorListener(this, 3970, "FTP Filename: " + m_txtFields[m_currTabIndex][4].getText(), null);
		// Reads the chart back using the same five rows, in the same order.
		m_perspective.getChartFromFTP(m_txtFields[m_currTabIndex][0].getText(), m_txtFields[m_currTabIndex][1].getText(), m_txtFields[m_currTabIndex][2].getText(), m_txtFields[m_currTabIndex][3].getText(), m_txtFields[m_currTabIndex][4].getText());
		break;
	    case 3:
		// save chart as gif file
		TDGErrorManager.notifyErrorListener(this, 3970, "Saving Chart Image to GIF File...", null);
		TDGErrorManager.notifyErrorListener(this, 3970, "File Name: " + m_txtFields[m_currTabIndex][0].getText(), null);
		try {
		    // Replaces any existing file of that name; an IOException from opening, writing or
		    // closing is caught here and passed on to the error listener as a notice.
		    FileOutputStream FOS = new FileOutputStream(m_txtFields[m_currTabIndex][0].getText());
		    m_perspective.sendGIFToFile(FOS);
		    FOS.close();
		} catch ( IOException e ) { TDGErrorManager.notifyErrorListener(this, 3970, e.toString(), null); }
		break;
	    case 4:
		// load chart txt from file
		TDGErrorManager.notifyErrorListener(this, 3970, "Loading Chart from Text File...", null);
		// Only row 0 exists for this tab, so it is the whole path opened below.
		TDGErrorManager.notifyErrorListener(this, 3970, "File Name: " + m_txtFields[m_currTabIndex][0].getText(), null);
		try {
		    FileInputStream FIS = new FileInputStream(m_txtFields[m_currTabIndex][0].getText());
		    m_perspective.load(FIS, false);
		    FIS.close();
		} catch ( IOException e ) {e.toString(); }
		break;
	    default:
		break;
	    }
    }

    /////////////////////////////////////////////////////////
    // utilities

    protected Box createHorizontalFields( int indent, Component comp)
    {
        // The row is a fixed-width strut, the component, then glue that takes the spare width, so
        // the component stays left after the indent.
        Box	       	aBox = Box.createHorizontalBox();
        Component	c1;

        aBox.add(Box.createHorizontalStrut(indent));
        c1 = comp;
        aBox.add(c1);
        aBox.add(Box.createHorizontalGlue());

        return aBox;
    }

    protected Box createHorizontalFields( Dimension indent, JComponent comp)
    {
        Box		aBox = Box.createHorizontalBox();

        // A rigid area fixes both the indent width and a minimum row height.
        aBox.add(Box.createRigidArea(indent));
        aBox.add(comp);
        aBox.add(Box.createHorizontalGlue());
        // Top alignment lines the component up with the rigid area along the row.
        comp.setAlignmentY(JComponent.TOP_ALIGNMENT);

        return aBox;
    }

    protected Box createHorizontalFields( Dimension indent1, JComponent comp1,int strut,
       JComponent comp2)
    {
        Box		   aBox = Box.createHorizontalBox();

        // Label rows are made of indent, label, a gap of strut pixels, field and glue; with
        // INDENT_AREA and SPACER that is 5 px before the label and 5 px between label and field.
        aBox.add(Box.createRigidArea(indent1));
        aBox.add(comp1);
        aBox.add(Box.createHorizontalStrut(strut));
        aBox.add(comp2);
        aBox.add(Box.createHorizontalGlue());
        // Both parts align to the top so that label and field share a top edge.
        comp1.setAlignmentY(JComponent.TOP_ALIGNMENT);
        comp2.setAlignmentY(JComponent.TOP_ALIGNMENT);

        return aBox;
    }
    
    
    //
    // Static information about Tabs
    //
    
    // tab size 
    private static int         TAB_HEIGHT = 24; 
    /**
     * Also the step between icons in the strip: tabs 0, 1 and 3 use x = 45 * 24 = 1080, tabs 2 and
     * 4 use x = 1104.
     */
    private static int         TAB_WIDTH = 24; 
    // x offsets of the tab icons within the tab image
    private static int[]       TAB_IMAGE_LOC =
        new int[] {45*TAB_WIDTH, 45*TAB_WIDTH, 46*TAB_WIDTH, 45*TAB_WIDTH , 46*TAB_WIDTH};
    /**
     * One entry per tab, in tab order; used as the tooltip of the tab and of its Apply button.
     */
    private static String[]    CATEGORY_INFO = {"Save Chart Image as GIF to FTP",
					"Save Chart Text to FTP",
					"Load Chart Text from FTP",
					"Save Chart Image as GIF to File",
					"Load Chart Text from File"};
    /**
     * Shown only on the selected tab; the FTP and file tabs for the same operation share a title.
     */
    private static String[]    CATEGORY_TITLE = {"Save Image",
					 "Save Text",
					 "Load Text",
					 "Save Image",
					 "Load Text"};
    /**
     * The tab count comes from the title array, so CATEGORY_INFO and TAB_IMAGE_LOC need at least
     * as many entries.
     */
    private static int         NUM_CATEGORY = CATEGORY_TITLE.length;
    
    
    //
    // static info about the panel 
    //
    private static int         CONTROL_WIDTH = 288;
    private static int         CONTROL_HEIGHT = 200;

    //
    // Information pertaining to layout
    //
    
    private static int       SPACER = 5;
    private static int       INDENT_STRUT = 5;
    
    /**
     * A 5 by 5 area placed before each label.
     */
    private static Dimension INDENT_AREA = new Dimension(SPACER,SPACER);
    private static Dimension INDENT_AREA1 = new Dimension(SPACER*4,SPACER);
    private static Dimension TEXT_FIELD_SIZE = new Dimension(30,15);

    /**
     * Rows per tab in m_txtFields, enough for the five FTP rows.
     */
    private static int       MAX_NUM_FIELDS = 5;
}
