/*
 * Copies the table to the clipboard through the inherited copy behaviour and then asks the native
 * Windows methods to start Excel. Success needs both steps: a failed copy returns false at once, a
 * missing native library returns false without a message, and a failed Excel start reports an
 * error before returning false.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.ErrorReporter;
import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.lib.nativeclipboard.NativeWindowsMethod;
import com.valvovel.img.query.client.ui.helpers.NativeWindowsMethodFactory;
import javax.swing.Icon;

import java.awt.event.ActionEvent;

public class TableToExcelCommand extends CopyCommand {


    ////////////////////////////////////////////////////////////////////////////
    // Constructors and Finalizers
    public TableToExcelCommand(QueryResource resource, String strName, Icon icon,
                                                  IClipboardSourceInfo source) {
        super(resource, strName, icon, source);
    }

    public void finalize() {
        // Only records the finalization through the debug trace.
        Debug.TRACE_FINALIZE(this);
    }


    ////////////////////////////////////////////////////////////////////////////
    // Overrides ICommand
    public boolean actionPerformedEx(ActionEvent e) {
        if (super.actionPerformedEx(e) == false) {
            return false;
        }

        // if success, shoot the Excel to top
        NativeWindowsMethod windowsMethod =
                NativeWindowsMethodFactory.loadNativeWindowsLib();

        // With no native library there is no way to start Excel, and no message is shown for that
        // case.
        if (windowsMethod != null) {
	    if (windowsMethod.startExcel()) {
		return true;
	    }
            QueryApplication.GetApp().getErrorReporter().report(ErrorReporter.Error,
                                                                "Msg.CannotStartExcel");
        }
        return false;
    }
}
