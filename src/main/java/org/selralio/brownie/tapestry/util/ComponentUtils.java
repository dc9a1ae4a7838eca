/*
 * Finds components in a Tapestry component tree by predicate, in one of three ways: among direct
 * children only, downward through nested children, or upward through containers. The id and class
 * variants wrap an IdMatch or a ClassMatch. Element-id lookup and stylesheet addition build on
 * these searches, starting from the page or from the top container. A null start component yields
 * null.
 */
package org.selralio.brownie.tapestry.util;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.collections.Predicate;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.tapestry.IAsset;
import org.apache.tapestry.IComponent;
import org.apache.tapestry.IForm;
import org.apache.tapestry.IPage;
import org.apache.tapestry.form.IFormComponent;
import org.apache.tapestry.html.Shell;
import org.apache.tapestry.util.prop.OgnlUtils;
import org.selralio.brownie.core.lang.ArrayUtils;

public class ComponentUtils {

	private ComponentUtils() {
	}

	private static Log log = LogFactory.getLog(ComponentUtils.class);

	/**
	 * Recurses through getContainer until it reaches a component with no container, and returns
	 * that component.
	 */
	public static IComponent getTopContainer(IComponent component) {
		if (component == null)
			return null;
		if (component.getContainer() != null) {
			return getTopContainer(component.getContainer());
		} else {
			return component;
		}
	}

	/**
	 * Tests only the direct children, not the component itself or deeper levels, and returns the
	 * first match in the children map's iteration order, or null.
	 */
	public static IComponent lookFor(IComponent component, Predicate pred) {
		if (component == null)
			return null;

		Map componentsInside = component.getComponents(); // id,component
		for (Iterator it = componentsInside.values().iterator(); it.hasNext();) {
			Object value = it.next();
			if (value instanceof IComponent) {
				IComponent c = (IComponent) value;
				if (pred.evaluate(c)) {
					return c;
				}
			}
		}

		return null;
	}

	public static IComponent lookForByClass(IComponent component, Class clazz) {
		return lookFor(component, new ClassMatch(clazz));
	}

	public static IComponent lookForById(IComponent component, String id) {
		return lookFor(component, new IdMatch(id));
	}

	/**
	 * Checks all direct children first, then searches each child's whole subtree in turn; the
	 * starting component itself is never tested. Example: if the page holds A and B, A holds a
	 * matching X, and B also matches, then B is returned by the first check before any descent
	 * into A.
	 */
	public static IComponent searchBottom(IComponent component, Predicate pred) {
		if (component == null)
			return null;

		// top
		IComponent ret = lookFor(component, pred);
		if (ret != null)
			return ret;

		Map componentsInside = component.getComponents(); // id,component
		for (Iterator it = componentsInside.values().iterator(); it.hasNext();) {
			IComponent subcomp = (IComponent) it.next();
			ret = searchBottom(subcomp, pred);
			if (ret != null) {
				break;
			}
		}
		return ret;
	}

	public static IComponent searchBottomById(IComponent component, String id) {
		return searchBottom(component, new IdMatch(id));
	}

	public static IComponent searchBottomByClass(IComponent component, Class clazz) {
		return searchBottom(component, new ClassMatch(clazz));
	}

	/**
	 * Starts at the container, so the given component itself is never tested; reaching a component
	 * with no container gives null.
	 */
	public static IComponent searchUpper(IComponent component, Predicate pred) {
		if (component == null)
			return null;

		IComponent parent = component.getContainer();
		if (parent == null)
			return null;

		if (pred.evaluate(parent))
			return parent;

		return searchUpper(parent, pred);
	}

	public static IComponent searchUpperById(IComponent component, String id) {
		return searchUpper(component, new IdMatch(id));
	}

	public static IComponent searchUpperByClass(IComponent component, Class clazz) {
		return searchUpper(component, new ClassMatch(clazz));
	}

	/**
	 * Get the element id of the IFormComponent with the given component id on the client's page,
	 * or null if there is no such form component.
	 */
	public static String getElementId(IComponent client, String fullId) {
		IPage page = client.getPage();

		// Searches the whole page and takes the first component whose own id matches. If that
		// component is not a form component, the result is null even when a later component would
		// qualify.
		Object component = searchBottomById(page, fullId);
		IFormComponent formComponent = null;
		if (component instanceof IFormComponent) {
			formComponent = (IFormComponent) component;
		}
		if (formComponent == null) {
			return null;
		}
		IForm form = formComponent.getForm();
		return form.getElementId(formComponent);
	}

	public static String getNameOnForm(IComponent component) {
		if (component instanceof IFormComponent) {
			IFormComponent formComponent = (IFormComponent) component;
			return formComponent.getName();
		} else {
			return null;
		}
	}

	public static void addStylesheet(IComponent comp, String assetName) {
		addStylesheet(comp, comp.getAsset(assetName));
	}

	/**
	 * Uses the first Shell found beneath the top container. When there is none, a null Shell is
	 * passed on, which only logs a warning.
	 */
	public static void addStylesheet(IComponent comp, IAsset cs) {
		IComponent topContainer = getTopContainer(comp);
		Shell shell = (Shell) ComponentUtils.searchBottomByClass(topContainer, Shell.class);
		ComponentUtils.addStylesheet(shell, cs);
	}

	public static void addStylesheet(Shell shell, IAsset cs) {
		if (shell == null) {
			log.warn("failed to addStylesheet because Shell is null");
			return;
		}
		Object stylesheets = shell.getStylesheets();

		// An array of stylesheets is copied into a list, while a collection is added to in place.
		// Any other value, null included, leaves the Shell unchanged. Example: an array of two
		// assets becomes a three-element list that is set back on the Shell.
		Collection list = null;
		if (stylesheets instanceof Object[]) {
			list = ArrayUtils.toArrayList((Object[]) stylesheets);
		} else if (stylesheets instanceof Collection) {
			list = (Collection) stylesheets;
		} else {
			return;
		}
		list.add(cs);
		// An array can't grow, so the Shell is given the enlarged copy.
		if (list != stylesheets) {
			OgnlUtils.set("stylesheets", null, shell, list);
		}
	}
}
