package com.valvovel.img.holostools.awt;

import com.ms.awt.FontX;
import javax.swing.UIManager;

import java.awt.Font;

/**
 * This class sets the default fonts for all components created from the UIManager. 
 * It checks to see if Tahoma is installed on the system.  
 * If it isn't, then we don't change any of the fonts; the defaults are used instead.
 * 
 */
class MSIESetUIDefaults extends SetUIDefaults {
    /**
     * Installs the split pane border first. If FontX lists Tahoma, the listed Swing defaults get
     * 11-point plain Tahoma. DimensionLabel.font is set on both paths.
     */
    public void set() {
        HolosSplitPaneBorder.install();
	    String fontName = "Tahoma";

        boolean bFontAvailable = false;
        // Matching is exact and case-sensitive against the FontX font list.
        String fonts[] = FontX.getFontList();
        
        for(int i = 0; i < fonts.length; i++) {
            if (fonts[i].equals(fontName)) {
                bFontAvailable = true;
                break;
            }
        }        
        
        // If the font isn't installed on the users system, we don't change any of the fonts.
        // The normal defaults are used instead.        

        if (bFontAvailable) {

	        FontX fontX = new FontX(fontName, Font.PLAIN, 11);

	        /*******Set ALL swing components default font here *********/
	        UIManager.getDefaults().put("Panel.font", fontX );
	        UIManager.getDefaults().put("Button.font", fontX );
	        UIManager.getDefaults().put("ToggleButton.font", fontX );
	        UIManager.getDefaults().put("RadioButton.font", fontX );
	
	        UIManager.getDefaults().put("MenuBar.font", fontX );
	        UIManager.getDefaults().put("Menu.font", fontX );
	        UIManager.getDefaults().put("MenuItem.font", fontX );
	        UIManager.getDefaults().put("PopupMenu.font", fontX );
	        
	        UIManager.getDefaults().put("Label.font", fontX );
	        UIManager.getDefaults().put("List.font", fontX );
	        UIManager.getDefaults().put("ComboBox.font", fontX );
	
	        UIManager.getDefaults().put("TextField.font", fontX );
	        UIManager.getDefaults().put("TextArea.font", fontX );
	        UIManager.getDefaults().put("TextPane.font", fontX );
	        UIManager.getDefaults().put("EditorPane.font", fontX );
	   
	        UIManager.getDefaults().put("ScrollPane.font", fontX );
	        UIManager.getDefaults().put("TabbedPane.font", fontX );
	        UIManager.getDefaults().put("Table.font", fontX );
	        UIManager.getDefaults().put("TableHeader.font", fontX );
	        UIManager.getDefaults().put("TitledBorder.font", fontX );
	        UIManager.getDefaults().put("ToolBar.font", fontX );
	        UIManager.getDefaults().put("ToolTip.font", fontX );
	        UIManager.getDefaults().put("Tree.font", fontX );
	        UIManager.getDefaults().put("ProgressBar.font", fontX );
	        UIManager.getDefaults().put("OptionPane.font", fontX );
	        UIManager.getDefaults().put("ColorChooser.font", fontX );
	        
	        UIManager.getDefaults().put("Tree.font", fontX );
	        // DimensionLabels use the bold variant.
	        fontX = new FontX(fontName, Font.BOLD, 11);
	        // DimensionLabel.font is a key of this program, not a standard Swing one; it gets the
	        // bold variant.
	        UIManager.getDefaults().put("DimensionLabel.font", fontX ); 
        
        }
        else {
        	System.out.println(fontName + " not available - using default");
        	// The fallback builds bold from the current Label.font, which must already be in the
        	// UIManager defaults or this throws.
        	Font prodbValue = new Font(UIManager.getFont("Label.font").getName(), 
					   Font.BOLD, UIManager.getFont("Label.font").getSize());
			
        	UIManager.getDefaults().put("DimensionLabel.font", prodbValue);
        }
    }
}
