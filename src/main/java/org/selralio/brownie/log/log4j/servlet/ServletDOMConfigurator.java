/*
 * Loads a log4j XML configuration inside a servlet container and rewrites any parameter named file
 * from a web-application path to a filesystem path before log4j applies it. The static configure
 * method logs the call to the servlet context log, builds a configurator bound to that context and
 * runs it against the global logger repository. The static configureAndWatch method logs the call
 * the same way and then starts a ServletXmlWatchdog for the file instead of configuring directly.
 */
package org.selralio.brownie.log.log4j.servlet;

import javax.servlet.ServletContext;

import org.apache.log4j.LogManager;
import org.apache.log4j.config.PropertySetter;
import org.apache.log4j.xml.DOMConfigurator;
import org.selralio.brownie.servlet.FileNameResolver;
import org.w3c.dom.Element;

/**
 * <code>servlet</code>環境向けの、<code>Log4J</code>のXML設定ファイルの読み込みクラスです。<br>
 * アペンダーの<code>file</code>パラメータに相対パスで記述されたファイルを、
 * Webアプリケーションのルートからの絶対パスに変換します。
 */
public class ServletDOMConfigurator extends DOMConfigurator {

	/** コンストラクタ。*/
	public ServletDOMConfigurator(ServletContext servletContext) {
		// The resolver is set here because setParameter needs it while doConfigure is parsing the
		// file.
		resolver = new FileNameResolver(servletContext);
	}

	/** パス名のリゾルバ。*/
	protected final FileNameResolver resolver;

	/**
	 * 拡張するメソッド。<code>file</code>パラメータのパスを変換してから設定します。
	 */
	protected void setParameter(Element elem, PropertySetter propSetter) {
		// The match ignores case, so name="File" is rewritten too, and every other parameter is
		// passed on unchanged.
		if ("file".equalsIgnoreCase(elem.getAttribute("name"))) {
			// The element is changed in place so that the superclass reads the converted path;
			// toRealPath gives null when the container cannot map the path.
			elem.setAttribute("value", resolver.toRealPath(elem.getAttribute("value")));
		}
		super.setParameter(elem, propSetter);
	}

	/**
	 * サーブレットコンテクスト版。
	 */
	static public void configure(String configFilename, ServletContext servletContext) {
		servletContext.log(new StringBuffer(ServletDOMConfigurator.class.getName())
				.append("#ServletDOMConfigurator.configure(\"").append(configFilename).append("\")").toString());

		// Each call builds a new configurator, so configuring twice resolves paths against
		// whichever context is passed that time.
		new ServletDOMConfigurator(servletContext).doConfigure(configFilename, LogManager.getLoggerRepository());
	}

	/**
	 * サーブレットコンテクスト版。
	 */
	static public void configureAndWatch(String configFilename, ServletContext servletContext) {
		servletContext.log(new StringBuffer(ServletDOMConfigurator.class.getName())
				.append("#ServletDOMConfigurator.configureAndWatch(\"").append(configFilename).append("\")").toString());

		// The watchdog polls at log4j's default delay of one minute.
		new ServletXmlWatchdog(configFilename, servletContext).start();
	}
}
