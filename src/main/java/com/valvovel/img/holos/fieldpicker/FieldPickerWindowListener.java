package com.valvovel.img.holos.fieldpicker;

import com.valvovel.img.holostools.awt.HolosActionEvent;

import java.awt.event.WindowEvent;

/************************
* Window listener for FieldPickerContainer that cancels the picker
* when its frame is closed.
*/

final class FieldPickerWindowListener extends java.awt.event.WindowAdapter 
{
    private final com.valvovel.img.holos.fieldpicker.FieldPickerContainer fieldPicker;

    /**
     * Cancellation is broadcast first, so listeners hear it before the frame goes away.
     */
    public void windowClosing(WindowEvent event) 
    {
        //put in stop signal to shut off threads
        fieldPicker.broadcaster.broadcast(new HolosActionEvent(fieldPicker.tree_view, 
            "FieldPickerCancelled"));
        // Hides the shared static frame, then disposes the picker's own frame.
        com.valvovel.img.holos.fieldpicker.FieldPickerContainer.frame.setVisible(false);
        fieldPicker.frame.dispose();
        // Sets the stop signal last, so tree threads stop after the picker is closed.
        fieldPicker.tree_view.setStopSignal(true);
    }

    FieldPickerWindowListener(com.valvovel.img.holos.fieldpicker.FieldPickerContainer picker) {
        this.fieldPicker = picker;
    } //of constructor
} 
//of class FieldPickerWindowListener
