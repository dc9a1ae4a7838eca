package org.selralio.brownie.log.log4j.servlet;

import javax.servlet.ServletContext;

import org.apache.log4j.LogManager;
import org.apache.log4j.helpers.FileWatchdog;

/**
 * ファイルに変更を加えたとき、監視しておいて再設定をする。
 * 変更を読み込み、再設定をするためのファイルウォッチドッグクラスです。
 */
class ServletXmlWatchdog extends FileWatchdog {
	
	/** コンストラクタ。 */
	ServletXmlWatchdog(String filename, ServletContext servletContext) {
		super(filename);
		// The context is checked up front so a missing context fails at creation instead of later
		// inside the watchdog thread.
		if (servletContext == null) {
			throw new RuntimeException("servletContext == null");
		}
		this.servletContext = servletContext;
	}
	
	/** サーブレットコンテクスト。*/
	final ServletContext servletContext;
	
	/**
	 * 再設定の実行。
	 */
	public void doOnChange() {
		// The field is final and checked in the constructor, so this second check cannot trigger
		// on an instance built by that constructor.
		if (servletContext == null) {
			throw new RuntimeException("servletContext == null");
		}
		// Each reload builds a new ServletDOMConfigurator bound to the same servlet context and
		// applies it to the global logger repository.
		new ServletDOMConfigurator(servletContext).doConfigure(filename, LogManager.getLoggerRepository());
	}
	
}
