package org.selralio.brownie.log.log4j.servlet;

import java.io.File;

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
		// FileWatchdog's constructor ran doOnChange() before the context was set: configure now.
		if (new File(filename).exists()) {
			doOnChange();
		}
	}
	
	/** サーブレットコンテクスト。*/
	final ServletContext servletContext;
	
	/**
	 * 再設定の実行。
	 */
	public void doOnChange() {
		// FileWatchdog's constructor calls this before the context is set; the constructor of this
		// class configures once it is.
		if (servletContext == null) {
			return;
		}
		// Each reload builds a new ServletDOMConfigurator bound to the same servlet context and
		// applies it to the global logger repository.
		new ServletDOMConfigurator(servletContext).doConfigure(filename, LogManager.getLoggerRepository());
	}
	
}
