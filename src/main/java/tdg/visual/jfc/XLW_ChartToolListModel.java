package tdg.visual.jfc;

import javax.swing.AbstractListModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.CropImageFilter;
import java.awt.image.FilteredImageSource;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import tdg.PFJEditor;
import tdg.event.TDGEvent;
import tdg.event.TDGEventManager;
import tdg.event.TDGListener;

/*
    The XLW_ChartToolListModel class maintains the list of buttons shown
    by the chart tool.  A fixed set of buttons is always shown; the rest
    depend on the current graph type.
*/

public class XLW_ChartToolListModel extends AbstractListModel implements TDGListener
{

    /**
        All available list items, one per entry in BUTTON_NAMES.
    */

    private ListItem[] m_allListItems = new ListItem[20];


    /*
        m_items is a Vector of the ListItems that are currently displayed,
        taken from the m_allListItems array.
    */
    private Vector m_items;

    /**
        strings is the ResourceBundle object which contains the
        display names of the list items.
    */
    private ResourceBundle strings;

    /**
        m_parent is the editor this list model belongs to.
    */
    private PFJEditor m_parent;

    /**
     * Each button icon is a 24x24 cell in a single row of XButtons.gif, so the crop x offset is
     * location * 24 (e.g. location 7 starts at x = 168).
     */
    private static final int BUTTON_IMAGE_WIDTH = 24;
    private static final int BUTTON_IMAGE_HEIGHT = 24;
    /**
     * Index 8 in m_allListItems is the first item not among the fixed buttons; DYNAMIC_BUTTONS
     * writes some entries as DYNAMIC_BUTTON_START+n, which resolves to index 8+n (e.g. +6 is 14).
     */
    private static final int DYNAMIC_BUTTON_START = 8;

    private static final Dimension BUTTON_SIZE =
        new Dimension(BUTTON_IMAGE_WIDTH, BUTTON_IMAGE_HEIGHT);

    public static final String COLORANDLINE = "COLORANDLINE";
    public static final String DATASCROLLING = "DATASCROLLING";
    public static final String CREATEGIF = "CREATEGIF";
    public static final String APPLYGRADIENT = "APPLYGRADIENT";
    public static final String APPLYTEXTURE = "APPLYTEXTURE";
    public static final String FONTOPTIONS = "FONTOPTIONS";
    public static final String CHARTTITLEPLURAL = "CHARTTITLEPLURAL";
    public static final String GRAPHTYPE = "GRAPHTYPE";
    public static final String SERIESAXISOPTIONS = "SERIESAXISOPTIONS";
    public static final String Y1AXISOPTIONS = "Y1AXISOPTIONS";
    public static final String Y2AXISOPTIONS = "Y2AXISOPTIONS";
    public static final String X1AXISOPTIONS = "X1AXISOPTIONS";


    public static final String CUSTOMVIEWANGLE3D = "3DCUSTOMVIEWANGLE";
    public static final String PRESETVIEWANGLE3D = "3DPRESETVIEWANGLE";
    public static final String CHARTOPTIONS3D = "3DCHARTOPTIONS";
    public static final String BLACHARTOPTIONS = "BLACHARTOPTIONS";
    public static final String PIECHARTOPTIONS = "PIECHARTOPTIONS";
    public static final String STOCKCHARTOPTIONS = "STOCKCHARTOPTIONS";
    public static final String GROUPAXISOPTIONS = "GROUPAXISOPTIONS";
    public static final String DUALYAXISOPTIONS = "DUALYAXISOPTIONS";


        /**
        The type names of all ListItem objects; each is also the key of
        the item's display name in the resource bundle.
    */
    private static final String[] BUTTON_NAMES =
    {
        COLORANDLINE,           DATASCROLLING,              CREATEGIF,
        APPLYGRADIENT,          APPLYTEXTURE,               FONTOPTIONS,
        CHARTTITLEPLURAL,       GRAPHTYPE,              SERIESAXISOPTIONS,
        Y1AXISOPTIONS,          Y2AXISOPTIONS,          X1AXISOPTIONS,
        CUSTOMVIEWANGLE3D,          PRESETVIEWANGLE3D,       CHARTOPTIONS3D,
 	 	BLACHARTOPTIONS,            PIECHARTOPTIONS,         STOCKCHARTOPTIONS,
 	 	GROUPAXISOPTIONS,           DUALYAXISOPTIONS
    };

    /**
        The following array defines the location in the image file XButtons.gif
        of the listbox buttons that will be loaded.
    */

    private static final int[] BUTTON_IMAGE_LOCATIONS =
    {
        0,  7,  7,  8,  9,  14,  20,  1, 0,  3,  4,  5,  12,  13,  15,  16,  17,  18,  21,  22
    };

    /**
        Each row lists the indexes into m_allListItems of the items that are
        added for one group of graph types, in the order they are shown.
    */

    private static final int[][] DYNAMIC_BUTTONS=
    {
        {DYNAMIC_BUTTON_START+6, 12, 13},
            {DYNAMIC_BUTTON_START+7, 9, 18},
            {DYNAMIC_BUTTON_START+7, 19, 9, 10, 18},
            {DYNAMIC_BUTTON_START+8},
            {9, 11},
            {19, 9, 10, 11},
            {DYNAMIC_BUTTON_START+9, 9, 18},
            {DYNAMIC_BUTTON_START+9, 19, 9, 10, 18},
            {9, 11},
            {19, 9, 10, 11},
            {9, 18},
            {19, 9, 10, 18},
        {DYNAMIC_BUTTON_START+7, 9, 11},
        {9, 18, DYNAMIC_BUTTON_START}
    };



    /**
        strings in (XLW_ChartToolListModelResources) are initialized and loaded.  Additionally,
        the m_parent pointer is assigned the editor which is given here.
    */


    public XLW_ChartToolListModel(PFJEditor who)
    {
        m_parent = who;

        // getString in createItems throws MissingResourceException if any BUTTON_NAMES entry has
        // no key in this bundle.
        strings =
            ResourceBundle.getBundle(
                "tdg.visual.jfc.XLW_ChartToolListModelResources",
                Locale.getDefault());

        // createItems must run before buildModel, because buildModel reads entries of
        // m_allListItems by index.
        createItems();

        buildModel();

        // The listener stays registered until release() is called.
        TDGEventManager.addPerspectiveListener(this);
    }


    public void perspectiveEvent(TDGEvent e)
    {
        // Only event 3962 rebuilds the list; every other event ID is ignored.
        switch (e.getID())
        {

            // the graph type changed
            case 3962:
                buildModel();
                break;
        }

        return;
    }


    /**
        createItems is called initially to read in the button icons from the
        image file XButtons.gif and to create the complete
        list of ListItems that are needed (ListItems contain ImageIcon, String,
        and object Type information).  The list of ListItems are stored in the
        array m_allListItems in the order of BUTTON_NAMES.
    */
    protected void createItems()
    {
        // Load icons buttons into ImageIcons from "XButtons.gif" image file
        // and create global array of all ListItem objects.

        Image buttonImage = m_parent.getTDGImage("XButtons.gif");

        // BUTTON_IMAGE_LOCATIONS, BUTTON_NAMES and m_allListItems are matched index by index, so
        // all three must keep the same length (20) and the same order.
        for (int i = 0; i < BUTTON_IMAGE_LOCATIONS.length; i++)
        {
            //  Pull out button icon from XButtons.gif file.
            //  FilteredImageSource is used to copy a portion of the original
            //  image to create the ImageIcon.
            Image iconImage =
                Toolkit
                    .getDefaultToolkit()
                    .createImage(
                    new FilteredImageSource(
                    buttonImage.getSource(),
                    new CropImageFilter(
                    BUTTON_IMAGE_LOCATIONS[i] * BUTTON_IMAGE_WIDTH,
                    0,
                    BUTTON_IMAGE_WIDTH,
                    BUTTON_IMAGE_HEIGHT)));
            // The resource key is the item's type name, and that same type name is stored as the
            // item's type.
            String name = strings.getString(BUTTON_NAMES[i]);

            m_allListItems[i] =
                new ListItem(new ImageIcon(iconImage), name, BUTTON_NAMES[i]);
        }
    }


    protected void buildModel()
    {
        // A new Vector is built on every call, so items from the previous graph type never carry
        // over.
        m_items = new Vector();
        // These four fixed buttons always come first, in this order, ahead of any
        // graph-type-dependent items.
        m_items.addElement(m_allListItems[7]);  // add the graph type button
        m_items.addElement(m_allListItems[0]);  // add the Basic Color and Line's button
        m_items.addElement(m_allListItems[3]);  //add the Apply Gradient's button
        m_items.addElement(m_allListItems[5]);  //add the Font's button


        // Based on the graph type, pick the row of DYNAMIC_BUTTONS
        // with the remainder of the ListItems to add.

        int graphType =
            m_parent.getTDGChart().getJGraphType().getIntegerGraphType();


        // -1 means no group matched. In that case only the four fixed buttons are shown, for
        // example for graph types 93 and above or for negative values.
        int dynamicListIndex = -1;

        // The branches are tested in order, so a graph type takes the first group whose range
        // contains it.
        if ((graphType >= 0) && (graphType <= 16))
        	{
        	dynamicListIndex = 0;
        	}
        else if (dynamicListIndex == -1 && (((graphType >= 17) && (graphType <= 18))
                ||((graphType >= 23) && (graphType <= 25))
                ||((graphType >= 30) && (graphType <= 32))
                ||((graphType >= 35) && (graphType <= 37))
                ||((graphType >= 40) && (graphType <= 42))
                ||((graphType >= 47) && (graphType <= 49))
                ||(graphType ==54)))
        	{
            dynamicListIndex = 1;
        	}
        else if (dynamicListIndex == -1 && (((graphType >= 19) && (graphType <= 22))
                ||((graphType >= 26) && (graphType <= 29))
                ||((graphType >= 33) && (graphType <= 34))
                ||((graphType >= 38) && (graphType <= 39))
                ||((graphType >= 43) && (graphType <= 46))
                ||((graphType >= 50) && (graphType <= 53))))
        	{
            dynamicListIndex = 2;
        	}
        else if (dynamicListIndex == -1 && ((graphType >= 55) && (graphType <= 60)))
        	{
            dynamicListIndex = 3;
        	}
        else if (dynamicListIndex == -1 && ((graphType == 61) || (graphType == 63) || (graphType == 89)|| (graphType == 90)))
        	{
            dynamicListIndex = 4;
        	}
        else if ((graphType == 62) || (graphType == 64) || (graphType == 91) || (graphType == 92) )
        	{
            dynamicListIndex = 5;
        	}
        else if ((graphType == 70) || (graphType == 72) || (graphType == 73) || (graphType == 76) || (graphType == 79))
        	{
            dynamicListIndex = 6;
        	}
        else if (((graphType == 71) || (graphType == 74) || (graphType == 75) || (graphType == 77) || (graphType == 78))
         		|| ((graphType >= 80) && (graphType <= 84))||  (graphType ==88))
        	{
            dynamicListIndex = 7;
        	}
        else if (graphType == 65)
        	{
            dynamicListIndex = 8;
        	}
        else if (graphType == 66)
        	{
            dynamicListIndex = 9;
        	}
        else if (graphType == 67 || graphType == 68)
        	{
            dynamicListIndex = 10;
        	}
        else if (graphType == 69)
        	{
            dynamicListIndex = 11;
        	}
        else if (graphType == 85  || graphType == 86)
        	{
            dynamicListIndex = 12;
        	}
        else if (graphType == 87)
        	{
            dynamicListIndex = 13;
        	}



        // Each row may list an index that one of the fixed buttons already uses (row 13 ends with
        // 8, which is not fixed), so duplicates are possible only if a row includes 0, 3, 5 or 7.
        if (dynamicListIndex >= 0)
        	{
            for (int i = 0; i < DYNAMIC_BUTTONS[dynamicListIndex].length; i++)
            	{
                int index = DYNAMIC_BUTTONS[dynamicListIndex][i];
                m_items.addElement(m_allListItems[index]);
            	}
        	}



        // notify the JList that the model has changed
        //  so that JList will change appearance accordingly.
        //  Without this call, JList won't know whether
        //  new items have been inserted.
        fireContentsChanged(this, 0, m_items.size());
    }


    public Object getElementAt(int index)
    {
        // Throws ArrayIndexOutOfBoundsException if index is outside 0..getSize()-1.
        return m_items.elementAt(index);
    }

    public int getSize()
    {
        return m_items.size();
    }

    /**
     * Unregisters this model from perspective events; after this, changes to the graph type no
     * longer rebuild the list.
     */
    public void release()
    {
        TDGEventManager.removePerspectiveListener(this);
    }


    /**
     * An immutable entry holding an icon, its localized display name and the type key taken from
     * BUTTON_NAMES.
     */
    public static class ListItem
    {
        private Icon icon;
        private String name;
        private String type;


        ListItem(Icon icon, String name, String type)
        {
            this.icon = icon;
            this.name = name;
            this.type = type;
        }

        public Icon getIcon()
        {
            return icon;
        }
        public String getName()
        {
            return name;
        }
        public String getType()
        {
            return type;
        }


        /**
         * JList shows the display name when no custom renderer is set.
         */
        public String toString()
        {
            return name;
        }
    }

    public static class CellRenderer extends JLabel implements ListCellRenderer
    {

        public CellRenderer()
        {
            //  Opaque so that the selection background is painted.
            setOpaque(true);
        }

        public Component getListCellRendererComponent(
            JList list,
            Object value,
            int index,
            boolean isSelected,
            boolean cellHasFocus)
        {

            // The cast assumes the list's model holds only ListItem objects, which is what
            // XLW_ChartToolListModel supplies.
            ListItem item = (ListItem) value;

            if (isSelected)
            	{
                setBackground(UIManager.getColor("textHighlight"));
                setForeground(UIManager.getColor("textHighlightText"));
            	}
            else
            	{
                // Set background to default from look and feel
                setBackground(UIManager.getColor("window"));
                setForeground(UIManager.getColor("List.textNonSelectionColor"));
            	}
            setText(item.getName());
            setIcon(item.getIcon());

            // One label instance is reused for every cell, so each field it shows is set again on
            // every call.
            return this;
        }
    }

}
