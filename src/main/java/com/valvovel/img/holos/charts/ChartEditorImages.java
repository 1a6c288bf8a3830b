package com.valvovel.img.holos.charts;

/**
 * This class supplies the images associated with this package.
 */
public class ChartEditorImages extends com.valvovel.img.holostools.util.ImageBundle
{
	//image keys and their resource paths
	static final Object[][] contents = {
		{"Buttons.gif", "images/Buttons.gif"},
		{"ColorTool.gif", "images/ColorTool.gif"},
		{"Edit.gif", "images/Edit.gif"},
		{"Icons.gif", "tdg/visual/jfc/Icons.gif"},
		{"Scrollers.gif", "images/Scrollers.gif"},
		{"Tabs.gif", "tdg/visual/jfc/Tabs.gif"},
		{"Triangles.gif", "images/Triangles.gif"},
		{"View3D.gif", "tdg/visual/jfc/View3D.gif"}
	};

    /**
     * Some images resolve under a path other than images/; each row gives the key and then its
     * resource path.
     */
    public Object getContents()
    {
        return contents;
    }

}
