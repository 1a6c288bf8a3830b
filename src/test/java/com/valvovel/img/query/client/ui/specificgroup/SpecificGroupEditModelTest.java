package com.valvovel.img.query.client.ui.specificgroup;

import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.valvovel.img.query.client.QueryResourceDefault;
import org.junit.jupiter.api.Test;

/** The specified-group editor's "Others" choices are labelled from the client's texts. */
class SpecificGroupEditModelTest {
    @Test
    void theOthersChoicesHaveTexts() {
        QueryResourceDefault resource = new QueryResourceDefault();
        for (String key : new String[] { SpecificGroupEditModel.OthersChoiceTogetherWithName,
                SpecificGroupEditModel.OthersChoiceDiscardAllOthers, SpecificGroupEditModel.OthersChoiceTheirOwnGroups })
            assertNotEquals(key, resource.getString(key));
    }
}
