/*
 * Loads a Tapestry script for a component. The script source comes from the engine, which is
 * reached through the component's page.
 */
package org.selralio.brownie.tapestry.script;

import org.apache.tapestry.IComponent;
import org.apache.tapestry.IEngine;
import org.apache.tapestry.IPage;
import org.apache.tapestry.IResourceLocation;
import org.apache.tapestry.IScript;
import org.apache.tapestry.engine.IScriptSource;
import org.apache.tapestry.spec.IComponentSpecification;

public class ScriptUtils {

	private ScriptUtils() {
	}

	public static IScript loadScript(IComponent component, String specScriptPath) {
		IPage page = component.getPage();
		IComponentSpecification spec = component.getSpecification();
		IEngine engine = page.getEngine();

		IScriptSource source = engine.getScriptSource();

		IResourceLocation specLocation = spec.getSpecificationLocation();
		// The path is resolved relative to the component's specification, so a bare file name
		// finds a script in the same folder as that specification.
		IResourceLocation scriptLocation = specLocation.getRelativeLocation(specScriptPath);

		return source.getScript(scriptLocation);
	}

}
