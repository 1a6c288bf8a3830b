package img.valvovel.com.OCA.OCAo;

public class OCAAttrIteratorListenerStub
	extends jacorb.Orb.Stub
	implements OCAAttrIteratorListener
{
	public String typeId()
	{
		return "img.valvovel.com.OCA.OCAo.OCAAttrIteratorListener";
	}

	public void aborted()
	{
		Object[] _args = null;
		try
		{
			orb.invoke(this, "aborted", "", "V", _args);
		}
		catch(jacorb.Orb.SystemException se)
		{
			throw new jacorb.Orb.SystemException(se);
		}
	}

	public void requestComplete(int tag)
	{
		Object[] _args = new Object[1];
		_args[0] = jacorb.Orb.Connection.wrapArg(tag);
		try
		{
			orb.invoke(this, "requestComplete", "I", "V", _args);
		}
		catch(jacorb.Orb.SystemException se)
		{
			throw new jacorb.Orb.SystemException(se);
		}
	}

	public void free()
	{
		Object[] _args = null;
		try
		{
			// free goes through orb.send, while the other four operations use orb.invoke.
			orb.send(this, "free", "", "V", _args);
		}
		catch(jacorb.Orb.SystemException se)
		{
			throw new jacorb.Orb.SystemException(se);
		}
	}

	public void newRequestPending(int[] cir, int arSize)
	{
		Object[] _args = new Object[2];
		_args[0] = jacorb.Orb.Connection.wrapArg(cir);
		_args[1] = jacorb.Orb.Connection.wrapArg(arSize);
		try
		{
			orb.invoke(this, "newRequestPending", "[II", "V", _args);
		}
		catch(jacorb.Orb.SystemException se)
		{
			throw new jacorb.Orb.SystemException(se);
		}
	}

	public void attrPartial(int attr, int[] av, short sh, jacorb.Orb.WString[] values)
	{
		Object[] _args = new Object[4];
		_args[0] = jacorb.Orb.Connection.wrapArg(attr);
		_args[1] = jacorb.Orb.Connection.wrapArg(av);
		_args[2] = jacorb.Orb.Connection.wrapArg(sh);
		_args[3] = jacorb.Orb.Connection.wrapArg(values);
		try
		{
			orb.invoke(this, "attrPartial", "I[IS[Ljacorb.Orb.WString;", "V", _args);
		}
		catch(jacorb.Orb.SystemException se)
		{
			throw new jacorb.Orb.SystemException(se);
		}
	}
}
