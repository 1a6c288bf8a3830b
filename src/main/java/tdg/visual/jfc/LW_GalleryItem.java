package tdg.visual.jfc;

import javax.swing.ImageIcon;

import java.io.Serializable;

/**
 * Plain serializable data record. Fields are public and read directly by the bean and the editor
 * panel.
 */
public class LW_GalleryItem implements Serializable {
    /**
     * Inactive items get no tab in the gallery.
     */
    public boolean active; // true if the item is active (ie. shows)
    public ImageIcon itemImage; // The icon for the item
    public String itemTitle; // the title description of the item

    public LW_GalleryItem() {
	active = false;
	itemImage = null;
	itemTitle = null;
    }
}
