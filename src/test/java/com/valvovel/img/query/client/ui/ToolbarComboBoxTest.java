package com.valvovel.img.query.client.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.valvovel.img.query.client.QueryResourceDefault;
import com.valvovel.img.query.client.command.AbstractCommand;
import java.awt.event.ActionEvent;
import java.util.Vector;
import org.junit.jupiter.api.Test;

/** A choice made in a toolbar combo box (the report view's font box) performs its command once. */
class ToolbarComboBoxTest {
    @Test
    void oneChoicePerformsTheCommandOnce() {
        final int[] performed = {0};
        AbstractCommand command = new AbstractCommand(new QueryResourceDefault(), "ChangeFontFace") {
            public void actionPerformed(ActionEvent e) {
                performed[0]++;
            }
        };
        Vector names = new Vector();
        names.addElement("Serif");
        names.addElement("SansSerif");
        ToolbarComboBox box = new ToolbarComboBox(command, new ChoiceModel(names));
        box.setSelectedIndex(1);
        assertEquals(1, performed[0]);
    }
}
