/*
 * Sends log4j's appender parsing through one overridable hook: parseAppenderOverride forwards to
 * parseAppender, and the default parseAppender falls back to log4j's own parsing through
 * parseLog4jAppender.
 */
package org.selralio.brownie.log.log4j;

import java.util.Properties;

import org.apache.log4j.Appender;
import org.apache.log4j.PropertyConfiguratorBridge;

/**
 * log4jの{@link org.apache.log4j.PropertyConfigurator}で、
 * アペンダーの解析をサブクラスで拡張できるようにしたクラスです。
 */
public class PropertyConfigurator extends PropertyConfiguratorBridge {

	/** コンストラクタ。 */
	public PropertyConfigurator() {
	}

	/** log4jからのアペンダーの解析を{@link #parseAppender}に渡します。 */
	protected final Appender parseAppenderOverride(Properties props, String appenderName) {
		// Final, so subclasses change behaviour only by overriding parseAppender.
		return parseAppender(props, appenderName);
	}

	/**
	 * アペンダーの解析。拡張するメソッドです。
	 */
	protected Appender parseAppender(Properties props, String appenderName) {
		// An override that handles only some appenders can call super.parseAppender for the rest
		// to get log4j's default result.
		return parseLog4jAppender(props, appenderName);
	}
}
