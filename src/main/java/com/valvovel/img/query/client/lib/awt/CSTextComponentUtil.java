/*
 * Sends a focus-gained event to a text field that is never shown.
 */
package com.valvovel.img.query.client.lib.awt;

import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import java.awt.event.FocusEvent;

public class CSTextComponentUtil
{
   protected static JTextComponent sm_dummyTextComponent = null;
   protected static FocusEvent sm_dummyFocusEvent = null;
    
    /** Dispatches a focus-gained event to a hidden text field */
   public static void clearFocusComponent()
   {
       // The field and its event are created on the first call and reused on every later one.
       if (sm_dummyTextComponent == null) {
           sm_dummyTextComponent = new JTextField();
           sm_dummyFocusEvent = new FocusEvent(sm_dummyTextComponent, FocusEvent.FOCUS_GAINED);
       }
       sm_dummyTextComponent.dispatchEvent(sm_dummyFocusEvent);
   }
}
