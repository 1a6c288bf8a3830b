package tdg.visual.jfc;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;
import java.util.Vector;

/*
 *  This is a container bean that holds images and behaves like a
 * gallery browser.  The images are stored in the galleryTabs array of
 * ImageTabs.  Each ImageTabs object contains an itemImage and a
 * string (the tab title) to hold the tab visual details as well as
 * an array of buttons which hold the icons associated with the tab.
 * 
 * The parameters that influence the behavior of the gallery bean are
 * the ImageTabs array (passed to setGalleryTabs), as well as
 * the selectedIndex, which keeps track of the currently selected tab.
 *
 * See also: LW_GalleryTabEditor and LW_GalleryTabEditorPanel
 */
public abstract class LW_GalleryBean extends JPanel
    implements ActionListener, ChangeListener, Serializable {

    // Inner class to hold the data for image tabs
    public class ImageTabs extends LW_GalleryItem {
	// The array (for a given tab) of gallery buttons
	public JButton itemButtons[] = null;
    }
    

    /**
     * Tabs are added only for active gallery entries, so an index into this pane can differ from
     * the matching index into galleryTabs.
     */
    private JTabbedPane m_galleryTabPane;
    private JButton	m_currButton;
    /**
     * Titles of active tabs only, packed from 0 in display order. Entries past the number of
     * active tabs stay null.
     */
    private String      m_tabTitles[];
    
    /**
     * Starts as a one-slot array holding null until setGalleryTabs supplies a non-empty array.
     */
    private ImageTabs galleryTabs[];
    private int selectedIndex;

    /**
     * Shared by every gallery button. A raised border marks an unselected button and a lowered one
     * marks the current selection.
     */
    private BevelBorder upBevel, downBevel;

    // Constants
    private static final int MAX_ITEMS = 16;
    private static final int MAX_TABS = 8;
    private static final Dimension BEANSIZE = new Dimension(160,320);
    private static final Dimension BUTTONSIZE = new Dimension(36,36);
    public static final int BUTTON_HEIGHT = 32;
    public static final int BUTTON_WIDTH = 32;
    public static final int TAB_HEIGHT = 24;
    public static final int TAB_WIDTH = 24;
    // end Constants
 
    public LW_GalleryBean() {
        m_currButton = null;
	m_tabTitles = null;

	// Placeholder array so getGalleryTabs never returns null before setGalleryTabs runs.
	galleryTabs = new ImageTabs[1];
	selectedIndex = 0;

	upBevel = new BevelBorder(BevelBorder.RAISED);
	downBevel = new BevelBorder(BevelBorder.LOWERED);
	
	m_galleryTabPane = new JTabbedPane();
	// At the moment don't allow the user to change this
	m_galleryTabPane.setTabPlacement(JTabbedPane.LEFT);
	setLayout(new BorderLayout());
	add(m_galleryTabPane, BorderLayout.CENTER);
    }
    
    /**
     * Ignores indexes outside 0..tabCount-1 and the index already showing. Only the selected tab
     * shows its title text; the others show just their icon.
     */
    public void setSelectedIndex(int newIndex) {
	if (newIndex != m_galleryTabPane.getSelectedIndex() && 
	    newIndex >= 0 && 
	    newIndex < m_galleryTabPane.getTabCount()) {
	    // Unpaint the title of the old tab icon first
	    if (selectedIndex != -1) {
		// Clears the previous tab's title before the selection moves. This keeps at most one tab
		// titled.
		m_galleryTabPane.setTitleAt(selectedIndex, "");
	    }
	    
	    selectedIndex = newIndex;
	    // This fires stateChanged on this bean. That handler sees selectedIndex already equal to
	    // the pane's index and does nothing.
	    m_galleryTabPane.setSelectedIndex(selectedIndex);
	    // Paint the title of the new tab icon
	    m_galleryTabPane.setTitleAt(selectedIndex, m_tabTitles[selectedIndex]);

	    validate();
	}
    }

    public int getSelectedIndex() {
	return selectedIndex;
    }

    /**
     * Null or empty arrays are ignored and the previous tabs stay in place. The array is kept by
     * reference, so later edits to it show up through getGalleryTabs.
     */
    public void setGalleryTabs(ImageTabs newGalleryImages[]) {
	// We must have an array of galleries
	if (newGalleryImages == null || newGalleryImages.length <=0) {
	    return;
	}
	    
	// Each entry's itemButtons must be non-null, because putButtonsInBox reads its length.
	galleryTabs = newGalleryImages;
	    
	// remove change listener to the internal display tab pane
	m_galleryTabPane.removeChangeListener(this);

	// Now if we already have buttons in the display panes remove them
	if (m_galleryTabPane.getTabCount() > 0) {
	    m_galleryTabPane.removeAll();
	}

	int tabs = 0;
	m_tabTitles = new String[galleryTabs.length];
	
	for (int i=0;i<galleryTabs.length;i++) {
	    // ONLY those tabs that are active get put on the display
	    if (galleryTabs[i].active) {
		// The title is passed as the tooltip. The visible title starts empty and is filled in only
		// for the selected tab.
		m_galleryTabPane.addTab(null,
					galleryTabs[i].itemImage,
					new JScrollPane(putButtonsInBox(galleryTabs[i])),
					galleryTabs[i].itemTitle);
		
		// tabs counts only active entries, so m_tabTitles stays aligned with pane indexes.
		// Example: if entries 0 and 2 are active, their titles land at slots 0 and 1.
		m_tabTitles[tabs++] = galleryTabs[i].itemTitle;
	    }
	    // Just skip over the whole thing if not active
	}
	
	// Sync with the pane's selection and paint its title
	selectedIndex = m_galleryTabPane.getSelectedIndex();
	if (selectedIndex != -1) {
	    m_galleryTabPane.setTitleAt(selectedIndex, m_tabTitles[selectedIndex]);
	}

	// Register self as a listener for the JTabbedPane so
	// that we can catch tab changes
	m_galleryTabPane.addChangeListener(this);
	validate();
    }

    public ImageTabs[] getGalleryTabs() {
	return galleryTabs;
    }

    /**
     * Every enabled button gets this bean as an action listener. Calling this twice on the same
     * buttons registers the bean twice, and each click then fires twice.
     */
    public Box putButtonsInBox(ImageTabs theTabs) {
	Box buttons = new Box(BoxLayout.Y_AXIS);
	
	for (int i=0;i<theTabs.itemButtons.length;i++) {
	    // disabled buttons are skipped
	    if (theTabs.itemButtons[i].isEnabled()) {
		theTabs.itemButtons[i].setBorder(upBevel);
		theTabs.itemButtons[i].addActionListener(this);
		theTabs.itemButtons[i].setPreferredSize(BUTTONSIZE);
		buttons.add(theTabs.itemButtons[i]);
	    }
	}
	
	return buttons;
    }

    // We need to know the case where the tab pane is changed
    public void stateChanged(ChangeEvent sce) {
	// The pane reports -1 when it has no tabs, for example after removeAll. Both branches below
	// guard against that value.
	if (selectedIndex != m_galleryTabPane.getSelectedIndex()) {
	    // Unpaint the title of the old tab icon first
	    if (selectedIndex != -1) {
		m_galleryTabPane.setTitleAt(selectedIndex, "");
	    }

	    selectedIndex = m_galleryTabPane.getSelectedIndex();
	    
	    // Paint the title of the new tab icon
	    if (selectedIndex != -1) {
		m_galleryTabPane.setTitleAt(selectedIndex, m_tabTitles[selectedIndex]);
	    }

	    validate();
	}
    }

    public void actionPerformed(ActionEvent evt) {
	JButton whichButton = (JButton)evt.getSource();
	
	// Only one button looks pressed at a time. The previous button goes back to the raised border
	// first.
	if (m_currButton != null) {
	    m_currButton.setBorder(upBevel);
	    m_currButton.repaint();
	}
	
	whichButton.setBorder(downBevel);
	m_currButton = whichButton;
	m_currButton.repaint();
	this.validate();
	// Listeners receive this bean as the event source. They can read the choice through
	// getSelectedItemCodeNumber.
	fireChangeEvent(new ChangeEvent(this));
    }

    public int getSelectedItemCodeNumber() {
	if (m_currButton != null) {
	    // Expects an Integer stored under "ButtonCode". Any other type throws ClassCastException.
	    return ((Integer)m_currButton.getClientProperty("ButtonCode")).intValue();
	}
	else {
	    // 0 means no button has been clicked yet.
	    return 0;
	}
    }

    public String getSelectedItemCodeString() {
	if (m_currButton != null) {
	    // Reads the same "ButtonCode" property as getSelectedItemCodeNumber, but expects a String.
	    return (String)m_currButton.getClientProperty("ButtonCode");
	}
	else {
	    return null;
	}
    }

    public Dimension getPreferredSize() {
	return BEANSIZE;
    }

    /**********************************************************************
     * change listeners code and supporting methods
     **********************************************************************/

    private Vector changeListeners = new Vector();

    public synchronized void addChangeListener(ChangeListener listener) {
	changeListeners.addElement(listener);
    }
    
    public synchronized void removeChangeListener(ChangeListener listener) {
	changeListeners.removeElement(listener);
    }

    
    public void fireChangeEvent(ChangeEvent chgEvt) {
	Vector listeners;
	ChangeListener changeListener;	
	
	synchronized(this) {
	    // Copies the list under the lock, then calls listeners outside it. A listener may then add
	    // or remove listeners during notification without disturbing this loop.
	    listeners = (Vector)changeListeners.clone();
	    } // end synchronized

	for (int i=0;i<listeners.size();i++) {
	    changeListener = (ChangeListener)listeners.elementAt(i);
	    changeListener.stateChanged(chgEvt);
	}
    }
    
    

}
