// Stand-in for the information (OLAP) server's version-3 interfaces (img.valvovel.com.ImplServ.OSCAFactory
// and img.valvovel.com.OCA.OCAo.*): serves them with the version-2 servants of CubeServer, whose
// operations have the same names; values are carried across to the other version's types by name.
package cubeserver;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.IdentityHashMap;
import java.util.Map;

public class Bridge implements InvocationHandler {
	private static final Map<Object, Object> proxies = new IdentityHashMap<>();
	final Object target;

	private Bridge(Object target) {
		this.target = target;
	}

	/** The object as an implementation of the interface type, the same one for each object. */
	public static synchronized Object as(Object target, Class<?> type) {
		if (target instanceof Proxy && Proxy.getInvocationHandler(target) instanceof Bridge
				&& type.isInstance(((Bridge) Proxy.getInvocationHandler(target)).target)) {
			return ((Bridge) Proxy.getInvocationHandler(target)).target;
		}
		return proxies.computeIfAbsent(target, t -> Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, new Bridge(t)));
	}

	/** The value as the given type: arrays element by element, interfaces bridged, enums by value, structs by fields. */
	static Object convert(Object v, Class<?> type) throws ReflectiveOperationException {
		if (v == null || type == void.class || type.isPrimitive() || type.isInstance(v)) {
			return v;
		}
		if (type.isArray()) {
			Object a = Array.newInstance(type.getComponentType(), Array.getLength(v));
			for (int i = 0; i < Array.getLength(v); i++) {
				Array.set(a, i, convert(Array.get(v, i), type.getComponentType()));
			}
			return a;
		}
		if (type.isInterface()) {
			return as(v, type);
		}
		if (jacorb.Orb.Enum.class.isAssignableFrom(type)) {
			return type.getMethod("from_int", int.class).invoke(null, v.getClass().getMethod("value").invoke(v));
		}
		Object o = type.getDeclaredConstructor().newInstance();
		for (Field f : type.getFields()) {
			if (!Modifier.isStatic(f.getModifiers())) {
				f.set(o, convert(v.getClass().getField(f.getName()).get(v), f.getType()));
			}
		}
		return o;
	}

	public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
		if (m.getDeclaringClass() == Object.class) {
			return m.getName().equals("equals") ? proxy == args[0] : m.invoke(this, args);
		}
		if (m.getName().equals("_is_equivalent")) {
			Object o = args[0];
			if (o instanceof Proxy && Proxy.getInvocationHandler(o) instanceof Bridge) {
				o = ((Bridge) Proxy.getInvocationHandler(o)).target;
			}
			return target == o || (target instanceof org.omg.CORBA.Object && ((org.omg.CORBA.Object) target)._is_equivalent((org.omg.CORBA.Object) o));
		}
		if (m.isDefault()) {
			return InvocationHandler.invokeDefault(proxy, m, args);
		}
		int n = args == null ? 0 : args.length;
		for (Method t : target.getClass().getMethods()) {
			if (t.getName().equals(m.getName()) && t.getParameterCount() == n) {
				Object[] a = new Object[n];
				for (int i = 0; i < n; i++) {
					a[i] = convert(args[i], t.getParameterTypes()[i]);
				}
				try {
					return convert(t.invoke(target, a), m.getReturnType());
				} catch (InvocationTargetException e) {
					throw sameNamed(e.getCause(), m.getExceptionTypes());
				}
			}
		}
		throw new org.omg.CORBA.NO_IMPLEMENT(m.getName());
	}

	/** The exception as the declared exception type of the same name, if there is one. */
	private static Throwable sameNamed(Throwable e, Class<?>[] declared) throws ReflectiveOperationException {
		for (Class<?> c : declared) {
			if (c.getSimpleName().equals(e.getClass().getSimpleName()) && !c.isInstance(e)) {
				return (Throwable) convert(e, c);
			}
		}
		return e;
	}
}
