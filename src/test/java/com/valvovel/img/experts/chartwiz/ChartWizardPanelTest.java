package com.valvovel.img.experts.chartwiz;

import static org.junit.jupiter.api.Assertions.assertEquals;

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
}
