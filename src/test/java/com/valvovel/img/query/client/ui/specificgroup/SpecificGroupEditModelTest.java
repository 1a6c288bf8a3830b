package com.valvovel.img.query.client.ui.specificgroup;

import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valvovel.img.query.client.QueryResourceDefault;
import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.remote.RemoteQueryApplication;
import com.valvovel.img.query.client.remote.RemoteQueryDocument;
import com.valvovel.img.query.client.remote.StandInClient;
import com.valvovel.img.query.client.ui.qfieldpanelmodel.QGroupClause;
import com.valvovel.img.query.client.ui.qfieldpanelmodel.QPanelGroupModel;
import com.valvovel.img.query.client.ui.qfieldpanelmodel.SelectionExpertPane;
import com.valvovel.img.query.datadefinition.IConnection;
import com.valvovel.img.query.datadefinition.ITable;
import java.awt.Container;
import java.awt.image.BufferedImage;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;

/**
 * The specified-group editor: its "Others" choices are labelled from the client's texts and can be
 * cleared; its pop-up's layout.
 */
class SpecificGroupEditModelTest {
    @Test
    void theOthersChoicesHaveTexts() {
        QueryResourceDefault resource = new QueryResourceDefault();
        for (String key : new String[] { SpecificGroupEditModel.OthersChoiceTogetherWithName,
                SpecificGroupEditModel.OthersChoiceDiscardAllOthers, SpecificGroupEditModel.OthersChoiceTheirOwnGroups })
            assertNotEquals(key, resource.getString(key));
    }

    /** An "Others" choice set, then cleared (null): no choice stays checked. */
    @Test
    void aClearedOthersChoiceLeavesNoButtonChecked() {
        SpecificGroupOthersPane pane = new SpecificGroupOthersPane(null);
        pane.setChoice(SpecificGroupEditModel.OthersChoiceDiscardAllOthers);
        pane.setChoice(null);
        assertNull(pane.m_choiceGroup.getSelection());
    }

    /** A group added in the editor, which had been shown with none: its filter pane gets room beside the list. */
    @Test
    void anAddedGroupShowsItsFilterPane() throws Exception {
        try (StandInClient server = new StandInClient("specgroupfiltertest")) {
            SpecificGroupEditPane editor = opened(server);
            SwingUtilities.invokeAndWait(() -> {
                editor.m_specificGroupPane.m_nameField.setText("Europe");
                editor.m_specificGroupPane.addName();
                server.frame.validate();
            });
            assertTrue(editor.m_filterPane.getWidth() > 0);
        }
    }

    /** The pop-up is as wide as the editor's split pane lays out, its titled border included. */
    @Test
    void thePopupIsAsWideAsTheGroupsAndTheirFilter() throws Exception {
        try (StandInClient server = new StandInClient("specgroupwidthtest")) {
            JSplitPane split = (JSplitPane) opened(server).m_specificGroupMainPane;
            assertTrue(split.getWidth() >= split.getLayout().preferredLayoutSize(split).width);
        }
    }

    /**
     * "To specified group" on CUSTOMER.COUNTRY: the editor in its pop-up, shown, painted and laid out again
     * (as on screen, where the split pane then keeps its divider as the hidden filter pane left it).
     */
    private static SpecificGroupEditPane opened(StandInClient server) throws Exception {
        RemoteQueryApplication app = server.loggedOn();
        IConnection sales = StandInClient.sales(app);
        ITable customer = StandInClient.table(sales, "CUSTOMER");
        RemoteQueryDocument doc = server.newDocument(app);
        DataDefController controller = doc.getDataDefController();
        controller.addTable(customer, sales);
        controller.addGroup(-1, StandInClient.field(customer, "COUNTRY"));
        SelectionExpertPane popup = new SelectionExpertPane(app.getQueryResource(), doc);
        SwingUtilities.invokeAndWait(() -> {
            server.frame.setSize(800, 600);
            server.frame.setVisible(true);
            popup.setParent(server.frame.getRootPane());
            popup.setValue(new QGroupClause(controller.getDataDefinition().getGroups(0), 0,
                new QPanelGroupModel(app.getQueryResource(), doc)), true);
            popup.showPopup(server.frame.getRootPane());
            server.frame.validate();
            popup.paint(new BufferedImage(popup.getWidth(), popup.getHeight(), BufferedImage.TYPE_INT_RGB).getGraphics());
            popup.invalidate();
            server.frame.validate();
        });
        return (SpecificGroupEditPane) ((Container) popup.getComponent(0)).getComponent(0);
    }
}
