package com.valvovel.img.query.client.lib.awt;

import javax.swing.JComboBox;
import javax.swing.plaf.basic.BasicComboPopup;

/**
 * The drop-down list of a combo box drawn by CSComboBoxUI.
 */
public class CSComboPopup extends BasicComboPopup {
    public CSComboPopup(JComboBox comboBox) {
        super(comboBox);
    }
}
