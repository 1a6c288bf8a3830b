/*
 * Operations shared by the CacheController reference type and its servant base: batch begin,
 * commit and rollback returning an int status, loads of bool, DWord and string rights for a user,
 * admin variants taking one more string, and free.
 */
package com.valvovel.img.OCCA.OCCAs;

public interface CacheControllerOperations {
	//
	// declarations in module: OCCA
	//
	public abstract int BeginBatch();

	/**
	 * CommitBatch is the only operation declared to throw SecAbuseException.
	 */
	public abstract int CommitBatch() throws com.valvovel.img.OCCA.OCCAs.SecAbuseException
		;

	public abstract int RollbackBatch();

	public abstract void LoadCacheRightBool(
		int ID,
		String inUser,
		String inRight );

	public abstract void LoadCacheRightDWord(
		int ID,
		String inUser,
		String inRight );

	public abstract void LoadCacheRightString(
		int ID,
		String inUser,
		String inRight );

	public abstract void AdmLoadCacheRightBool(
		int ID,
		String inUser,
		String inRight,
		String appRight );

	public abstract void AdmLoadCacheRightDWord(
		int ID,
		String inUser,
		String inRight,
		String appRight );

	public abstract void AdmLoadCacheRightString(
		int ID,
		String inUser,
		String inRight,
		String appRight );

	public abstract void free();
}
