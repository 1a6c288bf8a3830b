/*
 * Declares one method that selects nodes from typed text.
 */
package com.valvovel.img.holos.fieldpicker;

public interface TextSelection {
    public void selectNodesByTyping(String t);
}
