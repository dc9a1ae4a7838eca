/*
 * Configures log4j from a properties file inside a servlet container. Before each appender is
 * built, its file property is rewritten through a FileNameResolver bound to the ServletContext,
 * and the parent parser then creates the appender from the rewritten value. configure applies the
 * file once. configureAndWatch starts a ServletPropertyWatchdog thread, which applies the file and
 * reapplies it when it changes. Both entry points first write a line naming the file to the
 * servlet context log.
 */
package org.selralio.brownie.log.log4j.servlet;

import java.util.Properties;

import javax.servlet.ServletContext;

import org.apache.log4j.Appender;
import org.apache.log4j.LogManager;
import org.apache.log4j.helpers.FileWatchdog;
import org.selralio.brownie.log.log4j.PropertyConfigurator;
import org.selralio.brownie.servlet.FileNameResolver;

/**
 * <code>servlet</code>環境向けの
 * <code>Log4J</code>設定済みの<code>Java Properties</code>ファイルからの
 * 情報の取り出しクラスです。<br>
 * <code>servlet</code>環境で動作するための特別な処理として、
 * <code>Java Properties</code>ファイルに対して、相対パスで記述されたファイルを
 * 絶対パスに変換する機能を追加しています。
 */

public class ServletPropertyConfigurator extends PropertyConfigurator {
	
	/** コンストラクタ。*/
	public ServletPropertyConfigurator(ServletContext servletContext) {
		resolver = new FileNameResolver(servletContext);
	}

	/** パス名のリゾルバ。*/
	protected final FileNameResolver resolver;
	
	/** 
	 * 拡張するメソッド。
	 */
	protected Appender parseAppender(Properties props, String appenderName) {
		// For an appender named "A1" the key is "log4j.appender.A1.file" or "log4j.appender.A1.File".
		String appenderKey = new StringBuffer("log4j.appender.").append(appenderName).toString();
		String fileKey = appenderKey + ".file";
		// The lowercase key wins; the "File" spelling is used only when no ".file" entry exists.
		if (props.getProperty(fileKey) == null) {
			// log4j also reads the key written "File", as the bean property "file".
			fileKey = appenderKey + ".File";
		}
		String origPath = props.getProperty(fileKey);
		if (origPath != null) {
			// The caller's Properties object is changed in place, so the resolved path stays in it
			// after parsing.
			props.setProperty(fileKey, resolver.toRealPath(origPath));
		}
		return super.parseAppender(props, appenderName);
	}

	/**
	 * サーブレットコンテクスト版。
	 */
	static public void configure(String configFilename, ServletContext servletContext) {
		servletContext.log(new StringBuffer(ServletPropertyConfigurator.class.getName())
				.append("#ServletPropertyConfigurator.configure(\"").append(configFilename).append("\")").toString());

		// A fresh configurator is used for each call, and it loads into the global repository
		// returned by LogManager.
		new ServletPropertyConfigurator(servletContext).doConfigure(configFilename, LogManager.getLoggerRepository());
	}
	
	/**
	 * サーブレットコンテクスト版。
	 */
	static public void configureAndWatch(String configFilename, ServletContext servletContext) {
		// Default polling interval is FileWatchdog.DEFAULT_DELAY = 60000 milliseconds, one minute.
		configureAndWatch(configFilename, FileWatchdog.DEFAULT_DELAY, servletContext);
	}

	/**
	 * サーブレットコンテクスト版。
	 */
	static public void configureAndWatch(String configFilename, long delay, ServletContext servletContext) {
		servletContext.log(new StringBuffer(ServletPropertyConfigurator.class.getName())
				.append("#ServletPropertyConfigurator.configureAndWatch(\"").append(configFilename).append("\")").toString());

		ServletPropertyWatchdog pdog = new ServletPropertyWatchdog(configFilename, servletContext);
		// The delay is in milliseconds and is set before start, so the first polling wait already
		// uses it.
		pdog.setDelay(delay);
		// The watchdog constructor has already applied the file once if it exists; start only
		// begins the polling thread.
		pdog.start();
	}

}
