package org.selralio.brownie.log.log4j.servlet;

import java.io.File;

import javax.servlet.ServletContext;

import org.apache.log4j.LogManager;
import org.apache.log4j.helpers.FileWatchdog;

/**
 * ファイルに変更を加えたとき、監視しておいて再設定をする。
 * 変更を読み込み、再設定をするためのファイルウォッチドッグクラスです。
 */
class ServletPropertyWatchdog extends FileWatchdog {
	
	/** コンストラクタ。*/
	ServletPropertyWatchdog(String filename, ServletContext servletContext) {
		super(filename);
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
		// A fresh configurator is built on every change so relative file paths are resolved again
		// against the servlet context.
		new ServletPropertyConfigurator(servletContext).doConfigure(filename, LogManager.getLoggerRepository());
	}
	
}
