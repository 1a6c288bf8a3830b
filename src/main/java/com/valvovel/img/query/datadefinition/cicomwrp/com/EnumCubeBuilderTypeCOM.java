/*
 * Gives two builder codes plus a mask. Taking options & CBT_OPTIONS_MASK_COM picks the builder, so
 * 0x0003 yields 1, which is CBT_HOLOS_COM.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

public interface EnumCubeBuilderTypeCOM
{
	int CBT_MSOLAP_COM = 0x0000;
	int CBT_HOLOS_COM = 0x0001;
	int CBT_OPTIONS_MASK_COM = 0x0001;
}
