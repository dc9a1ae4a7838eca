/*
 * Maps web-application paths to filesystem paths through the ServletContext given at construction.
 */
package org.selralio.brownie.servlet;

import javax.servlet.ServletContext;

/**
 * Webアプリケーションのルートからのパスを、ファイルシステム上のパスに変換するクラスです。
 */
public class FileNameResolver {

	/** コンストラクタ。 */
	public FileNameResolver(ServletContext servletContext) {
		this.servletContext = servletContext;
	}

	/** サーブレットコンテクスト。 */
	private final ServletContext servletContext;

	/**
	 * Webアプリケーションのルートからのパスを実際のパスにします。
	 * @param path Webアプリケーション内のパス
	 * @return 実際のパス。nullはnullのまま。変換できなければnull。
	 */
	public String toRealPath(String path) {
		// A null path passes straight through without reaching the servlet context.
		if (path == null) {
			return null;
		}
		// Gives null when the container cannot map the path, for instance when the application
		// runs from an unexpanded archive.
		return servletContext.getRealPath(path);
	}
}
