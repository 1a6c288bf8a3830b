/*
 * Describes LW_3DViewBean through TDGSimpleBeanInfo by overriding getters that hand back the bean
 * class, two icon file names, a description and a table of property descriptors. Each descriptor
 * row pairs a property name with the names of a getter and a setter on the bean. Some rows add a
 * boolean flag, and one also adds a custom editor class. The getters return fields as they stand,
 * so the class holds no state beyond these values.
 */
package tdg.visual.jfc;

import tdg.utilities.beans.TDGSimpleBeanInfo;
import tdg.utilities.beans.TDGSimplePropertyDescriptor;

public class LW_3DViewBeanBeanInfo extends TDGSimpleBeanInfo
{
    /**
     * The icon names are bare file names with no path.
     */
    private final String ICON16_FILENAME = "3DViewBeanIcon16.gif";
    private final String ICON32_FILENAME = "3DViewBeanIcon32.gif";
    private final String BEAN_DESCRIPTION = "3D View Widget for Perspective for Java.";

    /**
     * Property names need not match accessor names. "3DpanStep" goes through getTranslationStep
     * and setTranslationStep, "axesSizeStep" through the CubeSize pair, "FOVStep" through the
     * Project pair and "2DpanStep" through the Pan pair. Accessor names are plain strings, so
     * renaming a bean method means changing the string here, and a mismatch is not caught at
     * compile time. Only the transformTools row names an editor class:
     * LW_3DViewTransformToolsEditor edits a boolean array with one flag per entry of
     * LW_3DViewBean.CATEGORY_TITLE, so the bean's value must have that shape.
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
                                                LW_3DViewTransformToolsEditor.class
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
     * Returns the same array on every call, so a change one caller makes to it is seen by later
     * callers.
     */
    public TDGSimplePropertyDescriptor[] getPropertyDescriptionInits() {
        return pDescInits;
    }

    public Class getBeanClass() {
        return LW_3DViewBean.class;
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
