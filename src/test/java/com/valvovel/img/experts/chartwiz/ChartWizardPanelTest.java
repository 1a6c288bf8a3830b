package com.valvovel.img.experts.chartwiz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Component;
import java.awt.Container;
import javax.swing.JButton;
import javax.swing.JList;

import org.junit.jupiter.api.Test;

/** The chart wizard over an empty query document, as its test frame builds it. */
class ChartWizardPanelTest {

    @Test
    void theWizardOpensOnItsFirstStep() {
        ChartWizardPanel panel = new ChartWizardPanel(new DefaultChartWizardModel(
            new com.valvovel.img.query.client.reportviewer.DefaultChartDataFieldModel(
                new com.valvovel.img.query.datadefinition.CReportDocument(new com.valvovel.img.query.datadefinition.CDatabase()),
                new com.valvovel.img.query.client.QueryResourceDefault()),
            new DefaultChartSelectionModel()));
        assertEquals(0, panel.tabPages.getSelectedIndex());
        assertEquals(panel.tabPages.getComponentAt(0), panel.currentPage);
    }

    @Test
    void defaultWithNoTextElementSelectedChangesNoFormat() {
        DefaultChartSelectionModel selection = new DefaultChartSelectionModel();
        ChartWizardPanel panel = new ChartWizardPanel(new DefaultChartWizardModel(
            new com.valvovel.img.query.client.reportviewer.DefaultChartDataFieldModel(
                new com.valvovel.img.query.datadefinition.CReportDocument(new com.valvovel.img.query.datadefinition.CDatabase()),
                new com.valvovel.img.query.client.QueryResourceDefault()),
            selection));
        Component textPage = null;
        for (int i = 0; i < panel.tabPages.getTabCount(); i++)
            if (panel.tabPages.getComponentAt(i) instanceof ChartTextPanel)
                textPage = panel.tabPages.getComponentAt(i);
        // The text page's list of text elements, with its selection cleared (a control click on
        // the selected element), then its Default button
        JList elements = (JList)find((Container)textPage, JList.class, null);
        elements.clearSelection();
        ((JButton)find((Container)textPage, JButton.class, "SetDefault")).doClick();
        assertNull(selection.getOption(ChartOptionModel.TEXTFORMAT_FIRST - 1));
    }

    private static Component find(Container c, Class type, String command) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)
                && (command == null || command.equals(((JButton)child).getActionCommand())))
                return child;
            if (child instanceof Container) {
                Component found = find((Container)child, type, command);
                if (found != null)
                    return found;
            }
        }
        return null;
    }
}
