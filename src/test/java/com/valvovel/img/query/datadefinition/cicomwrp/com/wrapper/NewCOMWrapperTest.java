package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ms.com.ComFailException;
import com.ms.com.IUnknown;
import com.ms.com.SafeArray;
import com.valvovel.img.query.client.request.CEditTextObjectRequest;
import com.valvovel.img.query.client.request.CRemoveObjectRequest;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IEditTextObjectRequestCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IRemoveObjectRequestCOM;
import org.junit.jupiter.api.Test;

class NewCOMWrapperTest {
    @Test
    void wrapsRequestsByClassNameReadsThroughAndSerializesThroughCOM() {
        CEditTextObjectRequest edit = new CEditTextObjectRequest(null, "Region total", 1440);
        IEditTextObjectRequestCOM editCOM =
                assertInstanceOf(CEditTextObjectRequestCOMWrapper.class, CCOMWrapperBase.NewCOMWrapper(edit));
        assertEquals(85, editCOM.get_ID());
        assertEquals("Region total", editCOM.get_Text());
        assertEquals(1440, editCOM.get_TextWidth());
        editCOM.put_Text("Total");
        assertEquals("Total", edit.getText());

        // the target of a remove request comes back in its own wrapper
        CRemoveObjectRequest remove = new CRemoveObjectRequest();
        remove.setObject(edit);
        IRemoveObjectRequestCOM removeCOM = (IRemoveObjectRequestCOM) CCOMWrapperBase.NewCOMWrapper(remove);
        IUnknown target = removeCOM.get_Object();
        assertSame(edit, ((ICOMWrapperBase) target).getObject());

        // bytes out as a Variant holding a SafeArray, back in as a new wrapped copy
        CSerializerCOMWrapper serializer = new CSerializerCOMWrapper();
        SafeArray bytes = (SafeArray) serializer.saveToBytes2((IUnknown) editCOM).toObject();
        IUnknown copy = serializer.loadFromBytes(bytes);
        assertEquals("Total", ((IEditTextObjectRequestCOM) copy).get_Text());
        assertEquals(1440, ((IEditTextObjectRequestCOM) copy).get_TextWidth());
        assertNotSame(edit, ((ICOMWrapperBase) copy).getObject());
    }

    @Test
    void anObjectWithNoWrapperIsACOMFailure() {
        assertThrows(ComFailException.class, () -> CCOMWrapperBase.NewCOMWrapper(new StringBuffer("x")));
    }
}
