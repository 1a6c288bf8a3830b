/*
 * Builds a Swing panel of five tabs: one each for saving the chart image or chart text to FTP,
 * loading chart text from FTP, saving the chart image to a file, and loading chart text from a
 * file. The constructor builds each tab's form with computeGifLoadSaveToolView, crops each tab
 * icon from one strip image, and keeps the form's text fields in a per-tab array. stateChanged
 * tracks the selected tab and shows a title only on that tab. actionPerformed checks that the
 * click came from the current tab's Apply button, then calls UniversalApplyButton_Action, which
 * reads that tab's fields, reports progress through TDGErrorManager and hands the values to the
 * Perspective. The tab index ties all of this together, so the order of the static arrays, the
 * category split in the form builder and the switch cases must all agree.
 */
package tdg.visual.jfc;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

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

import tdg.PFJEditor;
import tdg.Perspective;
import tdg.event.TDGErrorManager;

public class XLW_GifLoadSaveTool
extends JPanel implements ChangeListener, ActionListener
{

    /**
     * The chart that every Apply action acts on; it is taken from the editor once, in the
     * constructor.
     */
    protected Perspective           m_perspective;
    protected JTabbedPane           m_categoryTabs;
    /**
     * Index of the selected tab, kept in step by stateChanged; it picks the branch in
     * UniversalApplyButton_Action and decides which tab shows a title. getSelectedIndex gives -1
     * when no tab is selected.
     */
    protected int                   m_currTabIndex;

    /**
     * Indexed [tab][slot]. FTP tabs 0 to 2 fill slots 0 to 4 as host, user, password, directory
     * and file name. File tabs 3 and 4 fill only slot 0 with the file name, and their other slots
     * stay null.
     */
    protected JTextField            m_txtFields[][];
    private transient Image         tabImages;

    public XLW_GifLoadSaveTool(String title, PFJEditor pfj)
    {
        m_perspective = pfj.getTDGChart();

        // The grid is 5 by 5. Static initializers run before any constructor, so NUM_CATEGORY and
        // MAX_NUM_FIELDS are already set even though they are declared further down.
        m_txtFields = new JTextField[NUM_CATEGORY][MAX_NUM_FIELDS];

        // create image icon for tab
        Image source = pfj.getTDGImage("Tabs.gif");

        m_categoryTabs = new JTabbedPane();

        for (int i = 0; i < NUM_CATEGORY; i++)
        {
            // The form, the crop offset, the tooltip and later the Apply branch are all picked by
            // the same index i, so the tab order is fixed here.
            Box categoryPanel = computeGifLoadSaveToolView(i);
            // create new image
            Image crop_image = createImage(new FilteredImageSource(source.getSource(),
                                new CropImageFilter(TAB_IMAGE_LOC[i],
                                                    TAB_HEIGHT * 3,
                                                    TAB_WIDTH,
                                                    TAB_HEIGHT)));
            // The icon is the crop above: a 24 by 24 square at x = TAB_IMAGE_LOC[i] and y =
            // TAB_HEIGHT * 3 = 72, so tab 2 uses x = 24 * 46 = 1104. The title starts null, so
            // only the tab given a title through setTitleAt shows text.
            m_categoryTabs.addTab(null, new ImageIcon(crop_image), categoryPanel, CATEGORY_INFO[i]);
        }

        // Make the current index update in the tab
        m_currTabIndex = 0;
        m_categoryTabs.setSelectedIndex(m_currTabIndex);
        // The first tab's title is set by hand because stateChanged is not registered yet.
        m_categoryTabs.setTitleAt(m_currTabIndex, CATEGORY_TITLE[m_currTabIndex]);
        // The listener is added last, so the selection and title set above never pass through
        // stateChanged.
        m_categoryTabs.addChangeListener(this);

        // place the components in appropriate positions
        this.setLayout(new BorderLayout());
        this.add(m_categoryTabs, BorderLayout.CENTER);
    }

    private static                   int TAB_HEIGHT = 24;
    private static                   int TAB_WIDTH = 24;
    /**
     * Holds one x offset per tab and is indexed up to NUM_CATEGORY - 1. With the values 45, 45,
     * 46, 45, 46, tabs 0, 1 and 3 share one icon and tabs 2 and 4 share another.
     */
    private static                   int[] TAB_IMAGE_LOC = new int[] { TAB_WIDTH * 45, TAB_WIDTH * 45, TAB_WIDTH * 46,
                                                             TAB_WIDTH * 45, TAB_WIDTH * 46 };
    /**
     * Gives the tooltip for each tab and for its Apply button; the order follows the switch cases
     * in UniversalApplyButton_Action.
     */
    private static                   String[] CATEGORY_INFO = new String[] {
                                        "Save Chart Image as GIF to FTP",
                                        "Save Chart Text to FTP",
                                        "Load Chart Text from FTP",
                                        "Save Chart Image as GIF to File",
                                        "Load Chart Text from File" };
    private static                   String[] CATEGORY_TITLE = new String[] { "Save Image",
                                                                              "Save Text",
                                                                              "Load Text",
                                                                              "Save Image",
                                                                              "Load Text" };
    /**
     * Sets the tab count; CATEGORY_INFO and TAB_IMAGE_LOC must be at least this long.
     */
    private static                   int NUM_CATEGORY = CATEGORY_TITLE.length;

    private static                   int CONTROL_WIDTH = 288;
    private static                   int CONTROL_HEIGHT = 200;

    private static                   int SPACER=5;
    private static                   int INDENT_STRUT=5;
    private static                   Dimension INDENT_AREA = new Dimension(5, 5);
    private static                   Dimension INDENT_AREA1 = new Dimension(20, 5);

    private static                   Dimension TEXT_FIELD_SIZE= new Dimension(30, 15);
    /**
     * The second dimension of m_txtFields; only the FTP forms use all five slots.
     */
    private static                   int MAX_NUM_FIELDS = 5;

    public Dimension getPreferredSize()
    {
        // The size is fixed at 288 by 200 whichever tab is showing.
        return new Dimension(CONTROL_WIDTH, CONTROL_HEIGHT);
    }

    // implement change listener to respond to tab selection change
    public void stateChanged(ChangeEvent e)
    {
        // change old tab text
        if (m_currTabIndex != -1)
        {
            // Clears the old tab's title so that only the selected tab carries text.
            m_categoryTabs.setTitleAt(m_currTabIndex, "");
        }

        // This stored index is the value that UniversalApplyButton_Action switches on.
        m_currTabIndex = m_categoryTabs.getSelectedIndex();

        // change new tab text
        if (m_currTabIndex != -1)
        {
            m_categoryTabs.setTitleAt(m_currTabIndex, CATEGORY_TITLE[m_currTabIndex]);
        }

        // Lays the panel out again, since changing a title changes the tab widths.
        this.validate();
    }

    // actionListener for all buttons in the tab pane
    public void actionPerformed(ActionEvent ae)
    {
        Object cause = ae.getSource();

        // Every tab component is the Box built by computeGifLoadSaveToolView, so the cast holds.
        Container panel = (Box)(m_categoryTabs.getSelectedComponent());
        // Each form ends with a strut, the button box and then glue, so the second-to-last
        // component is the button box. An FTP tab has 5 rows + 3 = 8 components, giving index 6; a
        // file tab has 1 + 3 = 4, giving index 2. Adding anything after the glue would break this.
        int last_comp_index = panel.getComponentCount() - 2;
        Container apply_container = (Container)panel.getComponent(last_comp_index);
        JButton button = null;

        // The button sits between two glues, so it is child 1. All Apply buttons share this
        // listener, but only the selected tab's button matches here.
        if (cause == apply_container.getComponent(1))
        {
            UniversalApplyButton_Action();
        }
    }

    ///////////////////////////////////////////////// building categories ///////////////////////////////////

    protected Box computeGifLoadSaveToolView(int categoryNum)
    {

        Box categoryPanel = Box.createVerticalBox();

        // Categories 3 and 4 are the file tabs and need only a name; categories 0 to 2 are FTP
        // tabs.
        if (categoryNum > 2)
        {
            m_txtFields[categoryNum][0] = new JTextField();
            m_txtFields[categoryNum][0].setColumns(15);
            m_txtFields[categoryNum][0].setMaximumSize(TEXT_FIELD_SIZE);
            categoryPanel.add(createHorizontalFields(INDENT_AREA, new JLabel("File Name:"),
                                                     SPACER, m_txtFields[categoryNum][0]));
        }
        else
        {
            // The slot order here (host, user, password, directory, file name) must match the
            // slots that UniversalApplyButton_Action reads.
            m_txtFields[categoryNum][0] = new JTextField();
            m_txtFields[categoryNum][0].setColumns(15);
            m_txtFields[categoryNum][0].setMaximumSize(TEXT_FIELD_SIZE);
            categoryPanel.add(createHorizontalFields(INDENT_AREA, new JLabel("FTP Host:"),
                                                     SPACER, m_txtFields[categoryNum][0]));
            m_txtFields[categoryNum][1] = new JTextField();
            m_txtFields[categoryNum][1].setColumns(15);
            m_txtFields[categoryNum][1].setMaximumSize(TEXT_FIELD_SIZE);
            categoryPanel.add(createHorizontalFields(INDENT_AREA, new JLabel("User ID:"),
                                                     SPACER, m_txtFields[categoryNum][1]));
            m_txtFields[categoryNum][2] = new JTextField();
            m_txtFields[categoryNum][2].setColumns(15);
            m_txtFields[categoryNum][2].setMaximumSize(TEXT_FIELD_SIZE);
            categoryPanel.add(createHorizontalFields(INDENT_AREA, new JLabel("Password:"),
                                                     SPACER, m_txtFields[categoryNum][2]));
            m_txtFields[categoryNum][3] = new JTextField();
            m_txtFields[categoryNum][3].setColumns(15);
            m_txtFields[categoryNum][3].setMaximumSize(TEXT_FIELD_SIZE);
            categoryPanel.add(createHorizontalFields(INDENT_AREA, new JLabel("Directory:"),
                                                     SPACER, m_txtFields[categoryNum][3]));
            m_txtFields[categoryNum][4] = new JTextField();
            m_txtFields[categoryNum][4].setColumns(15);
            m_txtFields[categoryNum][4].setMaximumSize(TEXT_FIELD_SIZE);
            categoryPanel.add(createHorizontalFields(INDENT_AREA, new JLabel("File name:"),
                                                     SPACER, m_txtFields[categoryNum][4]));

        }

        // A button to apply the changes to the chart
        JButton applyButton = new JButton("Apply");
        // Each Apply button's tooltip reuses its tab's description.
        applyButton.setToolTipText(CATEGORY_INFO[categoryNum]);
        applyButton.addActionListener(this);

        // Center the button
        Box buttonContainer = Box.createHorizontalBox();
        // Glue on both sides centres the button and places it at child index 1, which
        // actionPerformed depends on.
        buttonContainer.add(Box.createHorizontalGlue());
        buttonContainer.add(applyButton);
        buttonContainer.add(Box.createHorizontalGlue());

        // The strut added here is the third component from the end.
        categoryPanel.add(Box.createVerticalStrut(SPACER)); // placed strut to avoid putting button
        // very close to the text field
        categoryPanel.add(buttonContainer);
        // The trailing glue keeps the rows at the top; it is the last component, which is why
        // actionPerformed uses count - 2.
        categoryPanel.add(Box.createVerticalGlue());

        return categoryPanel;
    }

    //////////////////////////////////////////////////////// Action Listeners /////////////////////////

    // This method holds the appropriate action for each respective tab call
    protected void UniversalApplyButton_Action()
    {
        FileOutputStream outputFile;
        FileInputStream inputFile;

        // Each case follows the tab order. If the index is -1, no case matches and nothing
        // happens.
        switch (m_currTabIndex)
        {
                case 0:
                    // The progress messages go out before the transfer is attempted; each one uses
                    // the same code and a null last argument.
                    TDGErrorManager.notifyErrorListener(this, 3970,
                                    "Saving Chart Image to GIF FTP...", null);

                    TDGErrorManager.notifyErrorListener(this, 3970,
                                    "FTP Host: " + m_txtFields[m_currTabIndex][0].getText(), null);
                    TDGErrorManager.notifyErrorListener(this, 3970,
                                    "FTP User: " + m_txtFields[m_currTabIndex][1].getText(), null);
                    // The password is never echoed; a fixed mask is sent whatever the entry's
                    // length.
                    TDGErrorManager.notifyErrorListener(this, 3970,
                                    "FTP Password: ********", null);
                    TDGErrorManager.notifyErrorListener(this, 3970,
                                    "FTP Directory: " + m_txtFields[m_currTabIndex][3].getText(), null);
                    TDGErrorManager.notifyErrorListener(this, 3970,
                                    "FTP Filename: " + m_txtFields[m_currTabIndex][4].getText(), null);

                    // Arguments are passed in slot order 0 to 4: host, user, password, directory
                    // and file name.
                    m_perspective.sendGIFToFTP(m_txtFields[m_currTabIndex][0].getText(),
                                    m_txtFields[m_currTabIndex][1].getText(),
                                    m_txtFields[m_currTabIndex][2].getText(),
                                    m_txtFields[m_currTabIndex][3].getText(),
                                    m_txtFields[m_currTabIndex][4].getText());

                    break;

                case 1:
                    TDGErrorManager.notifyErrorListener(this, 3970,
                                    "Saving Chart to Text FTP...", null);

                    TDGErrorManager.notifyErrorListener(this, 3970,
                                    "FTP Host: " + m_txtFields[m_currTabIndex][0].getText(), null);
                    TDGErrorManager.notifyErrorListener(this, 3970,
                                    "FTP User: " + m_txtFields[m_currTabIndex][1].getText(), null);
                    TDGErrorManager.notifyErrorListener(this, 3970,
                                    "FTP Password: ********", null);
                    TDGErrorManager.notifyErrorListener(this, 3970,
                                    "FTP Directory: " + m_txtFields[m_currTabIndex][3].getText(), null);
                    TDGErrorManager.notifyErrorListener(this, 3970,
                                    "FTP Filename: " + m_txtFields[m_currTabIndex][4].getText(), null);

                    // Same fields and order as case 0, but the chart text is sent instead of the
                    // image.
                    m_perspective.sendChartToFTP(m_txtFields[m_currTabIndex][0].getText(),
                                    m_txtFields[m_currTabIndex][1].getText(),
                                    m_txtFields[m_currTabIndex][2].getText(),
                                    m_txtFields[m_currTabIndex][3].getText(),
                                    m_txtFields[m_currTabIndex][4].getText());

                    break;

                case 2:
                    TDGErrorManager.notifyErrorListener(this, 3970,
                                    "Loading Chart from Text FTP...", null);

                    TDGErrorManager.notifyErrorListener(this, 3970,
                                    "FTP Host: " + m_txtFields[m_currTabIndex][0].getText(), null);
                    TDGErrorManager.notifyErrorListener(this, 3970,
                                    "FTP User: " + m_txtFields[m_currTabIndex][1].getText(), null);
                    TDGErrorManager.notifyErrorListener(this, 3970,
                                    "FTP Password: ********", null);
                    TDGErrorManager.notifyErrorListener(this, 3970,
                                    "FTP Directory: " + m_txtFields[m_currTabIndex][3].getText(), null);
                    TDGErrorManager.notifyErrorListener(this, 3970,
                                    "FTP Filename: " + m_txtFields[m_currTabIndex][4].getText(), null);

                    // Same fields and order again; this branch loads the chart from the given FTP
                    // location.
                    m_perspective.getChartFromFTP(m_txtFields[m_currTabIndex][0].getText(),
                                    m_txtFields[m_currTabIndex][1].getText(),
                                    m_txtFields[m_currTabIndex][2].getText(),
                                    m_txtFields[m_currTabIndex][3].getText(),
                                    m_txtFields[m_currTabIndex][4].getText());

                    break;

                case 3:
                    TDGErrorManager.notifyErrorListener(this, 3970,
                                    "Saving Chart Image to GIF File...", null);

                    TDGErrorManager.notifyErrorListener(this, 3970,
                                    "File Name: " + m_txtFields[m_currTabIndex][0].getText(), null);

                    try
                    {
                        // FileNotFoundException is an IOException, so an empty or missing path
                        // goes to the catch below.
                        outputFile = new FileOutputStream(m_txtFields[m_currTabIndex][0].getText());
                        m_perspective.sendGIFToFile(outputFile);
                        // The stream is opened and closed within this branch, after the chart has
                        // written to it.
                        outputFile.close();
                    }
                    catch (IOException ioe)
                    {
                        // The failure message carries the exception's own text.
                        TDGErrorManager.notifyErrorListener(this, 3970,
                                        "Saving Chart Image to GIF File failed: " + ioe.toString(), null);
                    }

                    break;

                case 4:
                    TDGErrorManager.notifyErrorListener(this, 3970,
                                    "Loading Chart from Text File...", null);

                    TDGErrorManager.notifyErrorListener(this, 3970,
                                    "File Name: " + m_txtFields[m_currTabIndex][0].getText(), null);

                    try
                    {
                        // The path comes from slot 0, the only field a file tab has.
                        inputFile = new FileInputStream(m_txtFields[m_currTabIndex][0].getText());
                        m_perspective.load(inputFile, false);
                        inputFile.close();
                    }
                    catch (IOException ioe)
                    {
                        ioe.toString();
                    }

                    break;
        }
        return;
    }

    ////////////////////////////////// All tools for text fields /////////////////
    protected Box createHorizontalFields(int spacer, Component c)
    {
        // Adds a fixed-width strut, then the component, then glue that pushes the content to the
        // left.
        Box container = Box.createHorizontalBox();
        container.add(Box.createHorizontalStrut(spacer));
        container.add(c);
        container.add(Box.createHorizontalGlue());
        return container;
    }

    protected Box createHorizontalFields(Dimension indentArea,
                                         JComponent c1)
    {
        Box container = Box.createHorizontalBox();
        // The rigid area indents the row and also sets a minimum row height from indentArea.
        container.add(Box.createRigidArea(indentArea));
        container.add(c1);
        container.add(Box.createHorizontalGlue());
        c1.setAlignmentY(Component.TOP_ALIGNMENT);
        return container;
    }

    protected Box createHorizontalFields(Dimension indentArea,
                                         JComponent c1, int spacer, JComponent c2)
    {
        // The row is indent, label, gap, field, then glue; the form builder calls this with a 5 by
        // 5 indent and a 5-pixel gap.
        Box container = Box.createHorizontalBox();
        container.add(Box.createRigidArea(indentArea));
        container.add(c1);
        container.add(Box.createHorizontalStrut(spacer));
        container.add(c2);
        container.add(Box.createHorizontalGlue());
        // Top alignment on both components lines up the tops of the label and the field when their
        // heights differ.
        c1.setAlignmentY(Component.TOP_ALIGNMENT);
        c2.setAlignmentY(Component.TOP_ALIGNMENT);
        return container;
    }
}
