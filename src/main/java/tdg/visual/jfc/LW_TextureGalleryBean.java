package tdg.visual.jfc;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.CropImageFilter;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.awt.image.ImageProducer;
import java.net.MalformedURLException;
import java.net.URL;

import com.valvovel.img.holostools.util.ImageLoader;

// This class makes texture swatches using LW_GalleryBean 

public class LW_TextureGalleryBean extends LW_GalleryBean {

	// private data
    private ImageTabs[] m_currentValue = null;	// internal array of Gallery Tabs

	private String	m_textureURLString = null;						// URL for the 'other' texture images	

	// names of image files
	private static final String[] IMAGE_FILE_NAMES = {
		"Tabs.gif",	
	};		

	// names of categories
	private static final String[] CATEGORY_TITLE = {
		"Granite",															
		"Marble",															
		"Other",															
		"Rough",															
		"Stone",															
		"Wood",																
	};

	// total number of categories
	private static final int NUM_CATEGORY = CATEGORY_TITLE.length;	

	// name of texture file corresponding to each item in the category
	private static final String[][] TEXTURE_NAMES = {
		// texture names corresponding to items in "Granite" category
		{ // granite
			"Azul_Granite.gif",												
			"Purple_Pink_Granite.gif",													
			"Tan_Granite.gif",																   												
			"White_Granite.gif",											
			"Yellow_Black_Granite.gif",																  			
		},
	
		// texture names corresponding to items in "Marble" category
		{ // marble
			"Soft_Blue_Marble.gif",											
			"Carrera_White.gif",												
			"Black_White_Marble.gif",	
			"Pink_Marble.gif",																	
			"Pink_Grey_Marble.gif",																	
		},
	
		// texture names corresponding to items in "Other" category
		{ // other
			"Oil.gif",												
			"Pearl.gif",												
			"Metal_Weave.gif",													
			"Blue.gif",																	
			"Sharp_Diamonds.gif",	 											
			"Blue_Tile.gif",												
			"Beads.gif",																							
			"Bricks.gif",	
		},
		
		// texture names corresponding to items in "Rough" category
		{ // rough
			"Cement.gif",												
			"Sand.gif",									
			"Sandstone.gif",													
			"Yellow.gif",																   												
			"Peach.gif",											
			"Abalone.gif",																  			
		},
		
		// texture names corresponding to items in "Stone" category
		{ // stone
			"Buff.gif",												
			"Green.gif",											
			"Rose.gif",													
			"Limestone.gif",																   												
			"Beige.gif",											
			"Grey.gif",																  			
		},
		
		// texture names corresponding to items in "Wood" category
		{ // wood
			"Beech.gif",												
			"Curly_Maple.gif",											
			"Maple.gif",													
			"Oak.gif",																
			"Plank.gif",										
		},
	};

/**
 * LW_TextureGalleryBean constructor using the internal images.
 */
public LW_TextureGalleryBean() {
	super();
	// The gallery tabs do not exist yet, so this only stores the URL and reloads no icons.
	this.setTextureURLString(null);
	this.initializeBean();	
}

/**
 * LW_TextureGalleryBean constructor loading images from the given URL.
 */
public LW_TextureGalleryBean(String textureURL) {
	super();
	// A null or empty string is stored as null, which selects the internal images.
	this.setTextureURLString(textureURL);
	this.initializeBean();	
}

/**
 * LW_TextureGalleryBean constructor with the given gallery tabs.
 */
public LW_TextureGalleryBean(LW_GalleryBean.ImageTabs[] newTabs) {
    // This path never runs initializeBean, so m_currentValue stays null and setTextureURLString
    // will not reload any icons.
    this.setGalleryTabs(newTabs);
}

/**
 * Set the URL from which the images are to be loaded.
 * If textureURLString is null or empty,
 * the bean will reference its 'internal' image filenames.
 * @param String new textureURLString.
 */
public void setTextureURLString(String newStringValue) {

    // save new URL string
    if ((newStringValue == null) || (newStringValue.length() == 0))
        m_textureURLString = null;
    else
        m_textureURLString = newStringValue;
        
    // if necessary, reload the button images
    if (m_currentValue != null)
    {
    	// Tab i and button j must line up with TEXTURE_NAMES[i][j], the order initializeBean built
    	// them in.
    	for (int i=0; i<m_currentValue.length; i++)
    	{
    	    // Each tab must have no more buttons than TEXTURE_NAMES has names for that category.
    	    for (int j=0; j<m_currentValue[i].itemButtons.length; j++)
    	    {
    	        JButton button = m_currentValue[i].itemButtons[j];
                Image theImage, cropImage;
    
                // load texture image from bean (internal source) or server            
                if (m_textureURLString == null)
                    theImage = ImageLoader.loadImage(LW_TextureGalleryBean.class 
				, TEXTURE_NAMES[i][j]);      	 
                else
                {
                    try {
                        // The base string is joined by plain concatenation, so it must already end
                        // in '/' before the file name, e.g. a base ending "textures/" plus
                        // "Oak.gif".
                        URL urlString = new URL(m_textureURLString + TEXTURE_NAMES[i][j]);       
                        theImage = Toolkit.getDefaultToolkit().getImage(urlString);                
                    }
                    catch (MalformedURLException mue) {
                        System.out.println("Bad Texture URL: " + m_textureURLString + TEXTURE_NAMES[i][j]);                
                        // On a bad URL this button keeps its previous icon and ButtonCode while
                        // the other buttons change.
                        continue;
                    }
                }       
                
                // create image for button
                ImageFilter colorFilter = new CropImageFilter(0, 0, 32, 32);
                // The icon is the top-left 32x32 square of the texture, not a scaled copy.
                ImageProducer filtProd = new FilteredImageSource(theImage.getSource(), colorFilter);
                cropImage = this.createImage(filtProd);	
                
                // set new button icon
                button.setIcon(new ImageIcon(cropImage));

                // track button assignments
                if (m_textureURLString == null)  // internal images
                    button.putClientProperty("ButtonCode", new String(this.getClass().getResource(TEXTURE_NAMES[i][j]).toString()));
                else                             // other URL
                    button.putClientProperty("ButtonCode", new String(m_textureURLString + TEXTURE_NAMES[i][j]));                                          
    	    }
    	}

    	// revalidate the layout with the new button icons
        this.validate();
    }
}

/**
 * Access method for the m_textureURLString property.
 *
 * @return   String
 */
public String getTextureURLString() {
    return this.m_textureURLString;
}

/**
 * Initialize Texture Gallery Items.
 */
protected void initializeBean() {
    // Tabs.gif is loaded once and every category's tab icon is cropped from it.
    Image originalImage, colorImage;
    JButton button;
    
    // load images for tabs from bean
    originalImage = ImageLoader.loadImage(LW_TextureGalleryBean.class 
				, IMAGE_FILE_NAMES[0]);      	 
				
    // Create gallery tabs
    m_currentValue = new ImageTabs[NUM_CATEGORY];
	// NUM_CATEGORY comes from CATEGORY_TITLE but also indexes TEXTURE_NAMES, so both arrays must
	// keep the same length and order.
	for (int c=0; c<NUM_CATEGORY; c++)
	{
		m_currentValue[c] = new ImageTabs();		 
		
		// add buttons for each category 
		m_currentValue[c].itemButtons = new JButton[TEXTURE_NAMES[c].length];		
		// The button array is sized from the name list, so button b always pairs with
		// TEXTURE_NAMES[c][b].
		for (int b=0; b<TEXTURE_NAMES[c].length; b++)
		{
 
		    // Load Original Texture Image
		    Image theImage;
		    // A null URL string means images are read from the bean's own class resources,
		    // otherwise from the base URL.
		    if (m_textureURLString == null)
		    	theImage = ImageLoader.loadImage(LW_TextureGalleryBean.class 
					, TEXTURE_NAMES[c][b]);
		    else
		    {
                try {
                    URL urlString = new URL(m_textureURLString + TEXTURE_NAMES[c][b]);      
                    theImage = Toolkit.getDefaultToolkit().getImage(urlString);                
                }
                catch (MalformedURLException mue) {
                    System.out.println("Bad Texture URL: " + m_textureURLString + TEXTURE_NAMES[c][b]);                
                    // Skipping here leaves itemButtons[b] null and no button is made for that
                    // texture.
                    continue;
                }
		    }
	
		    // Crop texture image to create icon and set button icon
            ImageFilter colorFilter = new CropImageFilter(0, 0, 32, 32);
            ImageProducer filtProd = new FilteredImageSource(theImage.getSource(), colorFilter);
            // The same 32x32 top-left crop as in setTextureURLString, so icons match after a
            // reload.
            colorImage = this.createImage(filtProd);	
	
	        // create button with icon from image
		       button = new JButton(new ImageIcon(colorImage));
		       
		       // set button label according to texture name
		       button.setToolTipText(TEXTURE_NAMES[c][b].substring(0, TEXTURE_NAMES[c][b].lastIndexOf('.')));
		
	        // track button assignments
            if (m_textureURLString == null)  // internal images
                button.putClientProperty("ButtonCode", new String(this.getClass().getResource(TEXTURE_NAMES[c][b]).toString()));
            else                             // other URL
                button.putClientProperty("ButtonCode", new String(m_textureURLString + TEXTURE_NAMES[c][b]));                         
		       	       
		    // add button to list of buttons
		    m_currentValue[c].itemButtons[b] = button;
		}

		// set tab icon from original image
	    ImageFilter colorFilter = new CropImageFilter(24*(20 + c), 72, 24, 24);
	    // The filter above takes a 24x24 square at y=72 and x=24*(20+c): c=0 gives x=480, c=5
	    // gives x=600, so Tabs.gif must be at least 624 wide and 96 tall.
	    ImageProducer filtProd = new FilteredImageSource(originalImage.getSource(), colorFilter);
	    Image cropImage = this.createImage(filtProd);	
		    
   	    // set tab icon
	    m_currentValue[c].itemImage = new ImageIcon(cropImage);

	    // set tab title
	    m_currentValue[c].itemTitle = CATEGORY_TITLE[c];
	
	    // all tabs active
	    m_currentValue[c].active = true;
	}

	// set super class tab data
	this.setGalleryTabs(m_currentValue);
}
}
