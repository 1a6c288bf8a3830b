/*
 * Maps image keys to image file paths for the worksheet as a table of key and path pairs, which
 * getContents returns to callers.
 */
package com.valvovel.img.holos.worksheet;

import com.valvovel.img.holostools.util.ImageBundle;

/**
 * Provides access to the image files required for the Worksheet.
 *
 */
public class WorksheetImages extends ImageBundle {

    /**
     * Each row pairs a key with a path relative to this package's resources. Several keys share
     * one file, for example blank.gif serves "blank", "miSaveAs" and "miViewFilters".
     */
    static final Object[][] contents = {
        { "blank", "images/blank.gif" },
        { "back", "images/left16.gif" },
        { "forward", "images/right16.gif" },
        { "print", "images/print.gif" },
        { "chart", "images/chart.gif" },

        { "miOpen", "images/file-open.gif" },
        { "miSave", "images/file-save.gif" },
        { "miSaveAs", "images/blank.gif" },
        { "miPrint", "images/print.gif" },
        { "miChart", "images/InsertChart.gif" },
        { "miViewFilters", "images/blank.gif" },
        { "miGoBack", "images/left16.gif" },
        { "miGoForward", "images/right16.gif" },
        { "miAttributeEditor", "images/attribute-editor.gif" },
        { "miColorEditor", "images/color-edit.gif" },
        { "miNumber", "images/number-format.gif" }
    };

    /**
     * Returns the shared static array itself, so a change made by any caller is seen by every
     * other user of this class.
     */
    public Object getContents() {
        return contents;
    }
}
