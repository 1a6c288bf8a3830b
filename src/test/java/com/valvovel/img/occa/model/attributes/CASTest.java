package com.valvovel.img.occa.model.attributes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class CASTest {

	@Test
	void allowsTheNamesOfItsAllowedListOnly() {
		CAS cas = new CAS();
		cas.setAllowedList("FIXED,BOLD");
		assertTrue(cas.allows("BOLD"));
		assertFalse(cas.allows("ITALIC"));
	}

	/** The UAC string's own attributes and those of the default CAS both end up in the new CAS. */
	@Test
	void defaultCASIsMergedIn() {
		CAS cas = new CAS("OMNIPRESENT", "FIXED=2", new CAS("OMNIPRESENT", "BOLD"));
		assertEquals("FIXED=2,BOLD", new ByteStreamToHapi(new CASToByteStream(cas).toHex()).toString());
	}
}
