package tdg.visual.jfc;

import tdg.utilities.beans.TDGSimpleBeanInfo;
import tdg.utilities.beans.TDGSimplePropertyDescriptor;

/**
 * Supplies the property list, icon file names and description that TDGSimpleBeanInfo publishes for
 * LW_TextureGalleryBean.
 */
public class LW_TextureGalleryBeanBeanInfo extends TDGSimpleBeanInfo {

	private final String ICON16_FILENAME = "LW_TextureGalleryBeanIcon16.gif";
	private final String ICON32_FILENAME = "LW_TextureGalleryBeanIcon32.gif";

	private final String BEAN_DESCRIPTION = "Perspective for Java Texture Gallery Bean.";

	// Property descriptor initializations
	private TDGSimplePropertyDescriptor[] pDescInits = {
  		new TDGSimplePropertyDescriptor("foreground", "getForeground", "setForeground", true),
		new TDGSimplePropertyDescriptor("background", "getBackground", "setBackground", true),
		new TDGSimplePropertyDescriptor("font", "getFont", "setFont", true),
		new TDGSimplePropertyDescriptor("name", "getName", "setName", true),
        new TDGSimplePropertyDescriptor("galleryTabs", "getGalleryTabs", "setGalleryTabs", false, (galleryTabEditorClass != null ? galleryTabEditorClass : (galleryTabEditorClass = classForName("tdg.visual.jfc.LW_GalleryTabEditor"))) ),
        new TDGSimplePropertyDescriptor("selectedIndex", "getSelectedIndex", "setSelectedIndex", false),
        new TDGSimplePropertyDescriptor("textureURLString", "getTextureURLString", "setTextureURLString", false),                      
    };
    /**
     * This field is first filled while pDescInits is initialized, which happens each time a
     * BeanInfo instance is built.
     */
    static Class galleryTabEditorClass;
	static Class beanClass;

/**
 * Returns the property descriptor initializations.
 */
public TDGSimplePropertyDescriptor[] getPropertyDescriptionInits() {
	// The same array is returned on every call, so changes made by a caller are seen by later
	// callers.
	return pDescInits;
}

public Class getBeanClass() {
	// The bean class is resolved by name on first call and cached afterwards.
	return beanClass != null ? beanClass : (beanClass = classForName("tdg.visual.jfc.LW_TextureGalleryBean"));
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

/**
 * If a named class cannot be found, the NoClassDefFoundError thrown here aborts building the
 * BeanInfo.
 */
static Class classForName(String className) {
    try {
        return Class.forName(className);
    } catch (ClassNotFoundException e ) {
        throw new NoClassDefFoundError(e.getMessage());
    }
}
}
