package org.selralio.brownie.tapestry.script;

import org.apache.tapestry.IRequestCycle;

/**
 * How often a ScriptWriter writes its script in one request: every time, once for each component
 * object, or once for each component class.
 */
public abstract class ScriptUsage {

	/** 毎回出力する。 */
	public static final ScriptUsage EVERYTIME = new ScriptUsage("EVERYTIME") {
		public boolean canWrite(IScriptUser user, IRequestCycle cycle) {
			return true;
		}
	};

	/** コンポーネントのオブジェクトごとに、リクエストで一度だけ出力する。 */
	public static final ScriptUsage ONCE_BY_OBJECT = new ScriptUsage("ONCE_BY_OBJECT") {
		public boolean canWrite(IScriptUser user, IRequestCycle cycle) {
			// Keyed by the extended id string, so the flag is kept per component path.
			return firstTime(cycle, user.getExtendedId());
		}
	};

	/** コンポーネントのクラスごとに、リクエストで一度だけ出力する。 */
	public static final ScriptUsage ONCE_BY_CLASS = new ScriptUsage("ONCE_BY_CLASS") {
		public boolean canWrite(IScriptUser user, IRequestCycle cycle) {
			// All instances of one concrete class share one flag per request, while each subclass
			// gets its own.
			return firstTime(cycle, user.getClass().getName());
		}
	};

	private final String name;

	/**
	 * The constructor is private, so the three constants above are the only instances.
	 */
	private ScriptUsage(String name) {
		this.name = name;
	}

	/**
	 * Tells whether the user's script may be written now; a usage that writes once marks the
	 * request cycle as it answers true.
	 */
	public abstract boolean canWrite(IScriptUser user, IRequestCycle cycle);

	/**
	 * True the first time the key is asked for in this request cycle.
	 */
	boolean firstTime(IRequestCycle cycle, String key) {
		// Example: ONCE_BY_CLASS for class a.B gives
		// "org.selralio.brownie.tapestry.script.ScriptUsage.ONCE_BY_CLASS.a.B". The name part
		// keeps the flags of the different usages apart.
		String attribute = ScriptUsage.class.getName() + "." + this.name + "." + key;
		if (cycle.getAttribute(attribute) != null)
			return false;
		// The flag is set when the question is asked, so it counts as written even if the script
		// later fails.
		cycle.setAttribute(attribute, Boolean.TRUE);
		return true;
	}

	public String toString() {
		return this.name;
	}

}
