/*
 * Declares the Session operations that a servant must implement. Each returns an int status and
 * hands its results back through holder parameters. Every operation except free may throw
 * oca_abuse, which the skeleton turns into an exception reply.
 */
package com.valvovel.img.OCA.OCAs;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;

public interface SessionOperations
{
	public int UserLogoff() throws com.valvovel.img.OCA.oca_abuse;
	/**
	 * Fills Token with the logon token as a byte sequence; Flags and ValidTime travel as IDL
	 * unsigned longs.
	 */
	public int GetLogonToken(
		java.lang.String UserName,
		int Flags,
		int ValidTime,
		com.valvovel.img.OCA.SeqOctetHolder Token) throws com.valvovel.img.OCA.oca_abuse;
	public int GetV7LogonToken(
		java.lang.String UserName,
		com.valvovel.img.OCA.SeqOctetHolder Token) throws com.valvovel.img.OCA.oca_abuse;
	/**
	 * All four values are outputs only; the skeleton reads no arguments for this call.
	 */
	public int GetUserInfo(
		StringHolder UserName,
		StringHolder RealName,
		StringHolder CateName,
		StringHolder GrpName) throws com.valvovel.img.OCA.oca_abuse;
	/**
	 * Days goes back to the client as an unsigned long.
	 */
	public int GetPasswordExpiry(IntHolder Days) throws com.valvovel.img.OCA.oca_abuse;
	public int ChangePassword(java.lang.String OldPwd, java.lang.String NewPwd) throws com.valvovel.img.OCA.oca_abuse;
	public int AdmGetUserId(
		java.lang.String UserName,
		java.lang.String CategoryName,
		StringHolder UserId,
		StringHolder RealName) throws com.valvovel.img.OCA.oca_abuse;
	public int AdmGetUserName(
		java.lang.String UserName,
		java.lang.String CateName,
		StringHolder RealName,
		StringHolder Address) throws com.valvovel.img.OCA.oca_abuse;
	public int GetSecondaryCredential(java.lang.String Type, StringHolder UserName) throws com.valvovel.img.OCA.oca_abuse;
	public int SetSecondaryCredential(java.lang.String Type, java.lang.String UserName) throws com.valvovel.img.OCA.oca_abuse;
	/**
	 * Takes the token as bytes, the same form that GetLogonToken and GetV7LogonToken fill in.
	 */
	public int ReleaseToken(byte[] Token) throws com.valvovel.img.OCA.oca_abuse;
	public int AdmValidateUser(
		java.lang.String CategoryName,
		java.lang.String UserName,
		StringHolder RealName) throws com.valvovel.img.OCA.oca_abuse;
	public int AdmValidateGroup(
		java.lang.String UserName,
		java.lang.String Secret,
		StringHolder CryptedSecret) throws com.valvovel.img.OCA.oca_abuse;
	/**
	 * Declares no exception and returns nothing, so the skeleton's reply for it has no status.
	 */
	public void free();
}
