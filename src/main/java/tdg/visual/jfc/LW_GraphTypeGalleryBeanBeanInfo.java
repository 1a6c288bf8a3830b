package tdg.visual.jfc;

import tdg.utilities.beans.TDGSimpleBeanInfo;
import tdg.utilities.beans.TDGSimplePropertyDescriptor;

//file: LW_GraphTypeGalleryBeanBeanInfo.java
public class LW_GraphTypeGalleryBeanBeanInfo extends TDGSimpleBeanInfo {

    //  This constructor defines the list of properties that we want to export.
    public LW_GraphTypeGalleryBeanBeanInfo () {

        // Exported properties; only galleryTabs supplies a custom editor class, and the boolean
        // differs between the first four and the last two.
        pDescInits  =  new TDGSimplePropertyDescriptor  [] {
                new TDGSimplePropertyDescriptor("foreground","getForeground","setForeground",true),
                new TDGSimplePropertyDescriptor("background","getBackground","setBackground",true),
                new TDGSimplePropertyDescriptor("font","getFont","setFont",true),
                new TDGSimplePropertyDescriptor("name","getName","setName",true),
                new TDGSimplePropertyDescriptor("galleryTabs","getGalleryTabs","setGalleryTabs",false, LW_GalleryTabEditor.class),
                new TDGSimplePropertyDescriptor("selectedIndex","getSelectedIndex","setSelectedIndex",false) };
    }

    //  This method should return all the initialization data for the
    //  custom property descriptors for this bean.
    public TDGSimplePropertyDescriptor[] getPropertyDescriptionInits () {
        // Returns the array built in the constructor, not a copy, so callers share it.
        return pDescInits;
    }

    //  This method should return the class definition for the bean itself (*not* the BeanInfo)
    public Class    getBeanClass () {
        // Must name the bean class, not this BeanInfo, or tools describe the wrong class.
        return LW_GraphTypeGalleryBean.class;
    }

    /**
     * Name of the small bean icon image.
     */
    public String   getIcon16FileName (){
        return ICON16_FILENAME;
    }

    /**
     * Name of the large bean icon image.
     */
    public String   getIcon32FileName () {
        return ICON32_FILENAME;
    }

    public String getBeanDescription() {
        return BEAN_DESCRIPTION;
    }

    private final String ICON16_FILENAME  =  "LW_GraphTypeGalleryBeanIcon16.gif";
    private final String ICON32_FILENAME  =  "LW_GraphTypeGalleryBeanIcon32.gif";
    private final String BEAN_DESCRIPTION  =  "Perspective for Java GraphType Gallery Bean.";
    private TDGSimplePropertyDescriptor[] pDescInits;


}
