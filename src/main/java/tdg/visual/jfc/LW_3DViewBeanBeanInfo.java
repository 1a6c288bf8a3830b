package tdg.visual.jfc;

import tdg.utilities.beans.TDGSimpleBeanInfo;
import tdg.utilities.beans.TDGSimplePropertyDescriptor;

/**
 * Bean metadata for LW_3DViewBean: the icon names, the description and the property list that the
 * TDGSimpleBeanInfo base builds descriptors from.
 */
public class LW_3DViewBeanBeanInfo extends TDGSimpleBeanInfo
{
    private final String ICON16_FILENAME = "3DViewBeanIcon16.gif";
    private final String ICON32_FILENAME = "3DViewBeanIcon32.gif";
    private final String BEAN_DESCRIPTION = "3D View Widget for Perspective for Java.";

    /**
     * Each entry maps a property name to its getter and setter by name, so renaming a bean method
     * breaks its entry here. Some names differ from their accessors, such as "3DpanStep" using
     * getTranslationStep and "axesSizeStep" using getCubeSizeStep.
     */
    private TDGSimplePropertyDescriptor[] pDescInits =
    {
        new TDGSimplePropertyDescriptor     (   "foreground",
                                                "getForeground", 
                                                "setForeground", 
                                                true),
        new TDGSimplePropertyDescriptor     (   "background", 
                                                "getBackground", 
                                                "setBackground", 
                                                true),
        new TDGSimplePropertyDescriptor     (   "font",
                                                "getFont", 
                                                "setFont", 
                                                true),
        new TDGSimplePropertyDescriptor     (   "name", 
                                                "getName", 
                                                "setName", 
                                                true),
        new TDGSimplePropertyDescriptor     (   "transformTools",
                                                "getTransformTools",
                                                "setTransformTools",
                                                false,
                                                transformToolsEditorClass != null ? transformToolsEditorClass : (transformToolsEditorClass = classForName("tdg.visual.jfc.LW_3DViewTransformToolsEditor"))
        ),
        new TDGSimplePropertyDescriptor     (   "selectedTabIndex", 
                                                "getSelectedTabIndex", 
                                                "setSelectedTabIndex"),
        new TDGSimplePropertyDescriptor     (   "delayInterval", 
                                                "getDelayInterval", 
                                                "setDelayInterval"),
        new TDGSimplePropertyDescriptor     (   "rotationStep", 
                                                "getRotationStep", 
                                                "setRotationStep"),
        new TDGSimplePropertyDescriptor     (   "3DpanStep", 
                                                "getTranslationStep", 
                                                "setTranslationStep"),
        new TDGSimplePropertyDescriptor     (   "wallThicknessStep", 
                                                "getWallThicknessStep", 
                                                "setWallThicknessStep"),
        new TDGSimplePropertyDescriptor     (   "axesSizeStep", 
                                                "getCubeSizeStep", 
                                                "setCubeSizeStep"),
        new TDGSimplePropertyDescriptor     (   "zoomStep", 
                                                "getZoomStep", 
                                                "setZoomStep"),
        new TDGSimplePropertyDescriptor     (   "FOVStep", 
                                                "getProjectStep", 
                                                "setProjectStep"),
        new TDGSimplePropertyDescriptor     (   "2DpanStep", 
                                                "getPanStep", 
                                                "setPanStep")
    };


    /**
     * Returns the shared array itself, so a caller that changes an element changes it for this
     * instance.
     */
    public TDGSimplePropertyDescriptor[] getPropertyDescriptionInits() {
        return pDescInits;
    }

    /**
     * Loaded lazily and cached on the first instance. Instance initializers run after static
     * fields exist, so the transformTools entry above can refer to it even though it is declared
     * further down.
     */
    static Class transformToolsEditorClass;

    static Class beanClass;
    /**
     * Resolves the bean class by name on the first call and caches it in the static field; later
     * calls skip the lookup.
     */
    public Class getBeanClass() {
        return beanClass != null ? beanClass : (beanClass = classForName("tdg.visual.jfc.LW_3DViewBean"));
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
     * Turns a checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the field
     * initializer and the getters need no throws clause. A missing class therefore fails as an
     * Error, not a null.
     */
    static Class classForName(String className) {
        try{
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
