package tdg.visual.jfc;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import java.awt.Image;
import java.awt.image.CropImageFilter;
import java.awt.image.FilteredImageSource;

import com.valvovel.img.holostools.util.ImageLoader;
import tdg.visual.GalleryStrings;

//file: LW_GraphTypeGalleryBean.java
public final class LW_GraphTypeGalleryBean extends LW_GalleryBean {

    /**
     * Uses the given tabs as they are; no image strips are loaded, so anImage, tabImages and
     * buttImages stay null.
     */
    public LW_GraphTypeGalleryBean (ImageTabs[] galleryTabs) {
        super ();
        setGalleryTabs (galleryTabs);
    }

    /**
     * Builds one tab per entry of CATEGORY_TITLE from the two image strips, giving each tab one
     * button per GRAPH_TYPES row entry.
     */
    public LW_GraphTypeGalleryBean () {
        super ();

        //  Load the image strips for the tabs and the buttons
        tabImages  =  ImageLoader.loadImage(LW_GraphTypeGalleryBean.class,IMAGE_FILE_NAMES [0]);
        // Both strips must be fully loaded before cropping below, otherwise the cropped icons come
        // from an incomplete source.
        buttImages  =  ImageLoader.loadImage(LW_GraphTypeGalleryBean.class,IMAGE_FILE_NAMES [1]);

        //  Dynamically define all tabs and buttons
        //
        //  For each category
        //     1. For each graph type
        //           a) from the button icon strip, crop the sub-image (ImageProducer)
        //           b) Turn the ImageProducer into a new button object whose icon is set to the sub-image.
        //           c) Set that button's tool-tip to the graph type name and store the code number on it.
        //     2. Get the tab icon
        //     3. Instantiate the tab with all of these
        currentValue  =  new ImageTabs [NUM_CATEGORY];
        // CATEGORY_TITLE and GRAPH_TYPES must have the same length and order, since index i picks
        // both the title and the button list.
        for (int i = 0; i < NUM_CATEGORY; i++) {

            currentValue[i]  =  new ImageTabs();
            currentValue[i].itemButtons  =  new JButton[GRAPH_TYPES[i].length];

            for (int j = 0; j < GRAPH_TYPES[i].length; j++) {
                // Strip coordinates are cell indexes times the icon size; entry {5,0,0} crops the
                // 32x32 block at x=160, y=0.
                anImage = createImage(
                        new FilteredImageSource(
                                buttImages.getSource(),
                                new CropImageFilter(GRAPH_TYPES[i][j][0] * BUTT_W,GRAPH_TYPES[i][j][1] * BUTT_H,BUTT_W,BUTT_H)));  //Turn into an image
                JButton button = new JButton (new ImageIcon(anImage));
                button.setToolTipText (GalleryStrings.ChartTypeName(GRAPH_TYPES[i][j][2]));
                // The tool reads this code back through getSelectedItemCodeNumber to set the
                // chart's graph type.
                button.putClientProperty ("ButtonCode",new Integer(GRAPH_TYPES[i][j][2]));
                currentValue[i].itemButtons[j]  =  button;  //..and cache it for this tab.
            }

            // Tab icons all come from the fourth row of the tab strip, so tab i is the 24x24 block
            // at x=24*i, y=72.
            anImage = createImage (new FilteredImageSource(tabImages.getSource(),new CropImageFilter(i*TAB_SIZE,3*TAB_SIZE,TAB_SIZE,TAB_SIZE)));  //Turn into an image
            currentValue[i].itemImage  =  new ImageIcon(anImage);
            currentValue[i].itemTitle  =  CATEGORY_TITLE[i];
            currentValue[i].active  =  true;
        }
        setGalleryTabs (currentValue);
    }

    //----------------------------------------------------------------------
    //  Magic numbers and graph-specific constants.
    private static final String[] CATEGORY_TITLE = {"3-D    ", "Bar    ", "Line   ", "Area   ", "Pie    ", "Scatter", "Hi-Low ", "Special" };
    private static final int NUM_CATEGORY = CATEGORY_TITLE.length;
    private static final String[] IMAGE_FILE_NAMES = {"Tabs.gif", "Icons.gif"};

    //  Size in pixels of one button icon and of one tab icon in the image strips
    private static final int BUTT_W = 32;
    private static final int BUTT_H = 32;
    private static final int TAB_SIZE = 24;

    /**
     * Each entry is {column, row, graph type code}; column and row index the 32-pixel grid of
     * Icons.gif, and the order inside a category is the button order.
     */
    private static final int[][][] GRAPH_TYPES  = {
            //  Each entry in the matrix refers to (column, row, graph type code)
            { {  5,0,0},   {  6,0,1},   {  7,0,2},    { 3,0,4},  { 4,0,5},  { 0,0,6},
                { 1,0,7}, { 9,0,9}, { 10,0,10 },
                { 2,1,12},{3,1,13},{4,1,14} },

            {  {6,5,17},  {7,5,18},  {8,5,19},   {9,5,20}, { 10,5,21}, { 11,5,22},
               {0,6,23},{1,2,24},      { 2,2,25},    { 3,2,26 },       {4,2,27}, {5,2,28},
                {6,2,29},    {7,2,30}  },

            {  {1,6,41}, {2,6,42}, {5,6,45},  {6,6,46},
                {3,6,43},{4,6,44},    {7,6,47},
                {4,3,48}, {5,3,49},     {8,3,52},             {9,3,53},
                {6,3,50},   {7,3,51},       {10,3,54} },

            {  { 11,4,31},     { 0,5,32},  { 3,5,33},
                { 4,5,34},   {  5,5,35},   {6,1,36},
                { 7,1,37},{ 10,1,38},{11,1,39},
                { 0,2,40 } },

            {  {11,3,55},  {0,4,56},
                { 1,4,57},    {2,4,58}, {3,4,59},{4,4,60} },

            {  {8,6,61},{9,6,62}, {10,6,63},
                {11,6,64},{0,8,89},{1,8,90},
                {2,8,91},{3,8,92} },

            { {0, 7, 73}, {6, 7, 74}, {7,7, 75},
                {2, 7, 76}, {8, 7, 77}, {9, 7, 78},
                {4, 7, 79}, {10, 7, 80}, {11, 7, 81}, {1, 7, 82},
                {3, 7, 88}, {5, 7, 83}, {4, 8, 70}, {5, 8, 71},
                {6, 8, 72}, {7, 8, 84 } },

            { {5, 4, 65}, {6, 4, 66}, {7, 4, 67},
                {8, 4, 68}, {9, 4, 69}, {2, 3, 85},
                {3, 3, 86}, {10, 4, 87 } },

    };


    //----------------------------------------------------------------------
    //Member vars
    private LW_GalleryBean.ImageTabs[] currentValue;
    /**
     * Transient: these images come from the constructor and are not restored when the bean is
     * deserialized.
     */
    private transient Image anImage;
    private transient Image tabImages;
    private transient Image buttImages;


}
