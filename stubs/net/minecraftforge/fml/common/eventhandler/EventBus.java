// Stand-in for Forge 1.12.2, only as far as Fruits Delight Legacy calls it; not shipped with the mod.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

// An object registers its instance handlers, a Class its static ones.
public class EventBus {
	private final List<Listener> listeners = new ArrayList<>();
	private final Map<Object, Boolean> targets = new IdentityHashMap<>();

	public void register(Object target) {
		if (targets.put(target, Boolean.TRUE) != null) {
			return;
		}
		boolean statics = target instanceof Class;
		Class<?> type = statics ? (Class<?>) target : target.getClass();
		for (Method method : type.getMethods()) {
			SubscribeEvent sub = method.getAnnotation(SubscribeEvent.class);
			if (sub == null || Modifier.isStatic(method.getModifiers()) != statics) {
				continue;
			}
			Class<?>[] params = method.getParameterTypes();
			if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
				throw new IllegalArgumentException("Method " + method + " has @SubscribeEvent but does not take one Event");
			}
			Type filter = null;
			Type generic = method.getGenericParameterTypes()[0];
			if (GenericEvent.class.isAssignableFrom(params[0]) && generic instanceof ParameterizedType) {
				filter = ((ParameterizedType) generic).getActualTypeArguments()[0];
				if (filter instanceof ParameterizedType) {
					filter = ((ParameterizedType) filter).getRawType();
				}
			}
			method.setAccessible(true);
			listeners.add(new Listener(statics ? null : target, method, params[0], filter, sub));
		}
		// A stable sort keeps registration order within one priority.
		Collections.sort(listeners, Comparator.comparing((Listener l) -> l.sub.priority()));
	}

	// Returns true when the event ended up cancelled.
	public boolean post(Event event) {
		for (Listener l : new ArrayList<>(listeners)) {
			// Once a handler cancels, no later handler runs here; Forge still calls handlers whose
			// @SubscribeEvent sets receiveCanceled, which this stub's annotation lacks.
			if (!l.type.isInstance(event) || event.isCanceled()) {
				continue;
			}
			if (l.filter instanceof Class && ((GenericEvent<?>) event).getGenericType() != l.filter) {
				continue;
			}
			try {
				l.method.invoke(l.target, event);
			} catch (InvocationTargetException e) {
				Throwable cause = e.getCause();
				if (cause instanceof RuntimeException) {
					throw (RuntimeException) cause;
				}
				if (cause instanceof Error) {
					throw (Error) cause;
				}
				throw new RuntimeException(cause);
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return event.isCancelable() && event.isCanceled();
	}

	private static final class Listener {
		final Object target;
		final Method method;
		final Class<?> type;
		final Type filter;
		final SubscribeEvent sub;

		Listener(Object target, Method method, Class<?> type, Type filter, SubscribeEvent sub) {
			this.target = target;
			this.method = method;
			this.type = type;
			this.filter = filter;
			this.sub = sub;
		}
	}
}
