/*
 * Methods implemented by DTSInformationPOA subclasses and exposed on DTSInformation references;
 * FetchInfo may raise dts_information_abuse.
 */
package com.valvovel.img.OCA.OCAsa;

import com.valvovel.img.OCA.OCAsa.DTSInformationPackage.dts_information_abuse;
import com.valvovel.img.OCA.property;

public interface DTSInformationOperations
{
	property[] FetchInfo (String[] propertyNames) throws dts_information_abuse;
	void free ();
}
