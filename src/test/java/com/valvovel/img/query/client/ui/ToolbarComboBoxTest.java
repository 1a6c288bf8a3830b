package com.valvovel.img.query.client.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.valvovel.img.query.client.QueryResourceDefault;
import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.reportviewer.QueryReportViewer;
import java.awt.event.ActionEvent;
import java.util.Vector;
import org.junit.jupiter.api.Test;

/**
 * A choice made in a toolbar combo box (the report view's font box) performs its command once; the
 * report view's zoom list follows the viewer's zoom without changing it.
 */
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

    /** The viewer's zoom set elsewhere to 120, which the zoom list does not hold: the viewer keeps 120. */
    @Test
    void anUnlistedViewerZoomStays() {
        QueryResourceDefault resource = new QueryResourceDefault();
        ReportViewPanel panel = new ReportViewPanel(resource, null, null);
        panel.m_ViewerBean = new QueryReportViewer(resource);
        panel.new ZoomCommand(resource);
        panel.m_ViewerBean.zoomFactorChanged(120);
        assertEquals(120, panel.m_ViewerBean.getZoomFactor());
    }
}
