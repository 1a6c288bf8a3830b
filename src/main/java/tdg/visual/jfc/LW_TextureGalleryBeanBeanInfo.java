/*
 * Supplies bean-tool metadata for the texture gallery bean by overriding accessors of
 * TDGSimpleBeanInfo: they return the bean class, two icon file names, a description, and a fixed
 * table of property descriptors that includes the texture URL property.
 */
package tdg.visual.jfc;

import tdg.utilities.beans.TDGSimpleBeanInfo;
import tdg.utilities.beans.TDGSimplePropertyDescriptor;

public class LW_TextureGalleryBeanBeanInfo extends TDGSimpleBeanInfo {

	/**
	 * Icon names for the 16- and 32-pixel bean icons, returned by getIcon16FileName and
	 * getIcon32FileName.
	 */
	private final String ICON16_FILENAME = "LW_TextureGalleryBeanIcon16.gif";
	private final String ICON32_FILENAME = "LW_TextureGalleryBeanIcon32.gif";

	private final String BEAN_DESCRIPTION = "Perspective for Java Texture Gallery Bean.";

	// Property descriptor initializations
	private TDGSimplePropertyDescriptor[] pDescInits = {
  		new TDGSimplePropertyDescriptor("foreground", "getForeground", "setForeground", true),
		new TDGSimplePropertyDescriptor("background", "getBackground", "setBackground", true),
		new TDGSimplePropertyDescriptor("font", "getFont", "setFont", true),
		new TDGSimplePropertyDescriptor("name", "getName", "setName", true),
        new TDGSimplePropertyDescriptor("galleryTabs", "getGalleryTabs", "setGalleryTabs", false, LW_GalleryTabEditor.class ),
        new TDGSimplePropertyDescriptor("selectedIndex", "getSelectedIndex", "setSelectedIndex", false),
        new TDGSimplePropertyDescriptor("textureURLString", "getTextureURLString", "setTextureURLString", false),                      
    };

/**
 * Returns the property descriptor initializations.
 */
public TDGSimplePropertyDescriptor[] getPropertyDescriptionInits() {
	// Returns the field itself rather than a copy, so a caller that edits the array changes what
	// later calls see.
	return pDescInits;
}

public Class getBeanClass() {
	// Names LW_TextureGalleryBean as the class these descriptors describe.
	return LW_TextureGalleryBean.class;
}
public String getIcon16FileName() {
	return ICON16_FILENAME;
}
public String getIcon32FileName() {
	return ICON32_FILENAME;
}
public String getBeanDescription() {
	return BEAN_DESCRIPTION;
}
}
