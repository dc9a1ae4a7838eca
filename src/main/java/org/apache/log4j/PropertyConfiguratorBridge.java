package org.apache.log4j;

import java.util.Properties;

/**
 * log4j 1.2 declares {@link PropertyConfigurator}'s parseAppender package-private, so a subclass in
 * another package cannot override it. This class, in log4j's package, overrides it and hands the
 * call on to a protected method (log4j's jar is not sealed).
 */
public abstract class PropertyConfiguratorBridge extends PropertyConfigurator {

	/** log4j's own calls land here and go on to {@link #parseAppenderOverride}. */
	Appender parseAppender(Properties props, String appenderName) {
		// Every appender log4j parses goes through the subclass's override.
		return parseAppenderOverride(props, appenderName);
	}

	/** The overridable step of parsing an appender. */
	protected abstract Appender parseAppenderOverride(Properties props, String appenderName);

	/** log4j's own parsing of an appender. */
	protected Appender parseLog4jAppender(Properties props, String appenderName) {
		// super reaches log4j's own parsing; calling parseAppender here would loop back through
		// the override.
		return super.parseAppender(props, appenderName);
	}
}
